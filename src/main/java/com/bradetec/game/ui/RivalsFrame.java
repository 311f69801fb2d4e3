/*
 * Builds a fixed 520 by 340 Swing panel showing another player's fourteen equipment slots over a
 * character image, their level and arena kill and death counts, and rows of friend and trade
 * buttons. The constructor does all the work: it writes the frame size into the shared client
 * settings, reads RIVALS_FRAME_ALPHA into the static frameAlpha, then fills eight parallel arrays
 * indexed by slot number 0 to 13. Each slot label gets its own SlotHoverListener, which on mouse
 * entry combines that slot's type, item, bonus, multiplier and rarity entries into tooltipLabel
 * and clears it on exit. Float.parseFloat throws if the stored opacity text is null or not a
 * number, which aborts construction.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.TextLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

/**
 * UI showing another player's equipment, arena stats and friend/trade buttons.
 * @note \cond
 */
@SuppressWarnings("serial")
public final class RivalsFrame extends JPanel
{
	// PANELS
	private JPanel characterPanel;
	/**
	 * Transparent, null-layout panel of 252 by 313 that holds the fourteen slot labels at absolute
	 * positions.
	 */
	private JPanel equipmentPanel;
	/**
	 * Grid-bag panel holding the name row, a separator, three stat rows and two button rows.
	 */
	private JPanel statsPanel;
	/**
	 * Holds statsPanel in its CENTER region and sits in this frame's CENTER, beside the 252-wide
	 * west column.
	 */
	private JPanel centerPanel;
	
	// PANEL LABELS
	public JLabel nameLabel;
	/**
	 * Rank and status text shown after nameLabel in the top row of the stats panel; all three
	 * start empty.
	 */
	public JLabel rankLabel;
	public JLabel statusLabel;
	/**
	 * Each named slot field aliases one slotLabels entry set in the constructor's switch: helm 0,
	 * chest 1, gloves 2, pants 3, boots 4, necklace 5, ring 6, second ring 7, belt 8, shield 9,
	 * weapon 10, costume 11, mount 12, pet 13.
	 */
	private JLabel helmSlot;
	private JLabel chestSlot;
	private JLabel glovesSlot;
	private JLabel pantsSlot;
	private JLabel bootsSlot;
	private JLabel necklaceSlot;
	private JLabel ringSlot;
	private JLabel secondRingSlot;
	private JLabel beltSlot;
	private JLabel shieldSlot;
	private JLabel weaponSlot;
	private JLabel costumeSlot;
	private JLabel mountSlot;
	private JLabel petSlot;
	/**
	 * Value labels in column 2 of the stats grid; level starts at 0 and both arena counts start at
	 * 10 until overwritten.
	 */
	public JLabel levelValue;
	public JLabel arenaKillsValue;
	public JLabel arenaDeathsValue;
	
	// RIVALS FRAME OPACITY
	public static float frameAlpha;
	
	// VARIABLES
	public JLabel[] slotLabels;
	/**
	 * One overlay image per slot index, loaded from that slot's gui_overlay file; not drawn within
	 * this constructor.
	 */
	public Image[] slotOverlayImages;
	public JLabel[] slotTypeLabels;
	/**
	 * Per-slot icons, each a separate ImageIcon, so setting one slot's image leaves the others
	 * unchanged.
	 */
	public ImageIcon[] slotIcons;
	/**
	 * Item name per slot; empty text marks an empty slot, and hovering it leaves tooltipLabel
	 * unchanged.
	 */
	public TextLabel[] slotItemLabels;
	/**
	 * Bonus text per slot, shown as a prefix such as +3 unless the text is exactly 0.
	 */
	public JLabel[] slotBonusLabels;
	/**
	 * Rarity code per slot; texts 1 to 5 map to the localized uncommon, rare, uber, legendary and
	 * event names, and any other text adds no rarity part.
	 */
	public JLabel[] slotRarityLabels;
	/**
	 * Multiplier text per slot, appended inside the rarity brackets unless it is exactly 1; type
	 * W, bonus 3, multiplier 2, rarity 2 and name Sword give +3 (rare 2*) Sword with the localized
	 * rarity word. With a rarity outside 1 to 5 the multiplier is not shown.
	 */
	public JLabel[] slotMultiplierLabels;
	
