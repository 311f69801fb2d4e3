/*
 * Builds a tab showing one mail from a flat array of string fields and opens it as the last tab of
 * the shared tabbed pane. run() reads the id, sender, recipient, type code, subject and body, then
 * four item slots of varying width, then the received timestamp, and lays the fields out in a
 * GridBagLayout inside a scroll pane. For the two package type codes it adds one row per filled
 * slot with a description, an icon and a claim button wired to ClaimGiftListener, which later
 * hands the button to ClaimTabCloser. Before inserting the tab it stores the currently selected
 * index in ClientTabs.previousTabIndex.
 */
package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.sql.Timestamp;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.ButtonBar;
import com.bradetec.game.helper.TooltipLabels;
import com.bradetec.game.ui.ClientTabs;

/**
 * Opens a mail details tab.
 * 
 */
final class MailDetailsTab implements Runnable {

	/**
	 * Player mail details.
	 */
	private final String[] details;
	
	/**
	 * Mail details tab package-private constructor.
	 * 
	 * @param serverMessageHandler Server message handler.
	 * @param details Player mail details.
	 */
	MailDetailsTab(final ServerMessageHandler serverMessageHandler,
			final String[] details) {
		// The array is kept as given and parsed only when run() executes; its layout is read by
		// position, so the field order must match the order read there.
		this.details = details;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		
		// Extract mail details.
		final String mailID = details[0];
		// Sender and recipient are shown as text; the recipient is also compared with
		// ClientFrame.playerName to decide whether claim buttons may be enabled.
		final String mailFrom = details[1];
		final String mailTo = details[2];
		
		// Each of the five type codes maps to one icon path; any other code leaves the path empty,
		// and that empty path is still passed to ImageLoader below.
		String mailIcon = "";
		final String mailType = details[3];
		if (mailType.equals("ul")) {
			mailIcon =
					"res/images/gui/gui_mailbox_unopened_letter.png";
			
		} else if (mailType.equals("ol")) {
			mailIcon =
					"res/images/gui/gui_mailbox_opened_letter.png";
			
		} else if (mailType.equals("up")) {
			mailIcon =
					"res/images/gui/gui_mailbox_unopened_package.png";
			
		} else if (mailType.equals("op")) {
			mailIcon =
					"res/images/gui/gui_mailbox_opened_package.png";
			
		} else if (mailType.equals("ep")) {
			mailIcon =
					"res/images/gui/gui_mailbox_empty_package.png";
		}
		
		final String mailSubject = details[4];
		final String mailBody = details[5];
		
		// Nine parallel arrays hold one entry per slot, so index j in every array describes the
		// same item.
		final String[] itemNames = new String[4];
		final String[] imagePaths = new String[4];
		final String[] itemCounts = new String[4];
		final String[] highlightFirstTier = new String[4];
		final String[] highlightSecondTier = new String[4];
		final String[] itemBonuses = new String[4];
		final String[] itemRarities = new String[4];
		final String[] itemMultipliers = new String[4];
		final String[] claimStatuses = new String[4];
		
		// i is the offset past details[6]; an empty slot ("-1") uses 1 field and a filled slot
		// uses 9. Filled, empty, filled, empty gives i = 9, 10, 19, 20, so the timestamp is
		// details[26]; four empty slots put it at details[10], four filled at details[42].
		int i = 0;
		for (int j = 0; j < 4; j++) {
			if (details[6 + i].equals("-1")) {
				// Every field of an empty slot becomes "-1", so the item loop below can skip the
				// slot by testing only itemNames.
				itemNames[j] = "-1";
				imagePaths[j] = "-1";
				itemCounts[j] = "-1";
				highlightFirstTier[j] = "-1";
				highlightSecondTier[j] = "-1";
				itemBonuses[j] = "-1";
				itemRarities[j] = "-1";
				itemMultipliers[j] = "-1";
				claimStatuses[j] = "-1";
				i++;
				
			} else {
				itemNames[j] = details[6 + i];
				// The "res/images/" prefix is added here, so the later "/item", "/weapon",
				// "/armor" and ".gif" checks run against the full path.
				imagePaths[j] = "res/images/" + details[7 + i];
				itemCounts[j] = details[8 + i];
				highlightFirstTier[j] = details[9 + i];
				highlightSecondTier[j] = details[10 + i];
				itemBonuses[j] = details[11 + i];
				itemRarities[j] = details[12 + i];
				itemMultipliers[j] = details[13 + i];
				claimStatuses[j] = details[14 + i];
				i = i + 9;
			}
		}
		
		// The timestamp follows the last slot, so its index depends on how many slots were filled;
		// a short array throws ArrayIndexOutOfBoundsException here.
		final String mailReceived = details[6 + i];
		
		// Set outer panel of the details tab.
		final JPanel detailsPanel = new JPanel(new BorderLayout());
		detailsPanel.setBackground(ClientFrame.blackColor);
		
		// Add mail details.
		final JPanel detailsInnerPanel = new JPanel();
		detailsInnerPanel.setBackground(ClientFrame.blackColor);
		
		// Set details scroll pane.
		final ScrollPane detailsScrollPane =
				new ScrollPane(detailsInnerPanel);
		// The viewport is painted separately because it sits behind the inner panel and would
		// otherwise keep its default color.
		detailsScrollPane.getViewport().setBackground(
				ClientFrame.blackColor);
		detailsPanel.add(detailsScrollPane, BorderLayout.CENTER);
		
		// Create grid layout for details panel to help with position.
		final GridBagLayout gridBagLayout = new GridBagLayout();
		// Six columns and eleven rows are declared; only columns 1 and 3, the label and value
		// columns, take extra width, and the final Double.MIN_VALUE entries fill the trailing
		// cell.
		gridBagLayout.columnWidths = new int[] { 0, 0, 0, 0, 0, 0 };
		gridBagLayout.rowHeights = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		gridBagLayout.columnWeights = new double[] { 0.0, 1.0, 0.0, 1.0, 0.0,
				Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		
		detailsInnerPanel.setLayout(gridBagLayout);
		
		// Add mail icon to its panel.
		final JLabel mailIconLabel = new JLabel(new ImageIcon(
				((BufferedImage) ImageLoader.getInstance().load(
						mailIcon).getImage())));
		// The icon label is opaque with its own background so it stands out against the black
		// panel; it sits at column 2, between the label and value columns.
		mailIconLabel.setOpaque(true);
		mailIconLabel.setBackground(ClientFrame.backgroundColor);
		final GridBagConstraints constraintsLabelIcon = new GridBagConstraints();
		constraintsLabelIcon.insets = new Insets(10, 0, 5, 0);
		constraintsLabelIcon.gridx = 2;
		constraintsLabelIcon.gridy = 1;
		detailsInnerPanel.add(mailIconLabel, constraintsLabelIcon);
		
		// Add mail subject.
		final JLabel mailSubjectLabel = new JLabel(
				ClientFrame.localize("mailboxframe_details_mailsubject_text"));
		mailSubjectLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD,
				14));
		mailSubjectLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gridBagMailSubject =
				new GridBagConstraints();
		// Field names go in column 1 anchored EAST and values in column 3 anchored WEST, so each
		// pair meets at the icon column.
		gridBagMailSubject.anchor = GridBagConstraints.EAST;
		gridBagMailSubject.insets = new Insets(10, 10, 5, 10);
		gridBagMailSubject.gridx = 1;
		gridBagMailSubject.gridy = 2;
		
