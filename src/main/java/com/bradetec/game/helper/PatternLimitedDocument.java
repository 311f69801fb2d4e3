package com.bradetec.game.helper;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field document that refuses any insertion that would make the text longer than the
 * maximum length or no longer match the pattern.
 */
public final class PatternLimitedDocument extends PlainDocument {

    private final int maxLength;
    private final String pattern;

    public PatternLimitedDocument(int maxLength, String pattern) {
        this.maxLength = maxLength;
        this.pattern = pattern;
    }

    @Override
    public final void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        if (text == null) {
            return;
        }
        String result = new StringBuilder(getText(0, getLength())).insert(offset, text).toString();
        if (result.length() <= maxLength && result.matches(pattern)) {
            super.insertString(offset, text, attributes);
        }
    }
}
