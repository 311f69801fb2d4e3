/*
 * Renders every table cell with this one button: each call sizes it to the cell rectangle inset
 * five pixels on each side, applies the client's foreground and background colours and a 12-point
 * plain form of the game font, sets the text from the cell value, and returns the same instance.
 */
package com.bradetec.game.helper;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import com.bradetec.game.client.ClientFrame;

public final class ButtonCellRenderer extends JButton implements TableCellRenderer {

    public ButtonCellRenderer() {
        setOpaque(true);
    }

    @Override
    public final Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        final Rectangle viewRect = table.getCellRect(row, column, true);
        final int padding = 5;

        // For a 100 by 30 cell the bounds become x 5, y 5, width 90, height 20.
        setBounds(padding, padding,
                (viewRect.width - (2 * padding)),
                (viewRect.height - (2 * padding)));
        setForeground(ClientFrame.colorNone);
        setBackground(ClientFrame.backgroundColor);
        setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12f));

        // A null cell value shows empty text instead of the string "null".
        if (value == null) {
            setText("");
        } else {
            setText(value.toString());
        }

        return this;
    }
}
