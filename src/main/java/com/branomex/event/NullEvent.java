package com.branomex.event;

/**
 * No fields; the type itself is the whole message.
 */
public class NullEvent {
    public NullEvent() {
    }
}
