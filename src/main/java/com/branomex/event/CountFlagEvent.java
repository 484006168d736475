package com.branomex.event;

public class CountFlagEvent {
    public boolean enabled;
    /**
     * Count is stored unchecked; zero and negative values pass through.
     */
    public int count;
    public CountFlagEvent(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
