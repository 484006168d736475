/*
 * Carries no data; its class alone tells subscribers which change happened.
 */
package com.branomex.event;

/**
 * Posted when an auto-bid setting has been deleted; the auto-bid list then reloads.
 */
public class DeleteAutoBidSuccessEvent {
    public DeleteAutoBidSuccessEvent() {
    }
}
