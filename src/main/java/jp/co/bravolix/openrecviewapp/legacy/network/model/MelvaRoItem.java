/*
 * Parsed chat-rules model with setters, so the app can also build or change one locally.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The chat rules of a channel: a title, a description and whether viewers must accept them before
 * chatting.
 */
public class MelvaRoItem extends Item {
    private String title;
    private String description;
    /**
     * Defaults to false when absent, so viewers are not asked to accept any terms.
     */
    private boolean chatTermsRequired;

    public String getTitle() {
        return title;
    }

    /**
     * The setters only store values; nothing is checked or sent.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChatTermsRequired() {
        return chatTermsRequired;
    }

    public void setChatTermsRequired(boolean chatTermsRequired) {
        this.chatTermsRequired = chatTermsRequired;
    }
}
