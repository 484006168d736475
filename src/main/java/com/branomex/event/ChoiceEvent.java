/*
 * Wraps one public, reassignable boolean, set through the constructor.
 */
package com.branomex.event;

public class ChoiceEvent {
    public boolean enabled;
    public ChoiceEvent(boolean enabled){
        this.enabled = enabled;
    }
}
