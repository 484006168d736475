/*
 * Carries no data; its class alone tells subscribers which change happened.
 */
package com.branomex.event;

/**
 * Posted when a new auto-bid setting has been added; the auto-bid list then reloads.
 */
public class AddAutoBidSuccessEvent {
    public AddAutoBidSuccessEvent() {
    }
}
