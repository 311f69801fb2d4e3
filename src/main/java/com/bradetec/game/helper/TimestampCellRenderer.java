package com.bradetec.game.helper;

import java.sql.Timestamp;

import javax.swing.table.DefaultTableCellRenderer;

import com.bradetec.game.client.ClientFrame;

/**
 * Renders a java.sql.Timestamp cell in the client's date format.
 */
public final class TimestampCellRenderer extends DefaultTableCellRenderer {

    @Override
    protected final void setValue(Object value) {
        setText(value == null ? "" : ClientFrame.formatDate(((Timestamp) value).toString()));
    }
}
