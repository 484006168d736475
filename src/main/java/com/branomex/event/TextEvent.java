package com.branomex.event;

public class TextEvent {
    /**
     * Stored as given; nothing here rejects null or empty text.
     */
    public String text;
    public TextEvent(String text){
        this.text = text;
    }
}
