/*
 * The constructor always overwrites the false initializer with its argument.
 */
package com.branomex.event;

public class LockEvent {
    public boolean enabled = false;
    public LockEvent(boolean enabled){
           this.enabled = enabled;
    }
}
