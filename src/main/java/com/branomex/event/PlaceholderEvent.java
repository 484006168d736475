package com.branomex.event;

/**
 * No fields or state; only the type carries meaning.
 */
public class PlaceholderEvent {
    public PlaceholderEvent() {
    }
}
