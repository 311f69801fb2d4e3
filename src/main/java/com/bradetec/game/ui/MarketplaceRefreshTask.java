/*
 * Rebuilds the marketplace buy panel and refreshes its labels and borders from the static state
 * held in MarketplaceFrame. Each run clears buyPanel and re-adds components down one GridBag
 * column: row 0 holds the item description and row 1 the slot grid. Rows 2 to 10 (currency
 * buttons, price, fee, list button, and the current and historical listing tables) are added only
 * while hoverIndex names a slot. The run then rewrites the fee and description text, borders all
 * 25 slots and marks the chosen currency, which the currency and listing listeners set.
 */
package com.bradetec.game.ui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import com.bradetec.game.client.ClientFrame;

/**
 * Runnable task for refreshing the marketplace UI layout. Rebuilds the panel
 * contents based on the currently hovered slot and selected currency category.
 */
final class MarketplaceRefreshTask implements Runnable {

    @Override
    public final void run() {
        // Clearing first lets each run add the same shared components again without duplicates,
        // and a fresh GridBagLayout drops constraints left over from the previous layout.
        MarketplaceFrame.buyPanel.removeAll();
        GridBagLayout gbl_buyPanel = new GridBagLayout();
        MarketplaceFrame.buyPanel.setLayout(gbl_buyPanel);
        // A fill of 2 is GridBagConstraints.HORIZONTAL, so the description label stretches to the
        // column width, while the slot grid keeps its preferred size.
        GridBagConstraints gbc_noSelectionLabel;
        (gbc_noSelectionLabel = new GridBagConstraints()).fill = 2;
        gbc_noSelectionLabel.gridx = 0;
        gbc_noSelectionLabel.gridy = 0;
        // This row gets a 5-pixel top gap; later rows use 10, and the current-listings heading
        // uses 15.
        gbc_noSelectionLabel.insets = new Insets(5, 0, 0, 0);
        MarketplaceFrame.buyPanel.add(MarketplaceFrame.noSelectionLabel, gbc_noSelectionLabel);
        GridBagConstraints gbc_slotGridPanel;
        (gbc_slotGridPanel = new GridBagConstraints()).gridx = 0;
        gbc_slotGridPanel.gridy = 1;
        gbc_slotGridPanel.insets = new Insets(10, 0, 0, 0);
        MarketplaceFrame.buyPanel.add(MarketplaceFrame.slotGridPanel, gbc_slotGridPanel);
        // With no hovered slot (-1), the panel holds only the description and the slot grid,
        // because the listing controls and tables are simply not added.
        if (MarketplaceFrame.hoverIndex != -1) {
            GridBagConstraints gbc_coinButtonPanel;
            (gbc_coinButtonPanel = new GridBagConstraints()).gridx = 0;
            gbc_coinButtonPanel.gridy = 2;
            gbc_coinButtonPanel.insets = new Insets(10, 0, 0, 0);
            MarketplaceFrame.buyPanel.add(MarketplaceFrame.coinButtonPanel, gbc_coinButtonPanel);
            GridBagConstraints gbc_pricePanel;
            (gbc_pricePanel = new GridBagConstraints()).gridx = 0;
            gbc_pricePanel.gridy = 3;
            gbc_pricePanel.insets = new Insets(10, 0, 0, 0);
            MarketplaceFrame.buyPanel.add(MarketplaceFrame.pricePanel, gbc_pricePanel);
            GridBagConstraints gbc_feeLabel;
            (gbc_feeLabel = new GridBagConstraints()).fill = 2;
            gbc_feeLabel.gridx = 0;
            gbc_feeLabel.gridy = 4;
            gbc_feeLabel.insets = new Insets(10, 0, 0, 0);
            MarketplaceFrame.buyPanel.add(MarketplaceFrame.feeLabel, gbc_feeLabel);
            GridBagConstraints gbc_feeTermsLabel;
            (gbc_feeTermsLabel = new GridBagConstraints()).fill = 2;
            gbc_feeTermsLabel.gridx = 0;
            gbc_feeTermsLabel.gridy = 5;
            gbc_feeTermsLabel.insets = new Insets(10, 0, 0, 0);
            MarketplaceFrame.buyPanel.add(MarketplaceFrame.feeTermsLabel, gbc_feeTermsLabel);
            GridBagConstraints gbc_listButton;
            (gbc_listButton = new GridBagConstraints()).gridx = 0;
            gbc_listButton.gridy = 6;
            gbc_listButton.insets = new Insets(10, 0, 0, 0);
            MarketplaceFrame.buyPanel.add(MarketplaceFrame.listButton, gbc_listButton);
            GridBagConstraints gbc_currentLabel;
            (gbc_currentLabel = new GridBagConstraints()).fill = 2;
            gbc_currentLabel.gridx = 0;
            gbc_currentLabel.gridy = 7;
            gbc_currentLabel.insets = new Insets(15, 0, 0, 0);
            // Alignment 0 in the JLabel constructor is SwingConstants.CENTER and style 1 in
            // deriveFont is Font.BOLD; the heading is created anew on each run.
            JLabel currentLabel;
            (currentLabel = new JLabel(ClientFrame.localize("marketplaceframe_list_currentlistings_text"), 0)).setAlignmentX(0.5f);
            currentLabel.setFont(ClientFrame.gameFont.deriveFont(1, 14.0f));
            currentLabel.setOpaque(true);
            currentLabel.setBackground(ClientFrame.blackColor);
            currentLabel.setForeground(ClientFrame.colorNone);
            MarketplaceFrame.buyPanel.add(currentLabel, gbc_currentLabel);
            GridBagConstraints gbc_curListScroll;
            (gbc_curListScroll = new GridBagConstraints()).fill = 2;
            gbc_curListScroll.gridx = 0;
            gbc_curListScroll.gridy = 8;
            // The table and its header go into a BorderLayout panel, header at North, because a
            // JTable shows its header automatically only inside a JScrollPane.
            JPanel curListPanel;
            (curListPanel = new JPanel()).setLayout(new BorderLayout());
            curListPanel.add(MarketplaceFrame.currentListingTable, "Center");
            curListPanel.add(MarketplaceFrame.currentListingTable.getTableHeader(), "North");
            MarketplaceFrame.buyPanel.add(curListPanel, gbc_curListScroll);
            GridBagConstraints gbc_histLabel;
            (gbc_histLabel = new GridBagConstraints()).fill = 2;
            gbc_histLabel.gridx = 0;
            gbc_histLabel.gridy = 9;
            gbc_histLabel.insets = new Insets(10, 0, 0, 0);
            JLabel histLabel;
            (histLabel = new JLabel(ClientFrame.localize("marketplaceframe_list_historicallistings_text"), 0)).setAlignmentX(0.5f);
            histLabel.setFont(ClientFrame.gameFont.deriveFont(1, 14.0f));
            histLabel.setOpaque(true);
            histLabel.setBackground(ClientFrame.blackColor);
            histLabel.setForeground(ClientFrame.colorNone);
            MarketplaceFrame.buyPanel.add(histLabel, gbc_histLabel);
            GridBagConstraints gbc_histListScroll;
            (gbc_histListScroll = new GridBagConstraints()).fill = 2;
            gbc_histListScroll.gridx = 0;
            gbc_histListScroll.gridy = 10;
            JPanel histListPanel;
            (histListPanel = new JPanel()).setLayout(new BorderLayout());
            histListPanel.add(MarketplaceFrame.historyTable, "Center");
            histListPanel.add(MarketplaceFrame.historyTable.getTableHeader(), "North");
            MarketplaceFrame.buyPanel.add(histListPanel, gbc_histListScroll);
        }
        // The fee text is rebuilt on every run, even when the fee row is not shown, placing
        // selectedSlot, formatted with countFormat, between the two localized strings.
        MarketplaceFrame.feeLabel.setText(new StringBuilder(
                String.valueOf(ClientFrame.localize("marketplaceframe_list_fee_text"))).append(" ")
                .append(ClientFrame.countFormat.format(MarketplaceFrame.selectedSlot)).append(" ")
                .append(ClientFrame.localize("marketplaceframe_list_fee_gold")).toString());
        if (MarketplaceFrame.hoverIndex == -1) {
            MarketplaceFrame.noSelectionLabel.setText(ClientFrame.localize("marketplaceframe_list_noselection_text"));
        } else {
            // Ai is parsed as a long and the title and price labels as ints, so non-numeric text
            // there throws NumberFormatException; an empty Al label is passed as 0.
            MarketplaceFrame.noSelectionLabel
                    .setText(ClientFrame.describeItem(MarketplaceFrame.slotGraphics[MarketplaceFrame.hoverIndex].getText(),
                            MarketplaceFrame.slotLabels[MarketplaceFrame.hoverIndex].getText(),
                            Long.parseLong(MarketplaceFrame.slotSubLabelAi[MarketplaceFrame.hoverIndex].getText()),
                            Integer.parseInt(MarketplaceFrame.slotTitleLabels[MarketplaceFrame.hoverIndex].getText()),
                            MarketplaceFrame.slotSubLabelAl[MarketplaceFrame.hoverIndex].getText().equals("") ? 0
                                    : Integer.parseInt(MarketplaceFrame.slotSubLabelAl[MarketplaceFrame.hoverIndex].getText()),
                            Integer.parseInt(MarketplaceFrame.slotPriceLabels[MarketplaceFrame.hoverIndex].getText())));
        }
        // Slot indices run from 0 to 24, and the hovered slot always gets selectedBorder before
        // any other test is tried.
        for (int i = 0; i < 25; ++i) {
            if (MarketplaceFrame.hoverIndex == i) {
                MarketplaceFrame.slotPanels[i].setBorder(MarketplaceFrame.selectedBorder);
            } else if (MarketplaceFrame.slotLabels[i].getText().equals("I")) {
                // The empty-graphic test comes first, so an empty slot's R text is never parsed. A
                // non-empty "I" slot with R of 250 or more is highlighted, the same threshold
                // ListingDetailsClickListener refuses as heavy; 249.9 gets the etched border.
                if (!MarketplaceFrame.slotGraphics[i].getText().equals("")
                        && Double.parseDouble(MarketplaceFrame.slotSubLabelR[i].getText()) >= 250) {
                    MarketplaceFrame.slotPanels[i].setBorder(ClientFrame.highlightBorder);
                } else {
                    MarketplaceFrame.slotPanels[i].setBorder(ClientFrame.etchedBorder);
                }
            } else if (MarketplaceFrame.slotGraphics[i].getText().equals("")
                    || MarketplaceFrame.slotSubLabelAj[i].getText().equals("no")
                            && MarketplaceFrame.slotSubLabelAk[i].getText().equals("no")) {
                // Any other slot is etched when it is empty or when both Aj and Ak read "no", and
                // highlighted otherwise, which is the looted test the click listener applies to
                // "W" and "A" slots.
                MarketplaceFrame.slotPanels[i].setBorder(ClientFrame.etchedBorder);
            } else {
                MarketplaceFrame.slotPanels[i].setBorder(ClientFrame.highlightBorder);
            }
        }
        // "gold", "ruby" or "diamond" gives exactly one button selectedBorder, and "none" etches
        // all three; any other value leaves the button borders as they were.
        if (MarketplaceFrame.selectedCategory.equals("gold")) {
            MarketplaceFrame.coinsButton.setBorder(MarketplaceFrame.selectedBorder);
            MarketplaceFrame.rubyButton.setBorder(ClientFrame.etchedBorder);
            MarketplaceFrame.diamondButton.setBorder(ClientFrame.etchedBorder);
        } else if (MarketplaceFrame.selectedCategory.equals("ruby")) {
            MarketplaceFrame.coinsButton.setBorder(ClientFrame.etchedBorder);
            MarketplaceFrame.rubyButton.setBorder(MarketplaceFrame.selectedBorder);
            MarketplaceFrame.diamondButton.setBorder(ClientFrame.etchedBorder);
        } else if (MarketplaceFrame.selectedCategory.equals("diamond")) {
            MarketplaceFrame.coinsButton.setBorder(ClientFrame.etchedBorder);
            MarketplaceFrame.rubyButton.setBorder(ClientFrame.etchedBorder);
            MarketplaceFrame.diamondButton.setBorder(MarketplaceFrame.selectedBorder);
        } else if (MarketplaceFrame.selectedCategory.equals("none")) {
            MarketplaceFrame.coinsButton.setBorder(ClientFrame.etchedBorder);
            MarketplaceFrame.rubyButton.setBorder(ClientFrame.etchedBorder);
            MarketplaceFrame.diamondButton.setBorder(ClientFrame.etchedBorder);
        }
    }
}
