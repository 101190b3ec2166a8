/*
 * Holds the text_emoji_characters value of one emoji_text row, which getSubEmojiText builds from
 * its query's only column.
 */
package com.galroNor.fontchangerprostyle.QoureDatabase;

/**
 * One row of the emoji_text table.
 */
public class DataBaseModel {
    private String text_emoji_characters;

    public DataBaseModel(String text_emoji_characters) {
        this.text_emoji_characters = text_emoji_characters;
    }

    public String getText_emoji_characters() {
        return text_emoji_characters;
    }
}
