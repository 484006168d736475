/*
 * Holds a public flag and a public count, both mutable and unchecked; a subscriber should read
 * enabled before trusting count.
 */
package com.branomex.event;

/**
 * Posted, enabled, with the number of unread on-site messages when there are any; the main screen
 * then shows its message hint.
 */
public class OnsiteMsgHintEvent {
    public boolean enabled;
    /**
     * Count is stored unchecked; zero and negative values pass through.
     */
    public int count;
    public OnsiteMsgHintEvent(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
