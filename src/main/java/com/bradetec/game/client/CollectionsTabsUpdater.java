/*
 * Rebuilds the collections window's three tabs (weapons, armor, items, in that order) from one
 * server message that has already been split into tokens. run parses two dash-separated header
 * tokens for the counts and the unlock flags, then reads four tokens per entry through one shared
 * cursor. For each category it builds a JTable with its own model and hover listener, and adds
 * either the bare scroll pane or a JLayer-wrapped panel, depending on the flag. The tab that was
 * selected before is restored afterwards, and ClientFrame.collectionsFrameOn decides whether the
 * frame is opened in the palette layer or only repainted.
 */
package com.bradetec.game.client;

import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.graphics.UnlockOverlayLayerUI;
import com.bradetec.game.helper.CheckCellEditor;
import com.bradetec.game.helper.ButtonCellRenderer;
import com.bradetec.game.helper.IconCellRenderer3;
import com.bradetec.game.ui.CollectionsFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JLayer;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTable;

final class CollectionsTabsUpdater implements Runnable {
    /**
     * Tokens read by run: index 0 holds the counts, index 1 the unlock flags, then four tokens per
     * weapon, armor and item entry, in that order.
     */
    private final String[] rowData;

    CollectionsTabsUpdater(final ServerMessageHandler handler, String[] tooltipData) {
        rowData = tooltipData;
    }

