package com.galroNor.fontchangerprostyle.QoureModel;

/**
 * One emoji text as the list shows it.
 */
public class ModelEmoji {
    private String text_emoji_characters;

    public ModelEmoji(String text_emoji_characters) {
        this.text_emoji_characters = text_emoji_characters;
    }

    public String getText_emoji_characters() {
        return text_emoji_characters;
    }
}
