/*
 * Carries one public, mutable string; subscribers compare it with the id of the setting they show.
 */
package com.branomex.event;

/**
 * Posted when an auto-bid setting has been edited; text is that setting's id. The auto-bid list and
 * the setting's detail screen then reload.
 */
public class EditAutoBidSuccessEvent {
    /**
     * Stored as given; nothing here rejects null or empty text.
     */
    public String text;
    public EditAutoBidSuccessEvent(String text){
        this.text = text;
    }
}