    @Override
    public final void run() {
        int weaponCount;
        // The selection is saved before removeAll, which clears it, so the same tab can be
        // selected again once the three tabs are rebuilt.
        final int selectedIndex = CollectionsFrame.tabbedPane.getSelectedIndex();
        CollectionsFrame.tabbedPane.removeAll();

        final String[] counts;
        // A header such as "3-1-0" gives 3 weapons, 1 armor and 0 items. A missing or non-numeric
        // part throws here, after removeAll, so the pane is left empty; a negative count fails
        // when the arrays are allocated.
        weaponCount = Integer.parseInt((counts = rowData[0].split("-"))[0]);
        final int armorCount = Integer.parseInt(counts[1]);
        final int itemCount = Integer.parseInt(counts[2]);

        final String[] unlocked;
        // Only the exact text "y" unlocks a category, so "Y", "n" or anything else locks it. For
        // example, "y-n-y" unlocks weapons and items and locks armor.
        boolean weaponsUnlocked = (unlocked = rowData[1].split("-"))[0].equals("y");
        boolean armorUnlocked = unlocked[1].equals("y");
        boolean itemsUnlocked = unlocked[2].equals("y");
        // Shared read cursor into rowData, starting after the two header tokens. The weapon, armor
        // and item loops must run in this order because each one continues where the previous one
        // stopped: with 3 weapons, the weapon loop reads indices 2 to 13 and armor starts at 14.
        int index = 2;
        // Each id array runs parallel to its row array, so entry j of weaponIds belongs to row j
        // of weaponRows, in model order.
        final int[] weaponIds = new int[weaponCount];
        final Object[][] weaponRows = new Object[weaponCount][3];
        final int[] armorIds = new int[armorCount];
        final Object[][] armorRows = new Object[armorCount][3];
        final int[] itemIds = new int[itemCount];
        final Object[][] itemRows = new Object[itemCount][3];

        // Each entry is an integer id, an image file suffix appended to the weapon image path for
        // column 0, and then two raw strings for columns 1 and 2. Too few tokens ends in
        // ArrayIndexOutOfBoundsException.
        for (int j = 0; j < weaponCount; ++j) {
            weaponIds[j] = Integer.parseInt(rowData[index++]);
            weaponRows[j][0] = "res/images/weapon/weapon_" + rowData[index++];
            weaponRows[j][1] = rowData[index++];
            weaponRows[j][2] = rowData[index++];
        }

        // setDataVector replaces the rows and the column names together. weaponColumns must name
        // at least three columns, because columns 0 to 2 are configured below.
        final WeaponTableModel weaponModel = new WeaponTableModel(this);
        weaponModel.setDataVector(weaponRows, CollectionsFrame.weaponColumns);
        // Each run stores a new JTable in the shared CollectionsFrame field, so later readers of
        // weaponTable get this one.
        CollectionsFrame.weaponTable = new JTable(weaponModel);
        CollectionsFrame.weaponTable.addMouseMotionListener(new WeaponTableHoverListener(this));
        // Style 0 is Font.PLAIN: cells use the game font at 12 points and the header at 11 points.
        CollectionsFrame.weaponTable.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        CollectionsFrame.weaponTable.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(0, 11.0f));
        CollectionsFrame.weaponTable.setRowSelectionAllowed(false);
        CollectionsFrame.weaponTable.setForeground(ClientFrame.colorNone);
        CollectionsFrame.weaponTable.setBackground(ClientFrame.backgroundColor);
        CollectionsFrame.weaponTable.getTableHeader().setBackground(ClientFrame.blackColor);
        CollectionsFrame.weaponTable.getTableHeader().setForeground(ClientFrame.colorNone);
        CollectionsFrame.weaponTable.setRowHeight(35);
        // With automatic row sorting, a header click can make the view order differ from model
        // order, while weaponIds stays in model order.
        CollectionsFrame.weaponTable.setAutoCreateRowSorter(true);
        CollectionsFrame.weaponTable.getColumnModel().getColumn(0).setCellRenderer(new IconCellRenderer3());
        CollectionsFrame.weaponTable.getColumnModel().getColumn(0).setMinWidth(34);
        CollectionsFrame.weaponTable.getColumnModel().getColumn(0).setPreferredWidth(40);
        CollectionsFrame.weaponTable.getColumnModel().getColumn(0).setMaxWidth(50);
        CollectionsFrame.weaponTable.getColumnModel().getColumn(1).setPreferredWidth(120);
        // Column 2 always gets ButtonCellRenderer, but the CheckCellEditor, tagged "W" and given
        // the id array, is installed only when the category is unlocked.
        CollectionsFrame.weaponTable.getColumnModel().getColumn(2).setCellRenderer(new ButtonCellRenderer());
        if (weaponsUnlocked) {
            CollectionsFrame.weaponTable.getColumnModel().getColumn(2).setCellEditor(new CheckCellEditor(new JCheckBox(), "W", weaponIds));
        }
        final ScrollPane weaponScrollPane = new ScrollPane(CollectionsFrame.weaponTable);
        weaponScrollPane.getViewport().setBackground(ClientFrame.blackColor);
        // A locked category's scroll pane goes into a black BorderLayout panel 40 pixels narrower
        // than the collections frame, and that panel is wrapped in a JLayer decorated by
        // UnlockOverlayLayerUI. comp stays null when the category is unlocked.
        JLayer<JPanel> comp = null;
        if (!weaponsUnlocked) {
            final JPanel panel;
            (panel = new JPanel()).setBackground(ClientFrame.blackColor);
            panel.setLayout(new BorderLayout(0, 0));
            panel.add(weaponScrollPane, "Center");
            panel.setPreferredSize(new Dimension(ClientFrame.collectionsFrame.getWidth() - 40, ClientFrame.collectionsFrame.getHeight()));
            comp = new JLayer<JPanel>(panel, new UnlockOverlayLayerUI());
        }
        // The tab title and tooltip come from the same localized key; a locked tab holds the layer
        // and an unlocked tab holds the plain scroll pane.
        if (!weaponsUnlocked) {
            CollectionsFrame.tabbedPane.addTab(ClientFrame.localize("collectionsframe_tab_weapons_text"), null, comp, ClientFrame.localize("collectionsframe_tab_weapons_text"));
        } else {
            CollectionsFrame.tabbedPane.addTab(ClientFrame.localize("collectionsframe_tab_weapons_text"), null, weaponScrollPane, ClientFrame.localize("collectionsframe_tab_weapons_text"));
        }

