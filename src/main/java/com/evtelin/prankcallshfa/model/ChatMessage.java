/*
 * Mutable pair of strings, selfText and aiText, with plain getters and setters; both stay null
 * until set.
 */
package com.evtelin.prankcallshfa.model;

public class ChatMessage {

    private String selfText;

    private String aiText;

    public String getSelfText() {
        return selfText;
    }

    public void setSelfText(String selfText) {
        this.selfText = selfText;
    }

    public String getAiText() {
        return aiText;
    }

    public void setAiText(String aiText) {
        this.aiText = aiText;
    }
}
