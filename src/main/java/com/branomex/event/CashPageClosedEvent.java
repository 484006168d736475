/*
 * Holds one public, mutable boolean set by the constructor; any code holding the event can change
 * it.
 */
package com.branomex.event;

/**
 * Posted, enabled, when the recharge or cash-out page is closed with its close button; the asset
 * screen and the bid screen then reload.
 */
public class CashPageClosedEvent {
    public boolean enabled;
    public CashPageClosedEvent(boolean enabled){
        this.enabled = enabled;
    }
}
