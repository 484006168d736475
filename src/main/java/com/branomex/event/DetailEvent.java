/*
 * Carries a single public enabled flag, given at construction, still reassignable.
 */
package com.branomex.event;

public class DetailEvent {
    public boolean enabled;

    public DetailEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