		detailsInnerPanel.add(mailSubjectLabel, gridBagMailSubject);
		
		// Add mail subject message.
		final JLabel mailSubjectMessage = new JLabel(mailSubject);
		mailSubjectMessage.setFont(ClientFrame.gameFont.deriveFont(
				Font.PLAIN, 13));
		mailSubjectMessage.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gridBagSubjectMessage =
				new GridBagConstraints();
		gridBagSubjectMessage.anchor = GridBagConstraints.WEST;
		gridBagSubjectMessage.insets = new Insets(10, 10, 5, 10);
		gridBagSubjectMessage.gridx = 3;
		gridBagSubjectMessage.gridy = 2;
		
		detailsInnerPanel.add(mailSubjectMessage, gridBagSubjectMessage);
		
		// Add mail from label.
		final JLabel mailFromLabel = new JLabel(
				ClientFrame.localize("mailboxframe_details_from_text"));
		mailFromLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD,
				14));
		mailFromLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gridBagMailFromLabel =
				new GridBagConstraints();
		gridBagMailFromLabel.anchor = GridBagConstraints.EAST;
		gridBagMailFromLabel.insets = new Insets(10, 10, 5, 10);
		gridBagMailFromLabel.gridx = 1;
		gridBagMailFromLabel.gridy = 3;
		
		detailsInnerPanel.add(mailFromLabel, gridBagMailFromLabel);
		
		// Add mail from playerName.
		final JLabel mailFromMessage = new JLabel(mailFrom);
		mailFromMessage.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN,
				13));
		mailFromMessage.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gridBagMailFromName =
				new GridBagConstraints();
		gridBagMailFromName.anchor = GridBagConstraints.WEST;
		gridBagMailFromName.insets = new Insets(10, 10, 5, 10);
		gridBagMailFromName.gridx = 3;
		gridBagMailFromName.gridy = 3;
		
		detailsInnerPanel.add(mailFromMessage, gridBagMailFromName);
		
		// Add to playerName.
		final JLabel mailToLabel = new JLabel(
				ClientFrame.localize("mailboxframe_details_to_text"));
		mailToLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14));
		mailToLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gridBagMailToLabel =
				new GridBagConstraints();
		gridBagMailToLabel.anchor = GridBagConstraints.EAST;
		gridBagMailToLabel.insets = new Insets(10, 10, 5, 10);
		gridBagMailToLabel.gridx = 1;
		gridBagMailToLabel.gridy = 4;
		
		detailsInnerPanel.add(mailToLabel, gridBagMailToLabel);
		
		final JLabel mailToMessage = new JLabel(mailTo);
		mailToMessage.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		mailToMessage.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gridBagMailToName = new GridBagConstraints();
		gridBagMailToName.anchor = GridBagConstraints.WEST;
		gridBagMailToName.insets = new Insets(10, 10, 5, 10);
		gridBagMailToName.gridx = 3;
		gridBagMailToName.gridy = 4;
		
		detailsInnerPanel.add(mailToMessage, gridBagMailToName);
		
		// Add received at label.
		final JLabel mailReceivedLabel = new JLabel(ClientFrame.localize(
				"mailboxframe_details_received_text"));
		mailReceivedLabel
				.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14));
		mailReceivedLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gridBagReceivedAtLabel = new GridBagConstraints();
		gridBagReceivedAtLabel.anchor = GridBagConstraints.EAST;
		gridBagReceivedAtLabel.insets = new Insets(10, 10, 5, 10);
		gridBagReceivedAtLabel.gridx = 1;
		gridBagReceivedAtLabel.gridy = 5;
		
		detailsInnerPanel.add(mailReceivedLabel, gridBagReceivedAtLabel);
		
		// Add received at message.
		final JLabel mailReceivedMessage = new JLabel(
				ClientFrame.formatDate(
						Timestamp.valueOf(mailReceived).toString()));
		// Timestamp.valueOf throws IllegalArgumentException unless the text is in yyyy-mm-dd
		// hh:mm:ss[.f...] form, and its toString always includes a fractional part (at least ".0")
		// before formatDate sees it.
		mailReceivedMessage.setFont(ClientFrame.gameFont.deriveFont(
				Font.PLAIN, 13));
		mailReceivedMessage.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gridBagReceivedAt = new GridBagConstraints();
		gridBagReceivedAt.anchor = GridBagConstraints.WEST;
		gridBagReceivedAt.insets = new Insets(10, 10, 5, 10);
		gridBagReceivedAt.gridx = 3;
		gridBagReceivedAt.gridy = 5;
		
		detailsInnerPanel.add(mailReceivedMessage, gridBagReceivedAt);
		
		// Add mail body.
		final JLabel mailBodyLabel = new JLabel(
				ClientFrame.localize("mailboxframe_details_body_text"));
		mailBodyLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14));
		mailBodyLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gridBagBodyLabel = new GridBagConstraints();
		gridBagBodyLabel.anchor = GridBagConstraints.EAST;
		gridBagBodyLabel.insets = new Insets(10, 10, 5, 10);
		gridBagBodyLabel.gridx = 1;
		gridBagBodyLabel.gridy = 6;
		
		detailsInnerPanel.add(mailBodyLabel, gridBagBodyLabel);
		
		// Add mail body message.
		final TextLabel mailBodyMessage = new TextLabel(mailBody);
		// The body spans columns 1 to 3 and rows 7 to 8 and fills horizontally, so long text uses
		// the full width instead of the value column alone.
		mailBodyMessage.setFont(ClientFrame.gameFont.deriveFont(
				Font.PLAIN, 13));
		mailBodyMessage.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gridBagBodyMessage = new GridBagConstraints();
		gridBagBodyMessage.fill = GridBagConstraints.HORIZONTAL;
		gridBagBodyMessage.insets = new Insets(10, 10, 5, 10);
		gridBagBodyMessage.gridx = 1;
		gridBagBodyMessage.gridwidth = 3;
		gridBagBodyMessage.gridy = 7;
		gridBagBodyMessage.gridheight = 2;
		
		detailsInnerPanel.add(mailBodyMessage, gridBagBodyMessage);
		
		// Add mail items.
		if (mailType.equals("up") || mailType.equals("op")) {
			
			// arrayGridY starts at 10 and advances for every slot, empty or not, so slot k always
			// lands on row 10 + k and an empty slot leaves a blank row. Only the two package type
			// codes reach this block; other mails show no items even when the array carries slots.
			int arrayGridY = 10;
			final JLabel[] mailIsLabel = new JLabel[4];
			final GridBagConstraints[] mailGridBagLabel =
					new GridBagConstraints[4];
			
			for (int k = 0; k < 4; k++) {
				if (!itemNames[k].equals("-1")) {
					String countText = "";
					String bonusText = "";
					String coloredBonus = "";
					String rarityText = "";
					String colorName = "";
					
					// Description is count, bonus, rarity, then name. A count of 1500 on an
					// "/item" path gives "(" + countFormat.format(1500) + ") " before the name; a
					// weapon with bonus 3, multiplier 2 and rarity 2 gives "+3 (" + the localized
					// rare name + " 2*) " + name.
					if (imagePaths[k].contains("/item")) {
						// Long.parseLong throws NumberFormatException if the count field is not
						// numeric.
						final long itemCount = Long.parseLong(itemCounts
								[k]);
						countText += "("
								+ ClientFrame.countFormat.format(itemCount)
								+ ") ";
						
					} else if (imagePaths[k].contains("/weapon")
							|| imagePaths[k].contains("/armor")) {
						// A bonus of "0" and a multiplier of "1" add no text.
						if (!itemBonuses[k].equals("0")) {
							bonusText = "+" + itemBonuses[k] + " ";
						}
						
						// Rarity multiplier, shown inside the rarity text.
						if (!itemMultipliers[k].equals("1")) {
							coloredBonus = " " + itemMultipliers[k] + "*";
						}
					}
					
					// Set rarity text.
					if (itemRarities[k].equals("1")) {
						// Rarity codes "1" to "5" map to localized names; any other code, such as
						// "0", gives no rarity text, and the multiplier is then dropped too
						// because it is only shown inside the rarity text.
						colorName = ClientFrame.localize("rarity_uncommon");
						rarityText = "(" + colorName + coloredBonus + ") ";
					} else if (itemRarities[k].equals("2")) {
						colorName = ClientFrame.localize("rarity_rare");
						rarityText = "(" + colorName + coloredBonus + ") ";
					} else if (itemRarities[k].equals("3")) {
						colorName = ClientFrame.localize("rarity_uber");
						rarityText = "(" + colorName + coloredBonus + ") ";
					} else if (itemRarities[k].equals("4")) {
						colorName = ClientFrame.localize("rarity_legendary");
						rarityText = "(" + colorName + coloredBonus + ") ";
					} else if (itemRarities[k].equals("5")) {
						colorName = ClientFrame.localize("rarity_event");
						rarityText = "(" + colorName + coloredBonus + ") ";
					}
					
					final String mailItemText = countText + bonusText
							+ rarityText + itemNames[k];
					
					mailIsLabel[k] = new JLabel(mailItemText);
					mailIsLabel[k].setFont(ClientFrame.gameFont.deriveFont(
							Font.BOLD, 14));
					mailIsLabel[k].setForeground(ClientFrame.colorNone);
					
					mailGridBagLabel[k] = new GridBagConstraints();
					mailGridBagLabel[k].anchor = GridBagConstraints.EAST;
					mailGridBagLabel[k].insets = new Insets(10, 10, 5, 10);
					mailGridBagLabel[k].gridx = 1;
					mailGridBagLabel[k].gridy = arrayGridY;
					
					detailsInnerPanel.add(mailIsLabel[k],
							mailGridBagLabel[k]);
					
					// The label is built around the empty icon first; setImage on that same icon
					// object then supplies the picture. GIF paths go through GifLoader, every
					// other path through ImageLoader, whose result is cast to BufferedImage.
					final ImageIcon mailItemIcon = new ImageIcon();
					final JLabel detailsImageLabel = new JLabel(mailItemIcon);
					
					detailsImageLabel.setBorder(ClientFrame.etchedBorder);
					detailsImageLabel.setOpaque(true);
					
					if (!imagePaths[k].endsWith(".gif")) {
						mailItemIcon.setImage(((BufferedImage) ImageLoader
								.getInstance().load(imagePaths[k]).getImage()));
						
					} else {
						mailItemIcon.setImage(GifLoader.getInstance().load(
								imagePaths[k]).getImage());
					}
					
					// Change image label border according to the item's highlight flags.
					if (highlightFirstTier[k].equals("no")
						&& highlightSecondTier[k].equals("no")) {
						// The highlight border is used when either tier flag is anything other
						// than "no".
						detailsImageLabel
								.setBorder(ClientFrame.etchedBorder);
					} else {
						detailsImageLabel
								.setBorder(ClientFrame.highlightBorder);
					}
					
					// The neutral background is kept only when both bonus and rarity are "0";
					// otherwise both are parsed as ints for comparisonColor, which throws
					// NumberFormatException on non-numeric fields.
					if (itemBonuses[k].equals("0")
						&& itemRarities[k].equals("0")) {
						detailsImageLabel.setBackground(
								ClientFrame.backgroundColor);
						
					} else {
						detailsImageLabel.setBackground(
								TooltipLabels.comparisonColor(
										Integer
										.parseInt(itemBonuses[k]),
										Integer
										.parseInt(itemRarities[k])));
					}
					
					final GridBagConstraints detailsGridBagImage =
							new GridBagConstraints();
					detailsGridBagImage.anchor = GridBagConstraints.EAST;
					detailsGridBagImage.insets = new Insets(10, 10, 5, 10);
					detailsGridBagImage.gridx = 2;
					detailsGridBagImage.gridy = arrayGridY;
					
					detailsInnerPanel.add(detailsImageLabel,
							detailsGridBagImage);
					
					// Add claim button.
					final JButton claimButton = new JButton(
							ClientFrame.localize(
									"mailboxframe_details_claimbtn_text"));
					// Claim buttons sit in column 3 on the item's row, anchored EAST.
					claimButton.setFont(ClientFrame.gameFont.deriveFont(
							Font.PLAIN, 14));
					claimButton.setAlignmentX(Component.CENTER_ALIGNMENT);
					
					// Only status "n" gets a name and listener. The name "Claim" plus the slot
					// index is what ClaimGiftListener reads back with substring(5), so slot 2
					// gives "Claim2" and sends index 2 with mailID; renaming the prefix breaks
					// that parse.
					if (claimStatuses[k].equals("n")) {
						claimButton.setName("Claim" + String.valueOf(k));
						claimButton.addMouseListener(
								new ClaimGiftListener(this,
										mailID, claimButton));
						claimButton.setEnabled(true);
						
					} else {
						claimButton.setText(ClientFrame.localize(
								"mailboxframe_details_claimedbtn_text"));
						claimButton.setEnabled(false);
					}
					
					// This check runs after the status branch, so an unclaimed button is also
					// disabled when the mail's recipient is not the current player; its listener
					// stays attached, but ClaimGiftListener sends nothing while the button is
					// disabled.
					if (!mailTo.equals(ClientFrame.playerName)) {
						claimButton.setEnabled(false);
					}
					
					final GridBagConstraints detailsGridBagClaimButton =
							new GridBagConstraints();
					detailsGridBagClaimButton.anchor =
							GridBagConstraints.EAST;
					detailsGridBagClaimButton.insets =
							new Insets(10, 10, 5, 10);
					detailsGridBagClaimButton.gridx = 3;
					detailsGridBagClaimButton.gridy = arrayGridY;
					
					detailsInnerPanel.add(claimButton,
							detailsGridBagClaimButton);
				}
				
				// The row advances outside the filled-slot check, which keeps row numbers tied to
				// slot indexes.
				arrayGridY += 1;
			}
		}
		
		// Save current tab index before opening details tab.
		ClientTabs.previousTabIndex = ClientTabs.tabbedPane.getSelectedIndex();
		
		// Create the tab's header component.
		final ButtonBar detailsTabButtonBar =
				new ButtonBar(
						ClientFrame.localize(
								"mailboxframe_tab_details_text")
								+ " " + mailSubject,
						ClientTabs.tabbedPane,
						detailsPanel);
		// The header carries the mail id as its component name; the previous selection was stored
		// just before, since setSelectedIndex below changes it.
		detailsTabButtonBar.setName(mailID);
		
		// Add new tab and set tab count to tab index.
		int tabCount = ClientTabs.tabbedPane.getTabCount();
		
		// tabCount is read before the insert, so it is the index of the new last tab and the same
		// value is used for the header and the selection below. Title and tooltip are each a
		// localized prefix followed by the subject.
		ClientTabs.tabbedPane.insertTab(
				ClientFrame.localize(
						"mailboxframe_tab_details_text")
						+ " " + mailSubject,
						null,
						detailsPanel,
						ClientFrame.localize(
								"mailboxframe_tab_details_tooltip")
								+ " " + mailSubject,
						tabCount);
		
		// The ButtonBar replaces the plain title as the tab's header component and is given the
		// details panel along with the tabbed pane.
		ClientTabs.tabbedPane.setTabComponentAt(tabCount, detailsTabButtonBar);
		ClientTabs.tabbedPane.setSelectedIndex(tabCount);
	}
}
