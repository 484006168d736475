package com.branomex.event;

/**
 * Carries one public boolean; the constructor is its only setter.
 */
public class FlagEvent {
    public boolean enabled;
    public FlagEvent(boolean enabled){
        this.enabled = enabled;
    }
}
