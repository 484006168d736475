package com.branomex.event;

/**
 * Carries one public boolean; the constructor is its only setter.
 */
public class GuardEvent {
    public boolean enabled;
    public GuardEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
