/*
 * Holds one public, mutable boolean set by the constructor; nothing here checks it.
 */
package com.branomex.event;

/**
 * Posted, enabled, when a gesture password has been saved; the profile then redraws its gesture
 * switch.
 */
public class GesturePasswordSetEvent {
    public boolean enabled;
    public GesturePasswordSetEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