	// RIVAL INFO
	public String pendingMessage = "";
	/**
	 * Rival id, guild and arena figures start at zero or empty; this constructor neither reads nor
	 * sets them.
	 */
	public int rivalId = 0;
	public String rivalGuild = "";
	public int rivalLevel = 0;
	public int rivalKills = 0;
	public int rivalDeaths = 0;
	
	/**
	 * Single tooltip line below the character image; every slot's listener writes or clears this
	 * one label.
	 */
	public JLabel tooltipLabel;
	/**
	 * Both friend buttons share one flow row and the four trade buttons share the row below.
	 */
	public JButton button_addfriend;
	public JButton button_removefriend;
	public JButton button_starttrade;
	public JButton button_canceltrade;
	public JButton button_accepttrade;
	public JButton button_rejecttrade;
	
	/**
	 * Constructor for the Rivals Frame.
	 */
	public RivalsFrame() // Create rivals frame
	{
		// Set rivals frame size
		ClientFrame.settings.setProperty("RIVALS_FRAME_SIZE_X", 
		    "520");
		
		// Set rivals frame size
		ClientFrame.settings.setProperty("RIVALS_FRAME_SIZE_Y", 
		    "340");
		
		// Set the panel size
		this.setSize(new Dimension(520, 340));
		
		// DEBUG
		Launcher.logger.debug("**START** Rivals Frame");
		
		// GET DEFAULT RIVALS FRAME OPACITY
		frameAlpha = Float.parseFloat(ClientFrame.settings.getProperty("RIVALS_FRAME_ALPHA"));
		
		// Initialize objects
		slotOverlayImages = new Image[14];
		// All eight per-slot arrays have length 14, matching the loop bound and the switch cases 0
		// to 13; the slot count must change in all of them together.
		slotLabels = new JLabel[14];
		slotTypeLabels = new JLabel[14];
		slotIcons = new ImageIcon[14];
		slotItemLabels = new TextLabel[14];
		slotBonusLabels = new JLabel[14];
		slotRarityLabels = new JLabel[14];
		slotMultiplierLabels = new JLabel[14];
		
		// CREATE THE BORDER FOR THE INVENTORY SLOTS
		Border slotBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
		
        // Create the equipment panel - this will contain slots, slot backgrounds, etc.
        equipmentPanel = new JPanel();
        // Preferred size, current size and bounds are all 252 by 313, the same rectangle as the
        // character image.
        equipmentPanel.setPreferredSize(new Dimension(252, 313));
        equipmentPanel.setSize(new Dimension(252, 313));
        equipmentPanel.setBounds(0, 0, 252, 313);
        
    	// Create the new panel
    	characterPanel = new JPanel();
    	// Height 340 fills the frame: the image takes the top 313 pixels and the tooltip row sits
    	// at y 317.
    	characterPanel.setPreferredSize(new Dimension(252, 340));
        characterPanel.setSize(new Dimension(252, 340));
        // With a null layout every child needs explicit bounds, otherwise it keeps zero size and
        // is not seen.
        characterPanel.setLayout(null);
        characterPanel.setBackground(ClientFrame.blackColor);
        
        // Create character label and load character image
        final ImageIcon gui_character_screen_image = new ImageIcon((BufferedImage)
        	ImageLoader.getInstance().load(
        			"res/images/gui/gui_character_screen.png").getImage());
		// Placed at 0,0 with size 252 by 313, the same rectangle as equipmentPanel, so slot
		// coordinates measure from the artwork's top-left corner.
		final JLabel gui_character_screen = new JLabel(gui_character_screen_image);
		gui_character_screen.setBounds(0, 0, 252, 313);
        characterPanel.add(gui_character_screen);
        
		// Create a blank image
        final ImageIcon blank_icon = new ImageIcon();
        // Loads tile 0 and records its path as the icon description.
        blank_icon.setImage((BufferedImage) ImageLoader.getInstance().load(
				"res/images/tiles/0.png").getImage());
        blank_icon.setDescription("res/images/tiles/0.png");
        
		// Set layout of equipment panel
		equipmentPanel.setLayout(null);
		// Not opaque, so no background is painted and what lies behind shows between the slots.
		equipmentPanel.setOpaque(false);
        
		// Create and set character image and slots
		for(int i = 0; i < 14; i++)
		{
			// Copy of i handed to the slot's listener, which keeps it as its index into the
			// parallel arrays.
			final int inventorySlotNumber = i;
			
			// Set item type
			slotTypeLabels[i] = new JLabel("");
			
			// Put a "blank" image in the new slot
			slotIcons[i] = new ImageIcon();
        	// Every slot starts with tile 0, and the description stores the path of the image
        	// loaded.
        	slotIcons[i].setImage((BufferedImage) ImageLoader.getInstance().load(
					"res/images/tiles/0.png").getImage());
        	slotIcons[i].setDescription("res/images/tiles/0.png");
        	
        	// HOLDS ITEM NAME
        	slotItemLabels[i] = new TextLabel("");
        	
        	// HOLDS ITEM BONUS TYPE
        	slotBonusLabels[i] = new JLabel("");
        	
        	// HOLDS ITEM RARITY
        	slotRarityLabels[i] = new JLabel("");
        	
        	// HOLDS ITEM MULTIPLIER
        	slotMultiplierLabels[i] = new JLabel("");
			
        	// Create label using the blank image as an icon
			slotLabels[i] = new JLabel(slotIcons[i]);
			// Component name is the slot index as text, for example 5 for the necklace slot.
			slotLabels[i].setName(String.valueOf(i));
			// One border instance is shared by all fourteen slots.
			slotLabels[i].setBorder(slotBorder);
			slotLabels[i].setOpaque(true);
			// The listener reads this slot's entries from the arrays by index, so the arrays must
			// be filled before it fires.
			slotLabels[i].addMouseListener(new SlotHoverListener(this, inventorySlotNumber));
			
			// Set item slot in correct spot and load the slot image over
			// the generic blank image
			switch(i)
			{
			
				// ITEM TYPE: Helm
				case 0:
					// Center column at x 101: helm at y 38, chest 114, belt 164, pants 215, boots
					// 273; every slot is 32 by 32.
					helmSlot = slotLabels[i];
					helmSlot.setBounds(101, 38, 32, 32);
					// Opaque with the client background color, so the slot is a filled square
					// behind the icon instead of showing the artwork.
					helmSlot.setOpaque(true);
					helmSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(helmSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_helm.png").getImage();
					break;
					
				// ITEM TYPE: Chest armor
				case 1:
					chestSlot = slotLabels[i];
					chestSlot.setBounds(101, 114, 32, 32);
					chestSlot.setOpaque(true);
					chestSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(chestSlot);
					slotOverlayImages[i] = (BufferedImage)
					ImageLoader.getInstance().load("res/images/gui/gui_overlay_chest.png").getImage();
					break;
					
				// ITEM TYPE: Gloves
				case 2:
					// Left column at x 12: gloves at y 122, costume 184, mount 224, pet 264.
					glovesSlot = slotLabels[i];
					glovesSlot.setBounds(12, 122, 32, 32);
					glovesSlot.setOpaque(true);
					glovesSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(glovesSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_gloves.png").getImage();
					break;

				// ITEM TYPE: Pants
				case 3:
					pantsSlot = slotLabels[i];
					pantsSlot.setBounds(101, 215, 32, 32);
					pantsSlot.setOpaque(true);
					pantsSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(pantsSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_pants.png").getImage();
					break;
					
				// ITEM TYPE: Boots
				case 4:
					bootsSlot = slotLabels[i];
					bootsSlot.setBounds(101, 273, 32, 32);
					bootsSlot.setOpaque(true);
					bootsSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(bootsSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_boots.png").getImage();
					break;
		
				// ITEM TYPE: Necklace
				case 5:
					// Right column at x 198: shield at y 113, necklace 184, rings at 224 and 264.
					necklaceSlot = slotLabels[i];
					necklaceSlot.setBounds(198, 184, 32, 32);
					necklaceSlot.setOpaque(true);
					necklaceSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(necklaceSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_necklace.png").getImage();
					break;
	
				// ITEM TYPE: First ring
				case 6:
					ringSlot = slotLabels[i];
					ringSlot.setBounds(198, 224, 32, 32);
					ringSlot.setOpaque(true);
					ringSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(ringSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_ring.png").getImage();
					break;
					
				// ITEM TYPE: Second ring
				case 7:
					secondRingSlot = slotLabels[i];
					secondRingSlot.setBounds(198, 264, 32, 32);
					secondRingSlot.setOpaque(true);
					secondRingSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(secondRingSlot);
					// Loads the same ring overlay file as slot 6, so both ring slots differ only
					// in position.
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_ring.png").getImage();
					break;
					
				// ITEM TYPE: Belt
				case 8:
					beltSlot = slotLabels[i];
					beltSlot.setBounds(101, 164, 32, 32);
					beltSlot.setOpaque(true);
					beltSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(beltSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_belt.png").getImage();
					break;
					
				// ITEM TYPE: Shield
				case 9:
					shieldSlot = slotLabels[i];
					shieldSlot.setBounds(198, 113, 32, 32);
					shieldSlot.setOpaque(true);
					shieldSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(shieldSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_shield.png").getImage();
					break;
					
				// ITEM TYPE: Weapon
				case 10:
					weaponSlot = slotLabels[i];
					// Weapon sits apart from the three columns, near the top left at 25, 65.
					weaponSlot.setBounds(25, 65, 32, 32);
					weaponSlot.setOpaque(true);
					weaponSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(weaponSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_sword.png").getImage();
					break;
					
				// ITEM TYPE: Costume
				case 11:
					costumeSlot = slotLabels[i];
					costumeSlot.setBounds(12, 184, 32, 32);
					costumeSlot.setOpaque(true);
					costumeSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(costumeSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_costume.png").getImage();
					break;
				
				// ITEM TYPE: Mount
				case 12:
					mountSlot = slotLabels[i];
					mountSlot.setBounds(12, 224, 32, 32);
					mountSlot.setOpaque(true);
					mountSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(mountSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_mount.png").getImage();
					break;
				
				// ITEM TYPE: Pet
				case 13:
					petSlot = slotLabels[i];
					petSlot.setBounds(12, 264, 32, 32);
					petSlot.setOpaque(true);
					petSlot.setBackground(ClientFrame.backgroundColor);
					equipmentPanel.add(petSlot);
					slotOverlayImages[i] = (BufferedImage)
						ImageLoader.getInstance().load("res/images/gui/gui_overlay_pet.png").getImage();
					break;
					
				// UNKNOWN ITEM TYPE
				default:
					// Reached only if i falls outside 0 to 13, which the loop bound of 14
					// excludes.
					Launcher.logger.error("Something is wrong with the character screen equipment slots.");
					break;

			}

		}
		
		// Set the layout of the rivals frame
		this.setLayout(new BorderLayout());
	    
	    // Load the equipment panel onto the frame
	    this.add(equipmentPanel, BorderLayout.WEST);
	    
	    // Load the character panel onto the rivals frame
	    this.add(characterPanel, BorderLayout.WEST);
	    
	    // HOLDS THE TOOLTIP
		tooltipLabel = new JLabel("");
		// Tooltip row at 3,317, 246 wide and 18 high, ending at x 249 and y 335, inside the 252 by
		// 340 character panel and clear of the 313-high image.
		tooltipLabel.setSize(new Dimension(246, 18));
		tooltipLabel.setPreferredSize(new Dimension(246, 18));
		// Bold 13-point game font centered across the row; the text is rebuilt each time the mouse
		// enters a filled slot.
		tooltipLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13f));
		tooltipLabel.setForeground(ClientFrame.colorNone);
		tooltipLabel.setHorizontalAlignment(SwingConstants.CENTER);
		tooltipLabel.setBounds(3, 317, 246, 18);
		characterPanel.add(tooltipLabel);
	    
	    // CREATE THE STATS PANEL
        centerPanel = new JPanel();
        // CENTER takes the width the west panel leaves; with the frame at 520 and the west panel
        // preferring 252, about 268 pixels.
        this.add(centerPanel, BorderLayout.CENTER);
        // Region gaps of 2 pixels, though only CENTER is filled.
        centerPanel.setLayout(new BorderLayout(2, 2));
        
        statsPanel = new JPanel();
        centerPanel.add(statsPanel, BorderLayout.CENTER);
        statsPanel.setBackground(ClientFrame.backgroundColor);
        statsPanel.setForeground(ClientFrame.colorNone);
        // One-pixel black line border with rounded corners.
        statsPanel.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        GridBagLayout theLayout2 = new GridBagLayout();
        // Column 0 holds east-anchored captions, column 1 is a gap of at least 1 pixel, column 2
        // holds values at least 80 wide; equal column weights share any extra width.
        theLayout2.columnWidths = new int[] {20, 1, 80};
        // Ten rows with zero minimum height; weights of 1.0 on rows 7 and 9 give them all spare
        // height, so the trade row and the empty last row stretch while the other rows keep their
        // natural height. Row 5 holds nothing.
        theLayout2.rowHeights = new int[10];
        theLayout2.columnWeights = new double[] {1.0, 1.0, 1.0};
        theLayout2.rowWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 1.0};
        statsPanel.setLayout(theLayout2);
        
        // RANK NAME AND STATUS LABELS
        JPanel panel1 = new JPanel();
        // Top row: name, rank and status flow left to right in one panel; nameLabel keeps the
        // default font while rank and status use the plain 16-point game font.
        panel1.setBackground(ClientFrame.backgroundColor);
        rankLabel = new JLabel("");
        rankLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16f));
        statusLabel = new JLabel("");
        statusLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16f));
        nameLabel = new JLabel("");
        panel1.add(nameLabel);
        panel1.add(rankLabel);
        panel1.add(statusLabel);
        // Spans columns 0 to 2 in row 0 with a 5-pixel bottom inset, the spacing used by every row
        // below.
        GridBagConstraints gbc_panel = new GridBagConstraints();
        gbc_panel.insets = new Insets(0, 0, 5, 0);
        gbc_panel.gridx = 0;
        gbc_panel.gridy = 0;
        gbc_panel.gridwidth = 3;
        statsPanel.add(panel1, gbc_panel);
        
        // HORIZONTAL LINE
        JSeparator separator1 = new JSeparator();
        // Separator in row 1 stretches across all three columns because fill is HORIZONTAL;
        // without it it would keep its narrow preferred width.
        separator1.setBackground(Color.BLACK);
        separator1.setForeground(Color.LIGHT_GRAY);
        GridBagConstraints gbc_separator1 = new GridBagConstraints();
        gbc_separator1.insets = new Insets(0, 0, 5, 0);
        gbc_separator1.gridx = 0;
        gbc_separator1.gridy = 1;
        gbc_separator1.gridwidth = 3;
        gbc_separator1.fill = GridBagConstraints.HORIZONTAL;
        statsPanel.add(separator1, gbc_separator1);
        
        // LEVEL
        JLabel levelLabel = new JLabel(ClientFrame.localize("rivalsframe_level_text"));
		// Row 2: bold caption anchored east in column 0 and plain value in column 2; the 5-pixel
		// right inset keeps the caption off the gap column.
		levelLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13f));
		levelLabel.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_label5 = new GridBagConstraints();
		gbc_label5.anchor = GridBagConstraints.EAST;
		gbc_label5.insets = new Insets(0, 0, 5, 5);
		gbc_label5.gridx = 0;
		gbc_label5.gridy = 2;
		statsPanel.add(levelLabel, gbc_label5);
		levelValue = new JLabel("0");
		levelValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13f));
		levelValue.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_label6 = new GridBagConstraints();
		gbc_label6.insets = new Insets(0, 0, 5, 0);
		gbc_label6.gridx = 2;
		gbc_label6.gridy = 2;
		statsPanel.add(levelValue, gbc_label6);
		
		// PVP KILLS
        JLabel arenaKillsLabel = new JLabel(ClientFrame.localize("rivalsframe_arenakills_text"));
		// Row 3 repeats the caption and value pattern for arena kills; the value's font and color
		// are set after adding, which still applies because nothing is shown yet.
		arenaKillsLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13f));
		arenaKillsLabel.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_arenaKillsLabel = new GridBagConstraints();
		gbc_arenaKillsLabel.anchor = GridBagConstraints.EAST;
		gbc_arenaKillsLabel.insets = new Insets(0, 0, 5, 5);
		gbc_arenaKillsLabel.gridx = 0;
		gbc_arenaKillsLabel.gridy = 3;
		statsPanel.add(arenaKillsLabel, gbc_arenaKillsLabel);
		arenaKillsValue = new JLabel("10");
		GridBagConstraints gbc_label7 = new GridBagConstraints();
		gbc_label7.insets = new Insets(0, 0, 5, 0);
		gbc_label7.gridx = 2;
		gbc_label7.gridy = 3;
		statsPanel.add(arenaKillsValue, gbc_label7);
		arenaKillsValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13f));
		arenaKillsValue.setForeground(ClientFrame.colorNone);
		
		// PVP DEATHS
        JLabel arenaDeathsLabel = new JLabel(ClientFrame.localize("rivalsframe_arenadeaths_text"));
		// Row 4 repeats the same pattern for arena deaths.
		arenaDeathsLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13f));
		arenaDeathsLabel.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_arenaDeathsLabel = new GridBagConstraints();
		gbc_arenaDeathsLabel.anchor = GridBagConstraints.EAST;
		gbc_arenaDeathsLabel.insets = new Insets(0, 0, 5, 5);
		gbc_arenaDeathsLabel.gridx = 0;
		gbc_arenaDeathsLabel.gridy = 4;
		statsPanel.add(arenaDeathsLabel, gbc_arenaDeathsLabel);
		arenaDeathsValue = new JLabel("10");
		GridBagConstraints gbc_label8 = new GridBagConstraints();
		gbc_label8.insets = new Insets(0, 0, 5, 0);
		gbc_label8.gridx = 2;
		gbc_label8.gridy = 4;
		statsPanel.add(arenaDeathsValue, gbc_label8);
		arenaDeathsValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13f));
		arenaDeathsValue.setForeground(ClientFrame.colorNone);
		
		// FRIEND BUTTONS PANEL
		JPanel panel2 = new JPanel();
		((FlowLayout) panel2.getLayout()).setVgap(2);
		((FlowLayout) panel2.getLayout()).setHgap(2);
		// Row 6 holds the friend buttons, spanning all columns and filling both ways; the
		// FlowLayout casts above rely on a new JPanel defaulting to FlowLayout, here with 2-pixel
		// gaps.
		GridBagConstraints gbc_panel2 = new GridBagConstraints();
		gbc_panel2.gridwidth = 3;
		gbc_panel2.insets = new Insets(0, 0, 5, 5);
		gbc_panel2.fill = GridBagConstraints.BOTH;
		gbc_panel2.gridx = 0;
		gbc_panel2.gridy = 6;
		statsPanel.add(panel2, gbc_panel2);
		
		// TRADE BUTTONS PANEL
		JPanel panel3 = new JPanel();
		((FlowLayout) panel3.getLayout()).setVgap(2);
		((FlowLayout) panel3.getLayout()).setHgap(2);
		// Row 7, which has vertical weight, holds the four trade buttons and shares spare height
		// with the empty row 9.
		GridBagConstraints gbc_panel3 = new GridBagConstraints();
		gbc_panel3.gridwidth = 3;
		gbc_panel3.insets = new Insets(0, 0, 5, 5);
		gbc_panel3.fill = GridBagConstraints.BOTH;
		gbc_panel3.gridx = 0;
		gbc_panel3.gridy = 7;
		statsPanel.add(panel3, gbc_panel3);
		
		// ADD FRIEND BUTTON
		button_addfriend = new JButton(ClientFrame.localize("rivalsframe_button_addfriend_text"));
		button_addfriend.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13f));
		// Add, start and accept buttons use positiveColor text; remove, cancel and reject use
		// negativeColor, all on the client background color.
		button_addfriend.setForeground(ClientFrame.positiveColor);
		button_addfriend.setBackground(ClientFrame.backgroundColor);
		// Every button's listener is constructed with this frame as its only argument.
		button_addfriend.addActionListener(new AddFriendListener(this));
		panel2.add(button_addfriend);
		
		// REMOVE FRIEND BUTTON
		button_removefriend = new JButton(ClientFrame.localize("rivalsframe_button_removefriend_text"));
		button_removefriend.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13f));
		button_removefriend.setForeground(ClientFrame.negativeColor);
		button_removefriend.setBackground(ClientFrame.backgroundColor);
		button_removefriend.addActionListener(new RemoveFriendListener(this));
		panel2.add(button_removefriend);
		
		// START TRADE BUTTON
		button_starttrade = new JButton(ClientFrame.localize("rivalsframe_button_starttrade_text"));
		button_starttrade.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13f));
		button_starttrade.setForeground(ClientFrame.positiveColor);
		button_starttrade.setBackground(ClientFrame.backgroundColor);
		button_starttrade.addActionListener(new StartTradeListener(this));
		panel3.add(button_starttrade);
		
		// CANCEL TRADE BUTTON
		button_canceltrade = new JButton(ClientFrame.localize("rivalsframe_button_canceltrade_text"));
		button_canceltrade.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13f));
		button_canceltrade.setForeground(ClientFrame.negativeColor);
		button_canceltrade.setBackground(ClientFrame.backgroundColor);
		button_canceltrade.addActionListener(new CancelTradeListener(this));
		panel3.add(button_canceltrade);
		
		// ACCEPT TRADE BUTTON
		button_accepttrade = new JButton(ClientFrame.localize("rivalsframe_button_accepttrade_text"));
		button_accepttrade.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13f));
		button_accepttrade.setForeground(ClientFrame.positiveColor);
		button_accepttrade.setBackground(ClientFrame.backgroundColor);
		button_accepttrade.addActionListener(new AcceptTradeListener(this));
		panel3.add(button_accepttrade);
		
		// REJECT TRADE BUTTON
		button_rejecttrade = new JButton(ClientFrame.localize("rivalsframe_button_rejecttrade_text"));
		button_rejecttrade.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13f));
		button_rejecttrade.setForeground(ClientFrame.negativeColor);
		button_rejecttrade.setBackground(ClientFrame.backgroundColor);
		button_rejecttrade.addActionListener(new RejectTradeListener(this));
		panel3.add(button_rejecttrade);
		
        // Pairs with the start message, bracketing the whole construction in the debug log.
        Launcher.logger.debug("***END*** Rivals Frame"); // DEBUG
	}
}
/**
* @note \endcond
*/
