/*
 * Rebuilds the crafting window from one flat array of string fields: a header of skill name, skill
 * level, per-category field counts and recipe count, followed by one variable-length record per
 * recipe. run allocates fresh per-recipe label arrays in the static fields of CraftingFrame, then
 * walks the records with a single cursor k, adding to CraftingFrame.bodyPanel a grid row of icon,
 * name, required level and buttons, an ingredient table and a separator for each recipe. The
 * detail labels are filled from fields whose position depends on the item category, and k must end
 * each recipe exactly at the next record. Finally the body is wrapped in a scroll pane, the frame
 * is re-shown on the palette layer, and a scroll task is queued.
 */
package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import com.bradetec.game.ui.CraftingFrame;
import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.IconCellRenderer3;
import com.bradetec.game.helper.ItemTableModel;
import com.bradetec.game.helper.NumberCellRenderer;

/**
 * Runnable that rebuilds the whole panel in one call to run; since it creates and adds Swing
 * components, it is meant to run on the event dispatch thread.
 */
final class CraftingPanelBuilder
implements Runnable
{
	/**
	 * Raw field array: [0] skill name, [1] skill level, [2] dash-separated field counts for
	 * categories W, A and I, [3] recipe count, and recipe records from index 4 on. run only reads
	 * it.
	 */
	private final String[] recipeArgs;

	/**
	 * Keeps a reference to the given array without copying it; the handler argument is not stored.
	 */
	CraftingPanelBuilder(ServerMessageHandler handler, String[] args)
	{
		this.recipeArgs = args;
	}

	@Override
	public final void run()
	{
		String craftingSkillName = this.recipeArgs[0];
		int craftingSkillLevel = Integer.parseInt(this.recipeArgs[1]);
		// The skill name is lowercased to form the localization key, so "Mining" looks up
		// "skills_mining".
		ClientFrame.craftingFrame.setTitle(String.valueOf(ClientFrame.localize("myclient_craftingframe_title")) + " - "
				+ ClientFrame.localize("skills_" + craftingSkillName.toLowerCase()));
		String resultSkills = this.recipeArgs[2];
		String[] nrSkills = resultSkills.split("-");
		int nrOfRecipes = Integer.parseInt(this.recipeArgs[3]);
		// Both containers are emptied before anything is added, so running again replaces the
		// previous listing instead of appending to it; the header goes back in first.
		ClientFrame.craftingFrameView.removeAll();
		CraftingFrame.bodyPanel.removeAll();
		ClientFrame.craftingFrameView.add(CraftingFrame.headerPanel, "North");
		// Recipe data starts after skill name, skill level, field counts and recipe count
		int k = 4;
		// Next free grid row in bodyPanel, starting at 2. Each recipe takes one row for its main
		// line, one per ingredient and one for the separator, so a recipe with 3 ingredients
		// advances it by 5.
		int dynamicY = 2;
		// Every per-recipe array is reallocated at length nrOfRecipes, replacing the previous
		// run's arrays; index i in each one refers to the same recipe.
		CraftingFrame.slotLabels = new JLabel[nrOfRecipes];
		CraftingFrame.typeMarkers = new JLabel[nrOfRecipes];
		CraftingFrame.itemIcons = new ImageIcon[nrOfRecipes];
		CraftingFrame.itemNames = new TextLabel[nrOfRecipes];
		CraftingFrame.rarityLabels = new JLabel[nrOfRecipes];
		CraftingFrame.itemSubtitles = new TextLabel[nrOfRecipes];
		CraftingFrame.itemLevels = new JLabel[nrOfRecipes];
		CraftingFrame.itemDurations = new JLabel[nrOfRecipes];
		CraftingFrame.itemWeights = new JLabel[nrOfRecipes];
		CraftingFrame.itemValues = new JLabel[nrOfRecipes];
		CraftingFrame.itemSpeeds = new JLabel[nrOfRecipes];
		CraftingFrame.itemPrices = new JLabel[nrOfRecipes];
		CraftingFrame.itemBonusTypes = new JLabel[nrOfRecipes];
		CraftingFrame.itemBonusValues = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatQ = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatR = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatS = new JLabel[nrOfRecipes];
		CraftingFrame.itemMinDamage = new JLabel[nrOfRecipes];
		CraftingFrame.itemMaxDamage = new JLabel[nrOfRecipes];
		CraftingFrame.itemAttackSpeed = new JLabel[nrOfRecipes];
		CraftingFrame.itemDefense = new JLabel[nrOfRecipes];
		CraftingFrame.itemDefenseMax = new JLabel[nrOfRecipes];
		CraftingFrame.itemRequiredLevel = new JLabel[nrOfRecipes];
		CraftingFrame.itemQuantity = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatA = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatB = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatC = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatD = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatE = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatF = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatG = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatH = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatI = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatJ = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatK = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatL = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatM = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatN = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatO = new JLabel[nrOfRecipes];
		CraftingFrame.itemStatP = new JLabel[nrOfRecipes];
		CraftingFrame.itemNote = new JLabel[nrOfRecipes];
		CraftingFrame.petName = new JLabel[nrOfRecipes];
		CraftingFrame.petBonusKey = new JLabel[nrOfRecipes];
		CraftingFrame.petStatS = new JLabel[nrOfRecipes];
		CraftingFrame.petStatT = new JLabel[nrOfRecipes];
		CraftingFrame.petMinValue = new JLabel[nrOfRecipes];
		CraftingFrame.petCurrentValue = new JLabel[nrOfRecipes];
		CraftingFrame.petMaxValue = new JLabel[nrOfRecipes];
		CraftingFrame.sellPrices = new int[nrOfRecipes][];
		CraftingFrame.buyPrices = new int[nrOfRecipes][];
		for (int i = 0; i < nrOfRecipes; ++i)
		{
			// Effectively final copy of the loop index, handed to the mouse listeners so each one
			// knows its recipe.
			final int final_j = i;
			CraftingFrame.typeMarkers[i] = new JLabel("");
			CraftingFrame.itemIcons[i] = new ImageIcon();
			// The blank tile image and its path are the defaults; they stay in place when the
			// category is not W, A or I.
			CraftingFrame.itemIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
			CraftingFrame.itemIcons[i].setDescription("res/images/tiles/0.png");
			CraftingFrame.itemNames[i] = new TextLabel("");
			CraftingFrame.rarityLabels[i] = new JLabel("");

			CraftingFrame.itemSubtitles[i] = new TextLabel("");
			CraftingFrame.itemLevels[i] = new JLabel("");
			CraftingFrame.itemDurations[i] = new JLabel("");
			CraftingFrame.itemWeights[i] = new JLabel("");
			CraftingFrame.itemValues[i] = new JLabel("");
			CraftingFrame.itemSpeeds[i] = new JLabel("");
			CraftingFrame.itemPrices[i] = new JLabel("");
			CraftingFrame.itemBonusTypes[i] = new JLabel("");
			CraftingFrame.itemBonusValues[i] = new JLabel("");
			CraftingFrame.itemStatQ[i] = new JLabel("");
			CraftingFrame.itemStatR[i] = new JLabel("");
			CraftingFrame.itemStatS[i] = new JLabel("");
			CraftingFrame.itemMinDamage[i] = new JLabel("");
			CraftingFrame.itemMaxDamage[i] = new JLabel("");
			CraftingFrame.itemAttackSpeed[i] = new JLabel("");
			CraftingFrame.itemDefense[i] = new JLabel("");
			CraftingFrame.itemDefenseMax[i] = new JLabel("");
			CraftingFrame.itemRequiredLevel[i] = new JLabel("");
			CraftingFrame.itemQuantity[i] = new JLabel("");
			CraftingFrame.itemStatA[i] = new JLabel("");
			CraftingFrame.itemStatB[i] = new JLabel("");
			CraftingFrame.itemStatC[i] = new JLabel("");
			CraftingFrame.itemStatD[i] = new JLabel("");
			CraftingFrame.itemStatE[i] = new JLabel("");
			CraftingFrame.itemStatF[i] = new JLabel("");
			CraftingFrame.itemStatG[i] = new JLabel("");
			CraftingFrame.itemStatH[i] = new JLabel("");
			CraftingFrame.itemStatI[i] = new JLabel("");
			CraftingFrame.itemStatJ[i] = new JLabel("");
			CraftingFrame.itemStatK[i] = new JLabel("");
			CraftingFrame.itemStatL[i] = new JLabel("");
			CraftingFrame.itemStatM[i] = new JLabel("");
			CraftingFrame.itemStatN[i] = new JLabel("");
			CraftingFrame.itemStatO[i] = new JLabel("");
			CraftingFrame.itemStatP[i] = new JLabel("");
			CraftingFrame.itemNote[i] = new JLabel("");
			CraftingFrame.petName[i] = new JLabel("");
			CraftingFrame.petBonusKey[i] = new JLabel("");
			CraftingFrame.petStatS[i] = new JLabel("");
			CraftingFrame.petStatT[i] = new JLabel("");
			CraftingFrame.petMinValue[i] = new JLabel("");
			CraftingFrame.petCurrentValue[i] = new JLabel("");
			CraftingFrame.petMaxValue[i] = new JLabel("");
			// The slot label shares the same ImageIcon object, so the category image set below
			// also shows up in it; its name is the recipe index as a string.
			CraftingFrame.slotLabels[i] = new JLabel(CraftingFrame.itemIcons[i]);
			CraftingFrame.slotLabels[i].setName(String.valueOf(i));
			CraftingFrame.itemNote[i] = new JLabel("");
			// Each post-increment consumes one field, so after these three reads k points at the
			// first ingredient field.
			int recipeID = Integer.parseInt(this.recipeArgs[k++]);
			int recipeReqLevel = Integer.parseInt(this.recipeArgs[k++]);
			int recipeIngredientsSize = Integer.parseInt(this.recipeArgs[k++]);
			// Inserts a slot at position i of the shared list and then overwrites it with this
			// recipe's ingredient count.
			CraftingFrame.listeners.add(i, 0);
			CraftingFrame.listeners.set(i, recipeIngredientsSize);
			// Four fields per ingredient: image, name, amount owned, amount needed
			String[] materials = new String[recipeIngredientsSize * 4];
			// Copies 4 fields per ingredient; afterwards k points at the item record, which is
			// read by offsets from k until the category branch at the end advances k.
			for (int j = 0; j < recipeIngredientsSize * 4; ++j)
				materials[j] = this.recipeArgs[k++];
			// Item record layout relative to k: k category, k+1 name, k+2 subtitle, k+3 image
			// file, k+4 rarity, k+6 quantity, k+7 to k+12 common stats.
			CraftingFrame.itemNames[i].setText(this.recipeArgs[k + 1]);
			String itemCategory = this.recipeArgs[k];
			CraftingFrame.typeMarkers[i].setText(itemCategory);
			// The category picks the image folder and prefix; a W record with file "sword.png"
			// loads res/images/weapon/weapon_sword.png. Files ending in ".gif" go through
			// GifLoader, all others through ImageLoader, whose result is cast to BufferedImage.
			if (itemCategory.equals("W"))
			{
				if (this.recipeArgs[k + 3].endsWith(".gif"))
					CraftingFrame.itemIcons[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + this.recipeArgs[k + 3]).getImage());
				else
					CraftingFrame.itemIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/weapon/weapon_" + this.recipeArgs[k + 3]).getImage());

				CraftingFrame.itemIcons[i].setDescription("res/images/weapon/weapon_" + this.recipeArgs[k + 3]);
			}
			else if (itemCategory.equals("A"))
			{
				if (this.recipeArgs[k + 3].endsWith(".gif"))
					CraftingFrame.itemIcons[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + this.recipeArgs[k + 3]).getImage());
				else
					CraftingFrame.itemIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/armor/armor_" + this.recipeArgs[k + 3]).getImage());

				CraftingFrame.itemIcons[i].setDescription("res/images/armor/armor_" + this.recipeArgs[k + 3]);
			}
			else if (itemCategory.equals("I"))
			{
				if (this.recipeArgs[k + 3].endsWith(".gif"))
					CraftingFrame.itemIcons[i].setImage(GifLoader.getInstance().load("res/images/item/item_" + this.recipeArgs[k + 3]).getImage());
				else
					CraftingFrame.itemIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/item/item_" + this.recipeArgs[k + 3]).getImage());

				CraftingFrame.itemIcons[i].setDescription("res/images/item/item_" + this.recipeArgs[k + 3]);
			}
			// Visible icon cell in grid column 0. It gets a new ImageIcon built from the current
			// image, and its listeners receive the recipe index.
			JLabel itemIconPlaceholder = new JLabel("");
			itemIconPlaceholder.setName("");
			itemIconPlaceholder.setIcon(new ImageIcon(CraftingFrame.itemIcons[i].getImage()));
			itemIconPlaceholder.setBorder(CraftingFrame.etchedBorder);
			itemIconPlaceholder.setOpaque(true);
			itemIconPlaceholder.setBackground(ClientFrame.backgroundColor);
			itemIconPlaceholder.addMouseListener(new CraftingSlotEnterAdapter(this, final_j));
			itemIconPlaceholder.addMouseMotionListener(new CraftingSlotMoveAdapter(this, final_j));
			GridBagConstraints gbc_itemIconPlaceholder = new GridBagConstraints();
			gbc_itemIconPlaceholder.insets = new Insets(1, 2, 5, 5);
			gbc_itemIconPlaceholder.gridx = 0;
			gbc_itemIconPlaceholder.gridy = dynamicY;
			CraftingFrame.bodyPanel.add(itemIconPlaceholder, gbc_itemIconPlaceholder);
			String itemName = CraftingFrame.itemNames[i].getText();
			JPanel panel = new JPanel();
			// Name label for column 1, built from the text just stored in itemNames[i].
			TextLabel lblCraftingframeItemNames = new TextLabel(itemName);
			lblCraftingframeItemNames.addMouseMotionListener(new CraftingPanelHoverListener(this));
			lblCraftingframeItemNames.setFont(ClientFrame.gameFont.deriveFont(0, 14.0f));
			lblCraftingframeItemNames.setForeground(ClientFrame.colorNone);
			lblCraftingframeItemNames.setName("");
			GridBagLayout gridBagLayout = new GridBagLayout();
			gridBagLayout.columnWidths = new int[] { 104, 0 };
			gridBagLayout.rowHeights = new int[] { 18, 0 };
			gridBagLayout.columnWeights = new double[] { 1.0, Double.MIN_VALUE };
			gridBagLayout.rowWeights = new double[] { 1.0, Double.MIN_VALUE };
			panel.setLayout(gridBagLayout);
			panel.setOpaque(false);
			GridBagConstraints gbc_CraftingFrameItemNames = new GridBagConstraints();
			// Fill value 2 is GridBagConstraints.HORIZONTAL, so the name stretches across its
			// cell.
			gbc_CraftingFrameItemNames.fill = 2;
			gbc_CraftingFrameItemNames.insets = new Insets(0, 35, 5, 35);
			gbc_CraftingFrameItemNames.gridx = 1;
			gbc_CraftingFrameItemNames.gridy = dynamicY;
			panel.add(lblCraftingframeItemNames, gbc_CraftingFrameItemNames);
			CraftingFrame.bodyPanel.add(lblCraftingframeItemNames, gbc_CraftingFrameItemNames);
			CraftingFrame.itemSubtitles[i].setText(this.recipeArgs[k + 2]);
			CraftingFrame.rarityLabels[i].setText(this.recipeArgs[k + 4]);
			double itemQuantity = Double.parseDouble(this.recipeArgs[k + 6]);
			CraftingFrame.itemQuantity[i].setText(ClientFrame.decimalFormat.format(itemQuantity));
			JLabel lblCraftingframeMaterials = new JLabel(String.valueOf(recipeReqLevel));
			lblCraftingframeMaterials.addMouseMotionListener(new CraftingListHoverListener(this));
			lblCraftingframeMaterials.setFont(ClientFrame.gameFont.deriveFont(0, 14.0f));
			// Colored as met when the skill level is at least the requirement, so skill 10 against
			// required 10 counts as met.
			if (craftingSkillLevel >= recipeReqLevel)
				lblCraftingframeMaterials.setForeground(ClientFrame.colorMet);
			else
				lblCraftingframeMaterials.setForeground(ClientFrame.colorNotMet);
			lblCraftingframeMaterials.setName("MinLvl" + recipeReqLevel);
			GridBagConstraints gbc_CraftingFrameMaterials = new GridBagConstraints();
			gbc_CraftingFrameMaterials.insets = new Insets(0, 0, 5, 5);
			gbc_CraftingFrameMaterials.gridx = 2;
			gbc_CraftingFrameMaterials.gridy = dynamicY;
			CraftingFrame.bodyPanel.add(lblCraftingframeMaterials, gbc_CraftingFrameMaterials);
			// Both buttons get the same name, "Recipe" plus the recipe ID; their listeners are
			// also given the button instance, which tells them apart.
			JButton btnCraftingscroll = new JButton("x1");
			btnCraftingscroll.addMouseMotionListener(new CraftingScrollHoverListener(this));
			btnCraftingscroll.setFont(ClientFrame.gameFont.deriveFont(0, 10.0f));
			btnCraftingscroll.setName("Recipe" + recipeID);
			btnCraftingscroll.addMouseListener(new CraftButtonClickListener(this, btnCraftingscroll));
			JButton btnCraftingcreate = new JButton(ClientFrame.localize("craftingframe_craftingPanelCreateBtn_text"));
			btnCraftingcreate.addMouseMotionListener(new CraftingRecipeHoverListener(this));
			btnCraftingcreate.setFont(ClientFrame.gameFont.deriveFont(0, 10.0f));
			btnCraftingcreate.setName("Recipe" + recipeID);
			// The create listener also receives the recipe index and ingredient count, which match
			// the sellPrices and buyPrices rows built just below.
			btnCraftingcreate.addMouseListener(new CraftRecipeClickListener(this, btnCraftingcreate, final_j, recipeIngredientsSize));
			JPanel btnpanel = new JPanel();
			btnpanel.setLayout(new BorderLayout());
			btnpanel.add(btnCraftingscroll, "West");
			btnpanel.add(btnCraftingcreate, "East");
			GridBagConstraints gbc_CraftingFrameEquipButton = new GridBagConstraints();
			gbc_CraftingFrameEquipButton.insets = new Insets(0, 0, 5, 2);
			gbc_CraftingFrameEquipButton.gridx = 3;
			gbc_CraftingFrameEquipButton.gridy = dynamicY;
			CraftingFrame.bodyPanel.add(btnpanel, gbc_CraftingFrameEquipButton);
			++dynamicY;
			// Despite the names, these rows hold ingredient fields 2 and 3: amount owned goes into
			// sellPrices and amount needed into buyPrices.
			CraftingFrame.sellPrices[final_j] = new int[recipeIngredientsSize];
			CraftingFrame.buyPrices[final_j] = new int[recipeIngredientsSize];
			Object[][] data = new Object[recipeIngredientsSize][4];
			// Starts at Integer.MAX_VALUE so the first ingredient sets the minimum; a recipe with
			// no ingredients keeps this value.
			int TimesAbleToCraft = Integer.MAX_VALUE;
			for (int index = 0; index < recipeIngredientsSize; ++index)
			{
				data[index][0] = "res/images/" + materials[index * 4];
				data[index][1] = materials[index * 4 + 1];
				data[index][2] = Integer.parseInt(materials[index * 4 + 2]);
				data[index][3] = Integer.parseInt(materials[index * 4 + 3]);
				CraftingFrame.sellPrices[final_j][index] = Integer.parseInt(materials[index * 4 + 2]);
				CraftingFrame.buyPrices[final_j][index] = Integer.parseInt(materials[index * 4 + 3]);
				// Any ingredient short of its need forces 0. Because the result is a running
				// minimum, later ingredients cannot raise it again.
				if (CraftingFrame.sellPrices[final_j][index] < CraftingFrame.buyPrices[final_j][index])
				{
					TimesAbleToCraft = 0;
					continue;
				}
				// Whole crafts this ingredient allows. Owned 7 with need 2 gives 3; owned 5 with
				// need 5 gives 1; the recipe's count is the smallest of these. A need of 0 that
				// reaches this division throws ArithmeticException.
				int smallestAmount = CraftingFrame.sellPrices[final_j][index] / CraftingFrame.buyPrices[final_j][index];
				if (smallestAmount < TimesAbleToCraft)
					TimesAbleToCraft = smallestAmount;
			}
			// The create button is enabled only when at least 2 crafts are possible; otherwise it
			// shows "-". Otherwise its label carries the count, for example "x3".
			if (TimesAbleToCraft <= 1)
			{
				btnCraftingcreate.setText("-");
				btnCraftingcreate.setEnabled(false);
			}
			else
				btnCraftingcreate.setText("x" + String.valueOf(TimesAbleToCraft));
			// Column 0 holds the "res/images/"-prefixed path drawn by IconCellRenderer3, column 1
			// the ingredient name, and columns 2 and 3 the owned and needed Integers.
			JTable table_1 = new JTable(new ItemTableModel(data, CraftingFrame.columnTitles));
			table_1.addMouseMotionListener(new ToolPanelMouseMotionTracker(this));
			table_1.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
			table_1.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(0, 11.0f));
			table_1.setRowSelectionAllowed(false);
			table_1.setRowHeight(35);
			table_1.setBackground(ClientFrame.backgroundColor);
			table_1.setForeground(ClientFrame.colorNone);
			table_1.getTableHeader().setBackground(ClientFrame.blackColor);
			table_1.getTableHeader().setForeground(ClientFrame.colorNone);
			table_1.getColumnModel().getColumn(0).setCellRenderer(new IconCellRenderer3());
			table_1.getColumnModel().getColumn(0).setPreferredWidth(34);
			table_1.getColumnModel().getColumn(1).setPreferredWidth(140);
			table_1.getColumnModel().getColumn(2).setCellRenderer(new NumberCellRenderer());
			table_1.getColumnModel().getColumn(2).setPreferredWidth(50);
			table_1.getColumnModel().getColumn(3).setPreferredWidth(60);
			// The header is added to the panel by hand because the table is not inside a
			// JScrollPane, and JTable shows its header automatically only there.
			JTableHeader header = table_1.getTableHeader();
			JPanel tablePanel = new JPanel();
			tablePanel.setLayout(new BorderLayout());
			tablePanel.add(header, "North");
			tablePanel.add(table_1, "Center");
			GridBagConstraints gbc_CraftingFrameRecipe = new GridBagConstraints();
			// The table spans grid columns 1 and 2 and one grid row per ingredient, starting at
			// the row after the recipe's main line.
			gbc_CraftingFrameRecipe.gridwidth = 2;
			gbc_CraftingFrameRecipe.gridheight = recipeIngredientsSize;
			gbc_CraftingFrameRecipe.insets = new Insets(5, 0, 10, 5);
			gbc_CraftingFrameRecipe.gridx = 1;
			gbc_CraftingFrameRecipe.gridy = dynamicY;
			CraftingFrame.bodyPanel.add(tablePanel, gbc_CraftingFrameRecipe);
			// A skill level below the requirement disables both buttons, whatever the ingredient
			// counts allow.
			if (recipeReqLevel > craftingSkillLevel)
			{
				btnCraftingscroll.setEnabled(false);
				btnCraftingscroll.setText("-");
				btnCraftingcreate.setEnabled(false);
				btnCraftingcreate.setText("-");
			}
			// Besides checking each row, this loop advances dynamicY once per ingredient so the
			// separator lands below the rows the table spans.
			for (int row = 0; row < table_1.getRowCount(); ++row)
			{
				for (int col = 0; col < table_1.getColumnCount(); ++col)
				{
					// Only column 2 is tested, against column 3 beside it: owned below needed
					// disables the scroll button.
					if (col != 2 || (Integer)table_1.getValueAt(row, col) >= (Integer)table_1.getValueAt(row, col + 1))
						continue;
					btnCraftingscroll.setEnabled(false);
					btnCraftingscroll.setText("-");
				}
				++dynamicY;
			}
			JSeparator separator = new JSeparator();
			GridBagConstraints gbc_tableSeparator = new GridBagConstraints();
			gbc_tableSeparator.fill = 2;
			gbc_tableSeparator.gridwidth = 4;
			gbc_tableSeparator.insets = new Insets(0, 0, 5, 0);
			gbc_tableSeparator.gridx = 0;
			gbc_tableSeparator.gridy = dynamicY;
			CraftingFrame.bodyPanel.add(separator, gbc_tableSeparator);
			++dynamicY;
			// These common fields, at k+7 to k+12, are read for every category before branching.
			CraftingFrame.itemLevels[i].setText(this.recipeArgs[k + 7]);
			CraftingFrame.itemDurations[i].setText(this.recipeArgs[k + 8]);
			CraftingFrame.itemWeights[i].setText(this.recipeArgs[k + 9]);
			CraftingFrame.itemValues[i].setText(this.recipeArgs[k + 10]);
			CraftingFrame.itemSpeeds[i].setText(this.recipeArgs[k + 11]);
			CraftingFrame.itemPrices[i].setText(this.recipeArgs[k + 12]);
			// The field count of each item category is given in args[2]
			if (itemCategory.equals("W"))
			{
				// W reads offsets 14 and 17 to 39, then skips its whole record using the W stride,
				// and continue moves on to the next recipe.
				CraftingFrame.itemBonusValues[i].setText(this.recipeArgs[k + 14]);
				CraftingFrame.itemMinDamage[i].setText(this.recipeArgs[k + 17]);
				CraftingFrame.itemMaxDamage[i].setText(this.recipeArgs[k + 18]);
				CraftingFrame.itemAttackSpeed[i].setText(this.recipeArgs[k + 19]);
				CraftingFrame.itemStatR[i].setText(this.recipeArgs[k + 20]);
				CraftingFrame.itemDefense[i].setText(this.recipeArgs[k + 21]);
				CraftingFrame.itemDefenseMax[i].setText(this.recipeArgs[k + 22]);
				CraftingFrame.itemRequiredLevel[i].setText(this.recipeArgs[k + 23]);
				CraftingFrame.itemStatA[i].setText(this.recipeArgs[k + 24]);
				CraftingFrame.itemStatB[i].setText(this.recipeArgs[k + 25]);
				CraftingFrame.itemStatC[i].setText(this.recipeArgs[k + 26]);
				CraftingFrame.itemStatD[i].setText(this.recipeArgs[k + 27]);
				CraftingFrame.itemStatE[i].setText(this.recipeArgs[k + 28]);
				CraftingFrame.itemStatF[i].setText(this.recipeArgs[k + 29]);
				CraftingFrame.itemStatG[i].setText(this.recipeArgs[k + 30]);
				CraftingFrame.itemStatH[i].setText(this.recipeArgs[k + 31]);
				CraftingFrame.itemStatI[i].setText(this.recipeArgs[k + 32]);
				CraftingFrame.itemStatJ[i].setText(this.recipeArgs[k + 33]);
				CraftingFrame.itemStatK[i].setText(this.recipeArgs[k + 34]);
				CraftingFrame.itemStatL[i].setText(this.recipeArgs[k + 35]);
				CraftingFrame.itemStatM[i].setText(this.recipeArgs[k + 36]);
				CraftingFrame.itemStatN[i].setText(this.recipeArgs[k + 37]);
				CraftingFrame.itemStatO[i].setText(this.recipeArgs[k + 38]);
				CraftingFrame.itemStatP[i].setText(this.recipeArgs[k + 39]);
				k += Integer.parseInt(nrSkills[0]);
				continue;
			}
			if (itemCategory.equals("A"))
			{
				// A reads offsets 13 and 17 to 36, skips by the A stride, and then reads 7 more
				// fields that follow the A record before moving k past them.
				CraftingFrame.itemBonusTypes[i].setText(this.recipeArgs[k + 13]);
				CraftingFrame.itemStatR[i].setText(this.recipeArgs[k + 17]);
				CraftingFrame.itemStatS[i].setText(this.recipeArgs[k + 18]);
				CraftingFrame.itemStatQ[i].setText(this.recipeArgs[k + 19]);
				CraftingFrame.itemRequiredLevel[i].setText(this.recipeArgs[k + 20]);
				CraftingFrame.itemStatA[i].setText(this.recipeArgs[k + 21]);
				CraftingFrame.itemStatB[i].setText(this.recipeArgs[k + 22]);
				CraftingFrame.itemStatC[i].setText(this.recipeArgs[k + 23]);
				CraftingFrame.itemStatD[i].setText(this.recipeArgs[k + 24]);
				CraftingFrame.itemStatE[i].setText(this.recipeArgs[k + 25]);
				CraftingFrame.itemStatF[i].setText(this.recipeArgs[k + 26]);
				CraftingFrame.itemStatG[i].setText(this.recipeArgs[k + 27]);
				CraftingFrame.itemStatH[i].setText(this.recipeArgs[k + 28]);
				CraftingFrame.itemStatI[i].setText(this.recipeArgs[k + 29]);
				CraftingFrame.itemStatJ[i].setText(this.recipeArgs[k + 30]);
				CraftingFrame.itemStatK[i].setText(this.recipeArgs[k + 31]);
				CraftingFrame.itemStatL[i].setText(this.recipeArgs[k + 32]);
				CraftingFrame.itemStatM[i].setText(this.recipeArgs[k + 33]);
				CraftingFrame.itemStatN[i].setText(this.recipeArgs[k + 34]);
				CraftingFrame.itemStatO[i].setText(this.recipeArgs[k + 35]);
				CraftingFrame.itemStatP[i].setText(this.recipeArgs[k + 36]);
				k += Integer.parseInt(nrSkills[1]);
				CraftingFrame.petName[i].setText(this.recipeArgs[k]);
				CraftingFrame.petBonusKey[i].setText(this.recipeArgs[k + 1]);
				CraftingFrame.petStatS[i].setText(this.recipeArgs[k + 2]);
				CraftingFrame.petStatT[i].setText(this.recipeArgs[k + 3]);
				CraftingFrame.petMinValue[i].setText(this.recipeArgs[k + 4]);
				CraftingFrame.petCurrentValue[i].setText(this.recipeArgs[k + 5]);
				CraftingFrame.petMaxValue[i].setText(this.recipeArgs[k + 6]);
				k += 7;
				continue;
			}
			// For any other category, k is not advanced past the item record, so the next recipe
			// is parsed starting from this record's fields.
			if (!itemCategory.equals("I"))
				continue;
			CraftingFrame.itemBonusTypes[i].setText(this.recipeArgs[k + 13]);
			CraftingFrame.itemRequiredLevel[i].setText(this.recipeArgs[k + 15]);
			CraftingFrame.itemStatA[i].setText(this.recipeArgs[k + 16]);
			CraftingFrame.itemStatB[i].setText(this.recipeArgs[k + 17]);
			CraftingFrame.itemStatC[i].setText(this.recipeArgs[k + 18]);
			CraftingFrame.itemStatD[i].setText(this.recipeArgs[k + 19]);
			CraftingFrame.itemStatE[i].setText(this.recipeArgs[k + 20]);
			CraftingFrame.itemStatF[i].setText(this.recipeArgs[k + 21]);
			CraftingFrame.itemStatG[i].setText(this.recipeArgs[k + 22]);
			CraftingFrame.itemStatH[i].setText(this.recipeArgs[k + 23]);
			CraftingFrame.itemStatI[i].setText(this.recipeArgs[k + 24]);
			CraftingFrame.itemStatJ[i].setText(this.recipeArgs[k + 25]);
			CraftingFrame.itemStatK[i].setText(this.recipeArgs[k + 26]);
			CraftingFrame.itemStatL[i].setText(this.recipeArgs[k + 27]);
			CraftingFrame.itemStatM[i].setText(this.recipeArgs[k + 28]);
			CraftingFrame.itemStatN[i].setText(this.recipeArgs[k + 29]);
			CraftingFrame.itemStatO[i].setText(this.recipeArgs[k + 30]);
			CraftingFrame.itemStatP[i].setText(this.recipeArgs[k + 31]);
			k += Integer.parseInt(nrSkills[2]);
			CraftingFrame.itemNote[i].setText("(" + this.recipeArgs[k] + ") ");
			CraftingFrame.itemQuantity[i].setText(ClientFrame.decimalFormat.format(itemQuantity * Long.parseLong(this.recipeArgs[k])));
			++k;
		}
		// Putting the body in the North slot keeps it at its preferred height at the top instead
		// of stretched over the viewport.
		JPanel cardPanel = new JPanel(new BorderLayout());
		cardPanel.setBackground(ClientFrame.backgroundColor);
		cardPanel.add(CraftingFrame.bodyPanel, "North");
		ScrollPane scrollPane = new ScrollPane(cardPanel);
		scrollPane.getViewport().setBackground(ClientFrame.blackColor);
		ClientFrame.craftingFrameView.add(scrollPane, "Center");
		ClientFrame.craftingFrame.repaint();
		// Puts the frame on the palette layer at position 0 among that layer's components, then
		// hides and shows it so it comes back up with the new content.
		ClientFrame.layeredPane.setLayer(ClientFrame.craftingFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
		ClientFrame.craftingFrame.setVisible(false);
		ClientFrame.craftingFrame.setVisible(true);
		// Queued with invokeLater so the task runs only after this method returns and the events
		// already waiting on the event queue have been processed.
		SwingUtilities.invokeLater(new ScrollToTopTask(this, scrollPane));
	}
}