        // Armor reading continues from where the weapon loop left index, with the same four-token
        // layout and the armor image path.
        for (int j = 0; j < armorCount; ++j) {
            armorIds[j] = Integer.parseInt(rowData[index++]);
            armorRows[j][0] = "res/images/armor/armor_" + rowData[index++];
            armorRows[j][1] = rowData[index++];
            armorRows[j][2] = rowData[index++];
        }

        final ArmorTableModel armorModel = new ArmorTableModel(this);
        armorModel.setDataVector(armorRows, CollectionsFrame.armorColumns);
        CollectionsFrame.armorTable = new JTable(armorModel);
        CollectionsFrame.armorTable.addMouseMotionListener(new ArmorTableHoverListener(this));
        CollectionsFrame.armorTable.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        CollectionsFrame.armorTable.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(0, 11.0f));
        CollectionsFrame.armorTable.setRowSelectionAllowed(false);
        CollectionsFrame.armorTable.setForeground(ClientFrame.colorNone);
        CollectionsFrame.armorTable.setBackground(ClientFrame.backgroundColor);
        CollectionsFrame.armorTable.getTableHeader().setBackground(ClientFrame.blackColor);
        CollectionsFrame.armorTable.getTableHeader().setForeground(ClientFrame.colorNone);
        CollectionsFrame.armorTable.setRowHeight(35);
        CollectionsFrame.armorTable.setAutoCreateRowSorter(true);
        CollectionsFrame.armorTable.getColumnModel().getColumn(0).setCellRenderer(new IconCellRenderer3());
        CollectionsFrame.armorTable.getColumnModel().getColumn(0).setMinWidth(34);
        CollectionsFrame.armorTable.getColumnModel().getColumn(0).setPreferredWidth(40);
        CollectionsFrame.armorTable.getColumnModel().getColumn(0).setMaxWidth(50);
        CollectionsFrame.armorTable.getColumnModel().getColumn(1).setPreferredWidth(120);
        CollectionsFrame.armorTable.getColumnModel().getColumn(2).setCellRenderer(new ButtonCellRenderer());
        if (armorUnlocked) {
            CollectionsFrame.armorTable.getColumnModel().getColumn(2).setCellEditor(new CheckCellEditor(new JCheckBox(), "A", armorIds));
        }
        final ScrollPane armorScrollPane;
        (armorScrollPane = new ScrollPane(CollectionsFrame.armorTable)).getViewport().setBackground(ClientFrame.blackColor);
        // Resetting comp keeps a layer built for weapons from ever being added under the armor
        // tab.
        comp = null;
        if (!armorUnlocked) {
            final JPanel panel;
            (panel = new JPanel()).setBackground(ClientFrame.blackColor);
            panel.setLayout(new BorderLayout(0, 0));
            panel.add(armorScrollPane, "Center");
            panel.setPreferredSize(new Dimension(ClientFrame.collectionsFrame.getWidth() - 40, ClientFrame.collectionsFrame.getHeight()));
            comp = new JLayer<JPanel>(panel, new UnlockOverlayLayerUI());
        }
        if (!armorUnlocked) {
            CollectionsFrame.tabbedPane.addTab(ClientFrame.localize("collectionsframe_tab_armor_text"), null, comp, ClientFrame.localize("collectionsframe_tab_armor_text"));
        } else {
            CollectionsFrame.tabbedPane.addTab(ClientFrame.localize("collectionsframe_tab_armor_text"), null, armorScrollPane, ClientFrame.localize("collectionsframe_tab_armor_text"));
        }

        // Items follow the armor entries, and any tokens after the last item are never read.
        for (int k = 0; k < itemCount; ++k) {
            itemIds[k] = Integer.parseInt(rowData[index++]);
            itemRows[k][0] = "res/images/item/item_" + rowData[index++];
            itemRows[k][1] = rowData[index++];
            itemRows[k][2] = rowData[index++];
        }

        final ItemTableModel itemModel = new ItemTableModel(this);
        itemModel.setDataVector(itemRows, CollectionsFrame.itemColumns);
        CollectionsFrame.itemTable = new JTable(itemModel);
        CollectionsFrame.itemTable.addMouseMotionListener(new ItemTableHoverListener(this));
        CollectionsFrame.itemTable.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        CollectionsFrame.itemTable.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(0, 11.0f));
        CollectionsFrame.itemTable.setRowSelectionAllowed(false);
        CollectionsFrame.itemTable.setForeground(ClientFrame.colorNone);
        CollectionsFrame.itemTable.setBackground(ClientFrame.backgroundColor);
        CollectionsFrame.itemTable.getTableHeader().setBackground(ClientFrame.blackColor);
        CollectionsFrame.itemTable.getTableHeader().setForeground(ClientFrame.colorNone);
        CollectionsFrame.itemTable.setRowHeight(35);
        CollectionsFrame.itemTable.setAutoCreateRowSorter(true);
        CollectionsFrame.itemTable.getColumnModel().getColumn(0).setCellRenderer(new IconCellRenderer3());
        CollectionsFrame.itemTable.getColumnModel().getColumn(0).setMinWidth(34);
        CollectionsFrame.itemTable.getColumnModel().getColumn(0).setPreferredWidth(40);
        CollectionsFrame.itemTable.getColumnModel().getColumn(0).setMaxWidth(50);
        CollectionsFrame.itemTable.getColumnModel().getColumn(1).setPreferredWidth(120);
        CollectionsFrame.itemTable.getColumnModel().getColumn(2).setCellRenderer(new ButtonCellRenderer());
        if (itemsUnlocked) {
            CollectionsFrame.itemTable.getColumnModel().getColumn(2).setCellEditor(new CheckCellEditor(new JCheckBox(), "I", itemIds));
        }
        final ScrollPane itemScrollPane;
        (itemScrollPane = new ScrollPane(CollectionsFrame.itemTable)).getViewport().setBackground(ClientFrame.blackColor);
        comp = null;
        if (!itemsUnlocked) {
            final JPanel panel;
            (panel = new JPanel()).setBackground(ClientFrame.blackColor);
            panel.setLayout(new BorderLayout(0, 0));
            panel.add(itemScrollPane, "Center");
            panel.setPreferredSize(new Dimension(ClientFrame.collectionsFrame.getWidth() - 40, ClientFrame.collectionsFrame.getHeight()));
            comp = new JLayer<JPanel>(panel, new UnlockOverlayLayerUI());
        }
        if (!itemsUnlocked) {
            CollectionsFrame.tabbedPane.addTab(ClientFrame.localize("collectionsframe_tab_items_text"), null, comp, ClientFrame.localize("collectionsframe_tab_items_text"));
        } else {
            CollectionsFrame.tabbedPane.addTab(ClientFrame.localize("collectionsframe_tab_items_text"), null, itemScrollPane, ClientFrame.localize("collectionsframe_tab_items_text"));
        }

        // Selects again the tab that was open before the rebuild; -1 means no tab was selected, as
        // when the pane held no tabs.
        if (selectedIndex != -1 && selectedIndex <= CollectionsFrame.tabbedPane.getTabCount()) {
            CollectionsFrame.tabbedPane.setSelectedIndex(selectedIndex);
        }

        // collectionsFrameOn works as a one-time request to open the window: the frame is fitted,
        // shown in the palette layer and the flag cleared, so later runs only repaint it.
        if (ClientFrame.collectionsFrameOn) {
            WindowTables.fit(ClientFrame.collectionsFrame);
            // Position 0 puts the frame in front of the other components in the palette layer.
            ClientFrame.layeredPane.setLayer(ClientFrame.collectionsFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
            ClientFrame.collectionsFrame.setVisible(true);
            ClientFrame.collectionsFrameOn = false;
        } else {
            ClientFrame.collectionsFrame.repaint();
        }
    }
}
