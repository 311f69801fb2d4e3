package com.bradetec.game.helper;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.bradetec.game.graphics.ImageLoader;

/**
 * Renders a cell that holds an image path as that image, centred in the cell.
 */
public final class IconCellRenderer3 extends DefaultTableCellRenderer {

    public IconCellRenderer3() {
        setHorizontalAlignment(CENTER);
    }

    @Override
    public final Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        setIcon(new ImageIcon(ImageLoader.getInstance().load(String.valueOf(value)).getImage()));
        return this;
    }
}
