package com.branomex.event;

/**
 * No fields; the type itself is the whole message.
 */
public class SentinelEvent {
    public SentinelEvent() {
    }
}
