/*
 * Shows a table cell as a progress bar built from its "value|minimum|maximum" text; one bar
 * instance is reconfigured for every cell it renders.
 */
package com.bradetec.game.helper;

import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import com.bradetec.game.client.ClientFrame;

/**
 * Renders a skill's progress cell "value|minimum|maximum" as a progress bar.
 */
public final class ProgressBarCellRenderer extends JProgressBar implements TableCellRenderer {

    public ProgressBarCellRenderer() {
        setStringPainted(true);
        setForeground(ClientFrame.colorMet);
        setBackground(ClientFrame.backgroundColor);
    }

    @Override
    public final Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        String[] parts = String.valueOf(value).split("\\|");
        setMinimum(Integer.parseInt(parts[1]));
        setMaximum(Integer.parseInt(parts[2]));
        // The value is set after the new bounds because the bar's model clamps a value into its
        // current range; "40|0|100" shows 40 on a 0 to 100 bar.
        setValue(Integer.parseInt(parts[0]));
        return this;
    }
}
