/*
 * Carries no data; its class alone is the signal to show the invest list.
 */
package com.branomex.event;

/**
 * Posted when the user picks a usable red envelope in the list of their own; the main screen then
 * shows the invest list.
 */
public class UsableRedEnvelopeClickEvent {
    public UsableRedEnvelopeClickEvent() {
    }
}
