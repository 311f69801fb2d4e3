/*
 * Builds the marketplace screen as one tabbed Swing panel and keeps every widget and piece of
 * screen state in static fields, so listener classes and the static tooltip routine can reach them
 * without holding an instance. The constructor creates 25 clickable listing cells in a fixed grid,
 * the currency buttons and price entry, three category trees side by side, and a buy tab plus a
 * list tab, then queues a refresh task on the event dispatch thread. showTooltip takes one cell
 * index, reads that index from the parallel per-field label arrays, and fills, colors and
 * positions one of three shared popups chosen by the cell's type text W, A or I. groupIndexOf maps
 * a translated category name back to its group number by probing numbered localization keys in
 * order.
 */
package com.bradetec.game.ui;

import static com.bradetec.game.client.ClientFrame.*;
import static com.bradetec.game.helper.TooltipLabels.*;

import com.bradetec.game.client.Launcher;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.PatternLimitedDocument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.MatteBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

/**
 * Extends JPanel so the whole marketplace can be added to another container as one component.
 * Nearly all of its state is class-wide, so building a second instance reassigns every static
 * field below, and the widgets of the earlier instance stop being the ones that other code reaches
 * through these fields.
 */
public final class MarketplaceFrame extends JPanel {

  /**
   * Holds the buy and list tabs. Like most fields here it is public and static, so any class can
   * reach the tab pane without a reference to the panel.
   */
  public static JTabbedPane tabs;
  /**
   * Root of the buy tab: the tree row sits at north, centerPanel in the middle and southPanel at
   * the bottom, and the whole panel is wrapped in a ScrollPane before it becomes a tab.
   */
  private static JPanel contentPanel;
  /**
   * Hosts the three category trees in one row of a three-column grid bag layout, at gridx 0, 1 and
   * 2.
   */
  private static JPanel treePanel;
  /**
   * The constructor leaves it empty apart from a black background and a zero-gap BorderLayout;
   * because it is public, content can be placed in it from outside.
   */
  public static JPanel centerPanel;
  private static JPanel southPanel;
  public static JLabel messageLabel;

  public static JTable listingTable;
  public static JLabel[] slotNameLabels;
  public static JLabel[] slotTypes;
  /**
   * Only getImage is read from these icons; showTooltip wraps the image in a fresh ImageIcon for
   * the popup icon each time.
   */
  public static ImageIcon[] slotIcons;
  public static TextLabel[] slotItemNames;
  /**
   * Parsed as an int and compared with each Rarity value; it is also compared with the enhancement
   * number to decide whether the rarity color overrides the enhancement color.
   */
  public static JLabel[] slotRarities;
  /**
   * Compared with the exact text 1; any other text adds a marker such as " 3*" inside the rarity
   * prefix of non-common names in the W and A popups.
   */
  public static JLabel[] slotQuantities;
  public static TextLabel[] slotDescriptions;
  public static JLabel[] slotCosts;
  public static JLabel[] slotStatA;
  public static JLabel[] slotStatB;
  public static JLabel[] slotStatC;
  public static JLabel[] slotStatD;
  public static JLabel[] slotStatE;
  public static JLabel[] slotStatF;
  public static JLabel[] slotSellers;
  /**
   * In the W popup this text is both the weapon class shown and the first argument to
   * getSkillRequirementMetColor for the skill requirement color.
   */
  public static JLabel[] slotStatG;
  public static JLabel[] slotStatH;
  public static JLabel[] slotStatI;
  public static JLabel[] slotStatJ;
  public static JLabel[] slotMinDamage;
  public static JLabel[] slotMaxDamage;
  /**
   * Parsed as an int and divided by 1000.0 to form the divisor of the W popup's per-second figure.
   */
  public static JLabel[] slotDelay;
  /**
   * Averaged with slotMaxBonus and added to the base damage average. A text of 0 keeps the
   * elemental minimum hit label from taking the enhancement color.
   */
  public static JLabel[] slotMinBonus;
  public static JLabel[] slotMaxBonus;
  public static JLabel[] slotLevel;
  public static JLabel[] slotWeight;
  public static JLabel[] slotAttackA;
  public static JLabel[] slotAttackB;
  public static JLabel[] slotAttackC;
  public static JLabel[] slotAttackD;
  public static JLabel[] slotAttackE;
  public static JLabel[] slotAttackF;
  public static JLabel[] slotAttackG;
  public static JLabel[] slotAttackH;
  public static JLabel[] slotAttackI;
  public static JLabel[] slotAttackJ;
  /**
   * Compared as text in showTooltip: the W popup treats 0.0 as zero here and for slotAttackL,
   * while the A popup tests slotAttackI and slotAttackJ against 0. A non-zero text lets the rarity
   * color reach the matching hit or armor labels.
   */
  public static JLabel[] slotAttackK;
  public static JLabel[] slotAttackL;
  public static JLabel[] slotAttackM;
  public static JLabel[] slotAttackN;
  public static JLabel[] slotAttackO;
  public static JLabel[] slotAttackP;
  public static JLabel[] slotValue;
  /**
   * Read as yes or no text. When both this and slotBound read exactly no, the popup icon gets the
   * plain etched border, otherwise the highlight border.
   */
  public static JLabel[] slotTradeable;
  public static JLabel[] slotBound;
  /**
   * The text 0 means no enhancement label; any other value is parsed, shown with a plus sign and
   * passed to lowTierColor to tint the enhancement and hit or armor labels.
   */
  public static JLabel[] slotEnhancement;
  public static JLabel[] slotPetLevel;
  /**
   * Appended to armorpopup_pet_bonus_ to build a localization key; the exact text ??? is mapped to
   * the QUESTIONMARK key instead, with backslashes stripped from the result.
   */
  public static JLabel[] slotPetBonusKey;
  public static JLabel[] slotPetStatA;
  public static JLabel[] slotPetStatB;
  /**
   * The pet experience triple: minimum, current and maximum are parsed as ints and drive the A
   * popup's progress bar.
   */
  public static JLabel[] slotPetXpMin;
  public static JLabel[] slotPetXpCurrent;
  public static JLabel[] slotPetXpMax;

  /**
   * Six column titles for the buy listing table. localize runs once, during class initialization,
   * so these texts stay fixed for the life of the class.
   */
  public static String[] marketHeaders = {
      localize("marketplaceframe_buy_header_icon_text"),
      localize("marketplaceframe_buy_header_name_text"),
      localize("marketplaceframe_buy_header_price_text"),
      localize("marketplaceframe_buy_header_sellername_text"),
      localize("marketplaceframe_buy_header_listingtime_text"),
      localize("marketplaceframe_buy_header_action_text")};
  /**
   * Read from the MARKETPLACE_FRAME_ALPHA setting by the constructor. Float.parseFloat throws
   * NullPointerException if the property is missing and NumberFormatException if it is not a
   * number, either of which aborts construction.
   */
  public static float frameAlpha;
  public static boolean listingsReady = true;

  /**
   * Root nodes and trees for the three category groups; the roots take their labels from
   * marketplaceframe_group_1, group_18 and group_67, the numbers groupIndexOf returns for those
   * names when no lower group has the same text.
   */
  public static DefaultMutableTreeNode buyRootNode;
  public static JTree buyTree;
  public static DefaultMutableTreeNode listRootNode;
  public static JTree listTree;
  public static DefaultMutableTreeNode historyRootNode;
  public static JTree historyTree;

  /**
   * Start values: -1 lies outside the slot indices 0 to 24 that the constructor creates, while the
   * page, sort and filter indices start at zero.
   */
  public static int selectedIndex = -1;
  public static int pageIndex = 0;
  public static int sortIndex = 0;
  public static int filterIndex = 0;
  public static int hoverIndex = -1;
  public static String selectedCategory = "none";

  /**
   * The 25 clickable cells of the grid. Each is a JLabel that shows slotImages at the same index
   * and carries its index as its component name.
   */
  public static JLabel[] slotPanels;
  /**
   * Parallel arrays of 25 entries each, all allocated and filled by the constructor with empty
   * labels, or with the tile-0 image for slotImages, so index i across every array describes one
   * grid cell.
   */
  public static JLabel[] slotLabels;
  public static ImageIcon[] slotImages;
  public static TextLabel[] slotGraphics;
  public static JLabel[] slotTitleLabels;
  public static JLabel[] slotPriceLabels;
  public static TextLabel[] slotSpriteGraphics;
  public static JLabel[] slotSubLabelA;
  public static JLabel[] slotSubLabelB;
  public static JLabel[] slotSubLabelC;
  public static JLabel[] slotSubLabelD;
  public static JLabel[] slotSubLabelE;
  public static JLabel[] slotSubLabelF;
  public static JLabel[] slotSubLabelG;
  public static JLabel[] slotSubLabelH;
  public static JLabel[] slotSubLabelI;
  public static JLabel[] slotSubLabelJ;
  public static JLabel[] slotSubLabelK;
  public static JLabel[] slotSubLabelL;
  public static JLabel[] slotSubLabelM;
  public static JLabel[] slotSubLabelN;
  public static JLabel[] slotSubLabelO;
  public static JLabel[] slotSubLabelP;
  public static JLabel[] slotSubLabelQ;
  public static JLabel[] slotSubLabelR;
  public static JLabel[] slotSubLabelS;
  public static JLabel[] slotSubLabelT;
  public static JLabel[] slotSubLabelU;
  public static JLabel[] slotSubLabelV;
  public static JLabel[] slotSubLabelW;
  public static JLabel[] slotSubLabelX;
  public static JLabel[] slotSubLabelY;
  public static JLabel[] slotSubLabelZ;
  public static JLabel[] slotSubLabelAa;
  public static JLabel[] slotSubLabelAb;
  public static JLabel[] slotSubLabelAc;
  public static JLabel[] slotSubLabelAd;
  public static JLabel[] slotSubLabelAe;
  public static JLabel[] slotSubLabelAf;
  public static JLabel[] slotSubLabelAg;
  public static JLabel[] slotSubLabelAh;
  public static JLabel[] slotSubLabelAi;
  public static JLabel[] slotSubLabelAj;
  public static JLabel[] slotSubLabelAk;
  public static JLabel[] slotSubLabelAl;
  public static JLabel[] slotSubLabelAm;
  public static JLabel[] slotSubLabelAn;
  public static JLabel[] slotSubLabelAo;
  public static JLabel[] slotSubLabelAp;
  public static JLabel[] slotSubLabelAq;
  public static JLabel[] slotSubLabelAr;
  public static JLabel[] slotSubLabelAs;

  /**
   * Built by the constructor as a vertical black box. The constructor does not place it or the
   * controls below into the tab pane, so whichever code shows them has to add them.
   */
  public static JPanel buyPanel;
  /**
   * Fixed at 180 by 180 through minimum, maximum and preferred size, so surrounding layouts cannot
   * stretch or shrink the slot grid.
   */
  public static JPanel slotGridPanel;
  public static JPanel coinButtonPanel;
  public static JPanel pricePanel;

  public static JLabel noSelectionLabel;
  public static JLabel feeLabel;
  public static JLabel feeTermsLabel;
  /**
   * Price entry restricted by its document to digits, so its text has no sign, separator or
   * decimal point.
   */
  public static JTextField priceField;
  public static JButton coinsButton;
  public static JButton rubyButton;
  public static JButton diamondButton;
  public static JButton listButton;

  /**
   * Two-pixel border in colorMet on every side, kept as one shared instance; a Swing border can be
   * set on many components at once.
   */
  public static Border selectedBorder = new MatteBorder(2, 2, 2, 2, colorMet);

  /* Current Listings */
  public static String[] currentListingHeaders =
      {localize("marketplaceframe_list_current_header_name_text"),
          localize("marketplaceframe_list_current_header_price_text"),
          localize("marketplaceframe_list_current_header_soldtime_text")};
  /**
   * Like marketHeaders, the three column titles above are localized once at class load.
   */
  public static JTable currentListingTable;

  /* History Listings */
  public static String[] historyHeaders =
      {localize("marketplaceframe_list_history_header_name_text"),
          localize("marketplaceframe_list_history_header_price_text"),
          localize("marketplaceframe_list_history_header_soldtime_text")};
  public static JTable historyTable;

  /**
   * Starts at slot 0, unlike selectedIndex, which starts at -1.
   */
  public static int selectedSlot = 0;

  /**
   * Queues a new MarketplaceRefreshTask on the event dispatch thread and returns at once. Each
   * call queues another task, so several calls before the queue drains run the task several times.
   */
  public static void refreshLater() {
    SwingUtilities.invokeLater(new MarketplaceRefreshTask());
  }

  /**
   * Builds every widget and assigns the static fields in place. Code that reads slotPanels, the
   * trees, the tabs or the price controls needs this constructor to have run first, since those
   * are only created here.
   */
  public MarketplaceFrame() {
    Launcher.logger.debug("**START** Marketplace Frame");

    // Vertical box layout stacks the children added to buyPanel from top to bottom.
    buyPanel = new JPanel();
    buyPanel.setLayout(new BoxLayout(buyPanel, BoxLayout.Y_AXIS));
    buyPanel.setBackground(blackColor);

    // Centered bold 14-point label on black; setOpaque is required, or the black background would
    // not be painted.
    noSelectionLabel = new JLabel(localize("marketplaceframe_list_noselection_text"),
        JLabel.CENTER);
    noSelectionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    noSelectionLabel.setFont(gameFont.deriveFont(Font.BOLD, 14f));
    noSelectionLabel.setOpaque(true);
    noSelectionLabel.setBackground(blackColor);
    noSelectionLabel.setForeground(colorNone);

    // Local border for the slot cells. showTooltip's etchedBorder is a statically imported field
    // of the same name, because this local is out of scope in a static method.
    Border etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);

    // Flow layout with zero gaps packs the cells edge to edge and wraps them into rows inside the
    // fixed 180-pixel width.
    slotGridPanel = new JPanel();
    slotGridPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
    slotGridPanel.setMinimumSize(new Dimension(180, 180));
    slotGridPanel.setMaximumSize(new Dimension(180, 180));
    slotGridPanel.setPreferredSize(new Dimension(180, 180));

    // Horizontal row holding the currency label followed by the coin, ruby and diamond buttons, in
    // that order.
    coinButtonPanel = new JPanel();
    coinButtonPanel.setLayout(new BoxLayout(coinButtonPanel, BoxLayout.X_AXIS));
    coinButtonPanel.setBackground(blackColor);

    JLabel currencyLabel = new JLabel(localize("marketplaceframe_list_currency_text"), JLabel.CENTER);
    currencyLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    currencyLabel.setFont(gameFont.deriveFont(Font.BOLD, 14f));
    currencyLabel.setOpaque(true);
    currencyLabel.setBackground(blackColor);
    currencyLabel.setForeground(colorNone);
    coinButtonPanel.add(currencyLabel);

    // Each currency button gets its own mouse listener built with this panel. Size is pinned
    // through maximum, preferred and current size, since BoxLayout reads the maximum and preferred
    // sizes when it lays out the row.
    coinsButton = new JButton();
    coinsButton.addMouseListener(new CoinButtonListener(this));
    coinsButton.setMaximumSize(new Dimension(35, 35));
    coinsButton.setPreferredSize(new Dimension(35, 35));
    coinsButton.setSize(new Dimension(35, 35));
    // The icon comes from GifLoader even though the file is a PNG; the same loader is used for all
    // three currency buttons.
    coinsButton.setIcon(GifLoader.getInstance().load("res/images/item/item_coins.png"));
    coinButtonPanel.add(coinsButton);

    rubyButton = new JButton();
    rubyButton.addMouseListener(new RubyCurrencyListener(this));
    rubyButton.setMaximumSize(new Dimension(35, 35));
    rubyButton.setPreferredSize(new Dimension(35, 35));
    rubyButton.setSize(new Dimension(35, 35));
    rubyButton.setIcon(GifLoader.getInstance().load("res/images/item/item_gem_ruby.png"));
    coinButtonPanel.add(rubyButton);

    diamondButton = new JButton();
    diamondButton.addMouseListener(new DiamondCurrencyListener(this));
    diamondButton.setMaximumSize(new Dimension(35, 35));
    diamondButton.setPreferredSize(new Dimension(35, 35));
    diamondButton.setSize(new Dimension(35, 35));
    diamondButton.setIcon(GifLoader.getInstance().load("res/images/item/item_gem_diamond.png"));
    coinButtonPanel.add(diamondButton);

    // Horizontal row with the localized price caption followed by the price field.
    pricePanel = new JPanel();
    pricePanel.setLayout(new BoxLayout(pricePanel, BoxLayout.X_AXIS));
    pricePanel.setBackground(blackColor);
    JLabel priceLabel = new JLabel(localize("marketplaceframe_list_price_text"), JLabel.CENTER);
    priceLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    priceLabel.setFont(gameFont.deriveFont(Font.BOLD, 14f));
    priceLabel.setOpaque(true);
    priceLabel.setBackground(blackColor);
    priceLabel.setForeground(colorNone);
    pricePanel.add(priceLabel);
    priceField = new JTextField();
    priceField.setFont(gameFont.deriveFont(Font.PLAIN, 12f));
    priceField.setMargin(new Insets(2, 5, 2, 2));
    priceField.setPreferredSize(new Dimension(150, 20));
    priceField.setMaximumSize(new Dimension(150, 20));
    priceField.setBackground(backgroundColor);
    priceField.setForeground(colorNone);
    priceField.setCaretColor(colorNone);
    // The document gets 9 and the pattern [0-9]*, which matches only digits. If 9 is a length cap,
    // the largest entry, 999999999, still fits in an int.
    priceField.setDocument(new PatternLimitedDocument(9, "[0-9]*"));
    priceField.setColumns(10);
    pricePanel.add(priceField);

    // The fee amount is fixed text appended after the localized prefix with two spaces; it is not
    // computed from the price typed in.
    feeLabel = new JLabel(localize("marketplaceframe_list_fee_text") + "  1000 gold", JLabel.CENTER);
    feeLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    feeLabel.setFont(gameFont.deriveFont(Font.BOLD, 14f));
    feeLabel.setOpaque(true);
    feeLabel.setBackground(blackColor);
    feeLabel.setForeground(colorNone);

    feeTermsLabel =
        new JLabel(localize("marketplaceframe_list_feeterms_text"), JLabel.CENTER);
    feeTermsLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    feeTermsLabel.setFont(gameFont.deriveFont(Font.BOLD, 14f));
    feeTermsLabel.setOpaque(true);
    feeTermsLabel.setBackground(blackColor);
    feeTermsLabel.setForeground(colorNone);

    // Centered in a vertical box through CENTER_ALIGNMENT; the submit action comes from
    // ListingSubmitListener, built with this panel.
    listButton = new JButton(localize("marketplaceframe_list_list_button_text"));
    listButton.setAlignmentX(Component.CENTER_ALIGNMENT);
    listButton.addMouseListener(new ListingSubmitListener(this));

    // Queued, not run: invokeLater defers the task until the current event finishes, so when this
    // constructor runs on the event dispatch thread, the task sees the slot arrays, trees and tabs
    // built below.
    refreshLater();

    // Each array holds exactly 25 entries. The loop below fills indices 0 to 24, and any caller
    // passing an index outside that range gets ArrayIndexOutOfBoundsException.
    MarketplaceFrame.slotPanels = new JLabel[25];
    MarketplaceFrame.slotLabels = new JLabel[25];
    MarketplaceFrame.slotImages = new ImageIcon[25];
    MarketplaceFrame.slotGraphics = new TextLabel[25];
    MarketplaceFrame.slotTitleLabels = new JLabel[25];
    MarketplaceFrame.slotPriceLabels = new JLabel[25];
    MarketplaceFrame.slotSpriteGraphics = new TextLabel[25];
    MarketplaceFrame.slotSubLabelA = new JLabel[25];
    MarketplaceFrame.slotSubLabelB = new JLabel[25];
    MarketplaceFrame.slotSubLabelC = new JLabel[25];
    MarketplaceFrame.slotSubLabelD = new JLabel[25];
    MarketplaceFrame.slotSubLabelE = new JLabel[25];
    MarketplaceFrame.slotSubLabelF = new JLabel[25];
    MarketplaceFrame.slotSubLabelG = new JLabel[25];
    MarketplaceFrame.slotSubLabelH = new JLabel[25];
    MarketplaceFrame.slotSubLabelI = new JLabel[25];
    MarketplaceFrame.slotSubLabelJ = new JLabel[25];
    MarketplaceFrame.slotSubLabelK = new JLabel[25];
    MarketplaceFrame.slotSubLabelL = new JLabel[25];
    MarketplaceFrame.slotSubLabelM = new JLabel[25];
    MarketplaceFrame.slotSubLabelN = new JLabel[25];
    MarketplaceFrame.slotSubLabelO = new JLabel[25];
    MarketplaceFrame.slotSubLabelP = new JLabel[25];
    MarketplaceFrame.slotSubLabelQ = new JLabel[25];
    MarketplaceFrame.slotSubLabelR = new JLabel[25];
    MarketplaceFrame.slotSubLabelS = new JLabel[25];
    MarketplaceFrame.slotSubLabelT = new JLabel[25];
    MarketplaceFrame.slotSubLabelU = new JLabel[25];
    MarketplaceFrame.slotSubLabelV = new JLabel[25];
    MarketplaceFrame.slotSubLabelW = new JLabel[25];
    MarketplaceFrame.slotSubLabelX = new JLabel[25];
    MarketplaceFrame.slotSubLabelY = new JLabel[25];
    MarketplaceFrame.slotSubLabelZ = new JLabel[25];
    MarketplaceFrame.slotSubLabelAa = new JLabel[25];
    MarketplaceFrame.slotSubLabelAb = new JLabel[25];
    MarketplaceFrame.slotSubLabelAc = new JLabel[25];
    MarketplaceFrame.slotSubLabelAd = new JLabel[25];
    MarketplaceFrame.slotSubLabelAe = new JLabel[25];
    MarketplaceFrame.slotSubLabelAf = new JLabel[25];
    MarketplaceFrame.slotSubLabelAg = new JLabel[25];
    MarketplaceFrame.slotSubLabelAh = new JLabel[25];
    MarketplaceFrame.slotSubLabelAi = new JLabel[25];
    MarketplaceFrame.slotSubLabelAj = new JLabel[25];
    MarketplaceFrame.slotSubLabelAk = new JLabel[25];
    MarketplaceFrame.slotSubLabelAl = new JLabel[25];
    MarketplaceFrame.slotSubLabelAm = new JLabel[25];
    MarketplaceFrame.slotSubLabelAn = new JLabel[25];
    MarketplaceFrame.slotSubLabelAo = new JLabel[25];
    MarketplaceFrame.slotSubLabelAp = new JLabel[25];
    MarketplaceFrame.slotSubLabelAq = new JLabel[25];
    MarketplaceFrame.slotSubLabelAr = new JLabel[25];
    MarketplaceFrame.slotSubLabelAs = new JLabel[25];

    // Fills index i of every parallel array before wiring the cell, so the listeners attached at
    // the end of an iteration find that cell's entries already created.
    for (int i = 0; i < 25; i++) {
      MarketplaceFrame.slotLabels[i] = new JLabel("");
      MarketplaceFrame.slotImages[i] = new ImageIcon();
      // Every slot starts with tile 0. The cast requires the loaded icon's image to be a
      // BufferedImage; any other image type throws ClassCastException here.
      MarketplaceFrame.slotImages[i].setImage(
          (BufferedImage) ImageLoader.getInstance().load("res/images/tiles/" + 0 + ".png").getImage());

      // Records the image path as the icon description, so the source of the current tile can be
      // read back later with getDescription.
      MarketplaceFrame.slotImages[i].setDescription("res/images/tiles/" + 0 + ".png");
      MarketplaceFrame.slotGraphics[i] = new TextLabel("");
      MarketplaceFrame.slotTitleLabels[i] = new JLabel("");
      MarketplaceFrame.slotPriceLabels[i] = new JLabel("");
      MarketplaceFrame.slotSpriteGraphics[i] = new TextLabel("");
      MarketplaceFrame.slotSubLabelA[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelB[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelC[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelD[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelE[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelF[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelG[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelH[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelI[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelJ[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelK[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelL[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelM[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelN[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelO[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelP[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelQ[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelR[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelS[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelT[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelU[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelV[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelW[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelX[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelY[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelZ[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAa[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAb[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAc[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAd[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAe[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAf[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAg[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAh[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAi[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAj[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAk[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAl[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAm[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAn[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAo[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAp[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAq[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAr[i] = new JLabel("");
      MarketplaceFrame.slotSubLabelAs[i] = new JLabel("");

      // The cell label shares the ImageIcon object in slotImages, so calling setImage on that icon
      // later changes what the cell shows after the next repaint.
      MarketplaceFrame.slotPanels[i] = new JLabel(MarketplaceFrame.slotImages[i]);
      // The name is the slot index as text, so code that receives the component from an event can
      // recover the index by parsing getName.
      MarketplaceFrame.slotPanels[i].setName(String.valueOf(i));
      MarketplaceFrame.slotPanels[i].setBorder(etchedBorder);
      MarketplaceFrame.slotPanels[i].setOpaque(true);
      // Every cell gets its own click listener and motion listener, each built with this panel, so
      // events from any cell reach the same panel state.
      MarketplaceFrame.slotPanels[i].addMouseListener(new ListingDetailsClickListener(this));
      MarketplaceFrame.slotPanels[i].addMouseMotionListener(new ListingMouseMotionAdapter(this));
      // Cells are added in index order, so flow layout places index 0 at the top left. With zero
      // gaps and a 180-pixel width, five cells fill a row when each cell is 36 pixels wide, giving
      // five rows for 25 cells.
      slotGridPanel.add(MarketplaceFrame.slotPanels[i]);

    }
    // Set before any JTree below is built, because a tree's UI reads these defaults when it is
    // installed. The change is global to the look and feel, so every tree created afterwards
    // anywhere in the application gets the plus and minus icons.
    UIManager.put("Tree.collapsedIcon", new ImageIcon(
        ImageLoader.getInstance().load("res/images/gui/gui_button_plus.png").getImage()));
    UIManager.put("Tree.expandedIcon", new ImageIcon(
        ImageLoader.getInstance().load("res/images/gui/gui_button_minus.png").getImage()));

    // Plain 14-point game font on the tab titles; the motion forwarder passes this panel so
    // tab-strip mouse movement can be handled with the panel's state.
    tabs = new JTabbedPane();
    tabs.setBackground(backgroundColor);
    tabs.setForeground(colorNone);
    tabs.addMouseMotionListener(new MarketplaceMotionForwarder(this));
    tabs.setFont(gameFont.deriveFont(Font.PLAIN, 14f));
    // Parsed once here; later changes to the setting are not picked up until a new instance is
    // built.
    frameAlpha = Float.parseFloat(settings.getProperty("MARKETPLACE_FRAME_ALPHA"));
    this.setLayout(new BorderLayout());
    contentPanel = new JPanel();
    contentPanel.setLayout(new BorderLayout(0, 0));
    treePanel = new JPanel();
    treePanel.setBackground(blackColor);
    // columnWeights has three entries, one per tree column at gridx 0, 1 and 2, so extra width is
    // split equally among the trees. columnWidths and rowHeights give zero minimums for the first
    // column and row.
    GridBagLayout gridBagLayout = new GridBagLayout();
    gridBagLayout.columnWidths = new int[] {0};
    gridBagLayout.rowHeights = new int[] {0};
    gridBagLayout.columnWeights = new double[] {1.0, 1.0, 1.0};
    gridBagLayout.rowWeights = new double[] {Double.MIN_VALUE};
    treePanel.setLayout(gridBagLayout);
    // The buy tree's root shows the text of marketplaceframe_group_1; child nodes are not added
    // here.
    MarketplaceFrame.buyRootNode = new DefaultMutableTreeNode(localize("marketplaceframe_group_1"));
    MarketplaceFrame.buyTree = new JTree(MarketplaceFrame.buyRootNode);
    // Single selection means at most one category node of the buy tree is selected at a time.
    MarketplaceFrame.buyTree.getSelectionModel()
        .setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    MarketplaceFrame.buyTree.setShowsRootHandles(true);
    MarketplaceFrame.buyTree.setFont(gameFont.deriveFont(Font.BOLD, 13f));
    MarketplaceFrame.buyTree.setBackground(blackColor);
    // Foreground is black like the background; the visible text color comes from the cell renderer
    // configured below.
    MarketplaceFrame.buyTree.setForeground(blackColor);
    MarketplaceFrame.buyTree.addMouseListener(new GroupTreePressListener(this));
    // Each JTree has its own renderer from its UI, so this one and the reassignments below
    // configure each tree separately. Null icons leave only text, and equal selected and
    // unselected backgrounds and text colors mean selection is not shown by color.
    DefaultTreeCellRenderer dtcr =
        (DefaultTreeCellRenderer) MarketplaceFrame.buyTree.getCellRenderer();
    dtcr.setLeafIcon(null);
    dtcr.setClosedIcon(null);
    dtcr.setOpenIcon(null);
    dtcr.setBackgroundNonSelectionColor(blackColor);
    dtcr.setBackgroundSelectionColor(blackColor);
    dtcr.setBorderSelectionColor(blackColor);
    dtcr.setTextSelectionColor(colorNone);
    dtcr.setTextNonSelectionColor(colorNone);


    // Anchored east with five pixels of space below and to the right; the three trees share this
    // pattern and differ only in gridx.
    GridBagConstraints gbc_tree_1 = new GridBagConstraints();
    gbc_tree_1.anchor = GridBagConstraints.EAST;
    gbc_tree_1.insets = new Insets(0, 0, 5, 5);
    gbc_tree_1.gridx = 0;
    gbc_tree_1.gridy = 0;
    treePanel.add(MarketplaceFrame.buyTree, gbc_tree_1);


    // listTree keeps the default selection model, which allows more than one node to be selected,
    // unlike buyTree.
    MarketplaceFrame.listRootNode = new DefaultMutableTreeNode(localize("marketplaceframe_group_18"));
    listTree = new JTree(listRootNode);
    listTree.setShowsRootHandles(true);
    listTree.setFont(gameFont.deriveFont(Font.BOLD, 13f));
    listTree.setBackground(blackColor);
    listTree.setForeground(blackColor);
    // Presses on this tree go to AltGroupTreePressListener rather than the buy tree's listener, so
    // both trees can react differently.
    listTree.addMouseListener(new AltGroupTreePressListener(this));
    dtcr = (DefaultTreeCellRenderer) listTree.getCellRenderer();
    dtcr.setLeafIcon(null);
    dtcr.setClosedIcon(null);
    dtcr.setOpenIcon(null);
    dtcr.setBackgroundNonSelectionColor(blackColor);
    dtcr.setBackgroundSelectionColor(blackColor);
    dtcr.setBorderSelectionColor(blackColor);
    dtcr.setTextSelectionColor(colorNone);
    dtcr.setTextNonSelectionColor(colorNone);
    GridBagConstraints gbc_tree_2 = new GridBagConstraints();
    gbc_tree_2.anchor = GridBagConstraints.EAST;
    gbc_tree_2.insets = new Insets(0, 0, 5, 5);
    gbc_tree_2.gridx = 1;
    gbc_tree_2.gridy = 0;
    treePanel.add(listTree, gbc_tree_2);


    // Third tree, rooted at group 67 and placed in the rightmost column; its presses go to
    // HistoryTreeListener.
    MarketplaceFrame.historyRootNode = new DefaultMutableTreeNode(localize("marketplaceframe_group_67"));
    historyTree = new JTree(historyRootNode);
    historyTree.setShowsRootHandles(true);
    historyTree.setFont(gameFont.deriveFont(Font.BOLD, 13f));
    historyTree.setBackground(blackColor);
    historyTree.setForeground(blackColor);
    historyTree.addMouseListener(new HistoryTreeListener(this));
    dtcr = (DefaultTreeCellRenderer) historyTree.getCellRenderer();
    dtcr.setLeafIcon(null);
    dtcr.setClosedIcon(null);
    dtcr.setOpenIcon(null);
    dtcr.setBackgroundNonSelectionColor(blackColor);
    dtcr.setBackgroundSelectionColor(blackColor);
    dtcr.setBorderSelectionColor(blackColor);
    dtcr.setTextSelectionColor(colorNone);
    dtcr.setTextNonSelectionColor(colorNone);
    GridBagConstraints gbc_tree_3 = new GridBagConstraints();
    gbc_tree_3.anchor = GridBagConstraints.EAST;
    gbc_tree_3.insets = new Insets(0, 0, 5, 5);
    gbc_tree_3.gridx = 2;
    gbc_tree_3.gridy = 0;
    treePanel.add(historyTree, gbc_tree_3);

    // Tree row at north takes its preferred height; the center area takes the remaining space of
    // the buy tab.
    contentPanel.add(treePanel, BorderLayout.NORTH);
    centerPanel = new JPanel();
    centerPanel.setBackground(blackColor);
    centerPanel.setLayout(new BorderLayout(0, 0));
    contentPanel.add(centerPanel, BorderLayout.CENTER);

    // Styled with the plain 14-point game font; the constructor does not place it in any
    // container.
    MarketplaceFrame.messageLabel = new JLabel("");
    MarketplaceFrame.messageLabel.setFont(gameFont.deriveFont(Font.PLAIN, 14f));
    MarketplaceFrame.messageLabel.setForeground(colorNone);

    // Bottom strip of the buy tab, holding a single label reading Test in default styling.
    southPanel = new JPanel();
    southPanel.add(new JLabel("Test"));
    contentPanel.add(southPanel, BorderLayout.SOUTH);

    // The buy tab scrolls the whole content panel; the viewport background is black so uncovered
    // areas match the panels.
    ScrollPane buyScroll = new ScrollPane(contentPanel);
    buyScroll.getViewport().setBackground(blackColor);
    tabs.addTab(localize("marketplaceframe_buy_tab_text"), null, buyScroll,
        localize("marketplaceframe_buy_tab_hover"));

    // The list tab's scroll content starts as a JLabel reading Default.
    ScrollPane listScroll = new ScrollPane(new JLabel("Default"));
    listScroll.getViewport().setBackground(blackColor);
    tabs.addTab(localize("marketplaceframe_list_tab_text"), null, listScroll,
        localize("marketplaceframe_list_tab_hover"));
    // Registered after both addTab calls, so the selection change from no tab to the first tab
    // during setup does not reach it.
    tabs.addChangeListener(new TabChangeListener(this));

    // The tab pane fills this panel's center, so it grows with whatever container holds the
    // marketplace.
    this.add(tabs, BorderLayout.CENTER);

    Launcher.logger.debug("***END*** Marketplace Frame");
  }

  public static void showTooltip(int i) {

    if (slotTypes[i].getText().equals("W")) {
      // Example: a quantity of 1 leaves this empty, while a quantity of 3 gives " 3*", which ends
      // up inside the rarity prefix of the name.
      String quantityString = "";
      if (!slotQuantities[i].getText().equals("1")) {
        quantityString = " " + slotQuantities[i].getText() + "*";
      }
      // Parses the rarity for each test and compares it with each Rarity value in turn. Common
      // shows the bare name without the quantity marker; the others prefix a localized rarity and
      // the marker, for example "(<rare text> 3*) Axe". An unmatched value leaves the name label
      // as the previous tooltip left it.
      if (Integer.parseInt(slotRarities[i].getText()) == Rarity.COMMON.getValue()) {
        characterPanel.nameLabel.setForeground(commonColor);
        characterPanel.nameLabel.setText(slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.UNCOMMON.getValue()) {
        characterPanel.nameLabel.setForeground(uncommonColor);
        characterPanel.nameLabel.setText("(" + localize("rarity_uncommon") + quantityString + ") "
            + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.RARE.getValue()) {
        characterPanel.nameLabel.setForeground(rareColor);
        characterPanel.nameLabel.setText("(" + localize("rarity_rare") + quantityString + ") "
            + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.UBER.getValue()) {
        characterPanel.nameLabel.setForeground(uberColor);
        characterPanel.nameLabel.setText("(" + localize("rarity_uber") + quantityString + ") "
            + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.LEGENDARY.getValue()) {
        characterPanel.nameLabel.setForeground(legendaryColor);
        characterPanel.nameLabel.setText("(" + localize("rarity_legendary") + quantityString + ") "
            + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.EVENT.getValue()) {
        characterPanel.nameLabel.setForeground(eventColor);
        characterPanel.nameLabel.setText("(" + localize("rarity_event") + quantityString + ") "
            + slotItemNames[i].getText());
      }
      // A fresh ImageIcon around the slot image, so the popup does not share the icon object with
      // the slot arrays.
      characterPanel.iconLabel.setIcon(new ImageIcon(slotIcons[i].getImage()));
      characterPanel.descriptionLabel.setText(slotDescriptions[i].getText());
      characterPanel.weightLabel.setText(weaponWeight + slotWeight[i].getText());
      characterPanel.requiredHeaderLabel.setText(weaponRequired);
      // Each requirement color compares the player's current stat text from CharacterFrame with
      // the slot's required text through getRequirementMetColor; the text shown is the required
      // value.
      characterPanel.requiredStrengthLabel
          .setForeground(getRequirementMetColor(CharacterFrame.strengthValue.getText(),
              slotStatA[i].getText()));
      characterPanel.requiredStrengthLabel.setText(weaponRequiredStrength + slotStatA[i].getText());
      characterPanel.requiredConstitutionLabel
          .setForeground(getRequirementMetColor(CharacterFrame.constitutionValue.getText(),
              slotStatB[i].getText()));
      characterPanel.requiredConstitutionLabel.setText(weaponRequiredConstitution + slotStatB[i].getText());
      characterPanel.requiredDexterityLabel
          .setForeground(getRequirementMetColor(CharacterFrame.dexterityValue.getText(),
              slotStatC[i].getText()));
      characterPanel.requiredDexterityLabel.setText(weaponRequiredDexterity + slotStatC[i].getText());
      characterPanel.requiredIntelligenceLabel
          .setForeground(getRequirementMetColor(CharacterFrame.intelligenceValue.getText(),
              slotStatD[i].getText()));
      characterPanel.requiredIntelligenceLabel.setText(weaponRequiredIntelligence + slotStatD[i].getText());
      characterPanel.requiredLevelLabel
          .setForeground(getRequirementMetColor(CharacterFrame.levelValue.getText(),
              slotStatE[i].getText()));
      characterPanel.requiredLevelLabel.setText(weaponRequiredLevel + slotStatE[i].getText());
      // Skill requirement color is decided from the class text in slotStatG and the required value
      // in slotStatF rather than a CharacterFrame stat.
      characterPanel.requiredSkillLabel
          .setForeground(getSkillRequirementMetColor(slotStatG[i].getText(),
              slotStatF[i].getText()));
      characterPanel.requiredSkillLabel.setText(weaponRequiredSkill + slotStatF[i].getText());
      characterPanel.weaponClassLabel.setText(weaponWeaponClass + slotStatG[i].getText());
      characterPanel.hitMinLabel.setText(weaponHitMin + slotMinDamage[i].getText());
      characterPanel.hitMaxLabel.setText(weaponHitMax + slotMaxDamage[i].getText());
      characterPanel.speedLabel.setText(weaponSpeed + slotDelay[i].getText());
      // Average base damage plus average bonus damage, in double arithmetic. Example: min 10, max
      // 20, bonus min 2, bonus max 4 give 15.0 plus 3.0, so v is 18.0.
      double v =
          ((Integer.parseInt(slotMinDamage[i].getText()) + Integer
              .parseInt(slotMaxDamage[i].getText())) / 2.0)
              + ((Integer.parseInt(slotMinBonus[i].getText()) + Integer
                  .parseInt(slotMaxBonus[i].getText())) / 2.0);
      // Divides by the delay in thousandths. Example: v of 20.0 and delay 1500 give 20.0 divided
      // by 1.5, which is 13.333.
      double q = v / (Integer.parseInt(slotDelay[i].getText()) / 1000.0);
      // The pattern shows at most two decimals and drops trailing zeros, so 13.333 prints as 13.33
      // and 12.0 prints as 12.
      DecimalFormat df = new DecimalFormat("#.##");
      characterPanel.damagePerSecondLabel.setText(weaponDamagePerSecond + df.format(q));
      characterPanel.elementalHitMinLabel.setText(weaponElementalHitMin + slotMinBonus[i].getText());
      characterPanel.elementalHitMaxLabel.setText(weaponElementalHitMax + slotMaxBonus[i].getText());
      characterPanel.elementalTypeLabel.setText(weaponElementalType + slotStatI[i].getText());
      characterPanel.increasesLabel.setText(weaponIncreases);
      characterPanel.statsLabel.setText(weaponStats);
      characterPanel.statusLabel.setText(weaponStatus);
      characterPanel.durationLabel.setText(weaponDuration + slotLevel[i].getText());
      // Each increase row shows the raw text and takes its color from getValueColor applied to
      // that same text.
      characterPanel.healthIncreaseLabel.setText(weaponHealthIncrease + slotAttackA[i].getText());
      characterPanel.healthIncreaseLabel
          .setForeground(getValueColor(slotAttackA[i].getText()));
      characterPanel.manaIncreaseLabel.setText(weaponManaIncrease + slotAttackB[i].getText());
      characterPanel.manaIncreaseLabel
          .setForeground(getValueColor(slotAttackB[i].getText()));
      characterPanel.skillTypeLabel.setText(weaponSkillType + slotAttackC[i].getText());
      characterPanel.skillTypeLabel
          .setForeground(getValueColor(slotAttackC[i].getText()));
      characterPanel.skillIncreaseLabel.setText(weaponSkillIncrease + slotAttackD[i].getText());
      characterPanel.skillIncreaseLabel
          .setForeground(getValueColor(slotAttackD[i].getText()));
      characterPanel.strengthIncreaseLabel.setText(weaponStrengthIncrease + slotAttackE[i].getText());
      characterPanel.strengthIncreaseLabel
          .setForeground(getValueColor(slotAttackE[i].getText()));
      characterPanel.constitutionIncreaseLabel.setText(weaponConstitutionIncrease + slotAttackF[i].getText());
      characterPanel.constitutionIncreaseLabel
          .setForeground(getValueColor(slotAttackF[i].getText()));
      characterPanel.dexterityIncreaseLabel.setText(weaponDexterityIncrease + slotAttackG[i].getText());
      characterPanel.dexterityIncreaseLabel
          .setForeground(getValueColor(slotAttackG[i].getText()));
      characterPanel.intelligenceIncreaseLabel.setText(weaponIntelligenceIncrease + slotAttackH[i].getText());
      characterPanel.intelligenceIncreaseLabel
          .setForeground(getValueColor(slotAttackH[i].getText()));
      characterPanel.armorIncreaseLabel.setText(weaponArmorIncrease + slotAttackI[i].getText());
      characterPanel.armorIncreaseLabel
          .setForeground(getValueColor(slotAttackI[i].getText()));
      characterPanel.elementalArmorIncreaseLabel.setText(weaponElementalArmorIncrease + slotAttackJ[i].getText());
      characterPanel.elementalArmorIncreaseLabel.setForeground(getValueColor(slotAttackJ[i].getText()));
      characterPanel.damageIncreaseLabel.setText(weaponDamageIncreasePercent +
          slotAttackK[i].getText());
      characterPanel.damageIncreaseLabel.setForeground(getValueColor(slotAttackK[i].getText()));
      characterPanel.elementalDamageIncreaseLabel.setText(weaponElementalDamageIncreasePercent +
          slotAttackL[i].getText());
      characterPanel.elementalDamageIncreaseLabel.setForeground(getValueColor(slotAttackL[i].getText()));
      characterPanel.expIncreaseLabel.setText(weaponExpIncreasePercent +
          slotAttackM[i].getText());
      characterPanel.expIncreaseLabel.setForeground(getValueColor(slotAttackM[i].getText()));
      characterPanel.goldIncreaseLabel.setText(weaponGoldIncreasePercent +
          slotAttackN[i].getText());
      characterPanel.goldIncreaseLabel.setForeground(getValueColor(slotAttackN[i].getText()));
      characterPanel.luckIncreaseLabel.setText(weaponLuckIncreasePercent +
          slotAttackO[i].getText());
      characterPanel.luckIncreaseLabel.setForeground(getValueColor(slotAttackO[i].getText()));
      characterPanel.lightModifierLabel.setText(weaponLightModifierPercent +
          slotAttackP[i].getText());
      characterPanel.lightModifierLabel.setForeground(getValueColor(slotAttackP[i].getText()));
      // Bound and tradeable texts go through getYesNoColor, so their color depends only on the yes
      // or no text.
      characterPanel.looteeLabel.setText(weaponLootee + slotBound[i].getText());
      characterPanel.looteeLabel.setForeground(getYesNoColor(slotBound[i].getText()));
      characterPanel.looterLabel.setText(weaponLooter + slotTradeable[i].getText());
      characterPanel.looterLabel.setForeground(getYesNoColor(slotTradeable[i].getText()));
      // Reset before the checks below, so the enhancement text and hit colors of the previously
      // shown slot do not carry over to this one.
      characterPanel.enhancementLabel.setText(""); // +5
      characterPanel.hitMinLabel.setForeground(colorNone);// minDamage
      characterPanel.hitMaxLabel.setForeground(colorNone);// maxDamage
      characterPanel.elementalHitMinLabel.setForeground(colorNone);// Elemental Min Damage
      characterPanel.elementalHitMaxLabel.setForeground(colorNone);// Elemental Max Damage

      // A non-zero enhancement shows as a plus label and tints the enhancement and hit labels with
      // lowTierColor; the elemental hit labels take the tint only when their bonus text is not 0.
      if (!slotEnhancement[i].getText().equals("0")) {
        characterPanel.enhancementLabel.setText("+" + slotEnhancement[i].getText());
        Color c = lowTierColor(Integer.parseInt(slotEnhancement[i].getText()));
        characterPanel.enhancementLabel.setForeground(c);
        characterPanel.hitMinLabel.setForeground(c);
        characterPanel.hitMaxLabel.setForeground(c);
        if (!slotMinBonus[i].getText().equals("0")) {
          characterPanel.elementalHitMinLabel.setForeground(c);
        }
        if (!slotMaxBonus[i].getText().equals("0")) {
          characterPanel.elementalHitMaxLabel.setForeground(c);
        }
      }

      // Places the popup at the pointer in frame coordinates, subtracting the frame origin and its
      // right and top insets; the adjusted position computed further down replaces this before the
      // popup is shown.
      characterPanel.setLocation(MouseInfo.getPointerInfo().getLocation().x
          - mainFrame.getX() - mainFrame.getInsets().right, MouseInfo.getPointerInfo().getLocation().y
          - mainFrame.getY() - mainFrame.getInsets().top);
      // Runs after the enhancement block, so when rarity exceeds enhancement the rarity color
      // replaces the enhancement color on the hit labels, but only where the matching percent text
      // is not 0.0. Example: rarity 3, enhancement 1 and damage percent 5.0 give the hit labels
      // highTierColor(3).
      if (Integer.parseInt(slotRarities[i].getText()) > Integer
          .parseInt(slotEnhancement[i].getText())) {
        Color c = highTierColor(Integer.parseInt(slotRarities[i].getText()));
        if (!slotAttackK[i].getText().equals("0.0")) {
          characterPanel.hitMinLabel.setForeground(c);
          characterPanel.hitMaxLabel.setForeground(c);
        }
        if (!slotAttackL[i].getText().equals("0.0")) {
          characterPanel.elementalHitMinLabel.setForeground(c);
          characterPanel.elementalHitMaxLabel.setForeground(c);
        }
      }

      // The plain border appears only when both texts are exactly no; a value such as yes or No in
      // either gives the highlight border.
      if (slotTradeable[i].getText().equals("no")
          && slotBound[i].getText().equals("no")) {
        characterPanel.iconLabel.setBorder(etchedBorder);
      } else {
        characterPanel.iconLabel.setBorder(highlightBorder);
      }

      // Both texts must be exactly 0 for the base background; otherwise both are parsed and
      // comparisonColor picks the tint.
      if (slotEnhancement[i].getText().equals("0")
          && slotRarities[i].getText().equals("0")) {
        characterPanel.iconLabel.setBackground(backgroundColor);
      } else {
        characterPanel.iconLabel.setBackground(comparisonColor(
            Integer.parseInt(slotEnhancement[i].getText()),
            Integer.parseInt(slotRarities[i].getText())));
      }



      // Flips the popup to the pointer's left when it would pass 20 pixels short of the frame's
      // right edge. Example: frame width 1000, popup width 360 and newX 700 give 1060, which
      // exceeds 980, so newX becomes 340.
      int newX = MouseInfo.getPointerInfo().getLocation().x - mainFrame.getX()
          - mainFrame.getInsets().right;
      // if we are out of bounds, subtract the popup window width from x
      if (newX + characterPanel.getWidth() > mainFrame.getWidth() - 20) {
        newX = newX - characterPanel.getWidth();
      }
      int newY = MouseInfo.getPointerInfo().getLocation().y - mainFrame.getY()
          - mainFrame.getInsets().top;
      // if we are out of bounds, subtract the popup window height from y
      if (newY + characterPanel.getHeight() > mainFrame.getHeight() - 40) {
        newY = newY - characterPanel.getHeight();
      }

      characterPanel.setLocation(newX, newY);

      // Shown only after position and content are final, so the popup does not appear at the
      // unadjusted spot first.
      characterPanel.setVisible(true);

    } else if (slotTypes[i].getText().equals("A")) {
      String quantityString = "";
      if (!slotQuantities[i].getText().equals("1")) {
        quantityString = " " + slotQuantities[i].getText() + "*";
      }
      if (Integer.parseInt(slotRarities[i].getText()) == Rarity.COMMON.getValue()) {
        gameState.nameLabel.setForeground(commonColor);
        gameState.nameLabel.setText(slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.UNCOMMON.getValue()) {
        gameState.nameLabel.setForeground(uncommonColor);
        gameState.nameLabel.setText("(" + localize("rarity_uncommon") + quantityString + ") "
            + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.RARE.getValue()) {
        gameState.nameLabel.setForeground(rareColor);
        gameState.nameLabel.setText("(" + localize("rarity_rare") + quantityString + ") "
            + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.UBER.getValue()) {
        gameState.nameLabel.setForeground(uberColor);
        gameState.nameLabel.setText("(" + localize("rarity_uber") + quantityString + ") "
            + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.LEGENDARY.getValue()) {
        gameState.nameLabel.setForeground(legendaryColor);
        gameState.nameLabel.setText("(" + localize("rarity_legendary") + quantityString + ") "
            + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.EVENT.getValue()) {
        gameState.nameLabel.setForeground(eventColor);
        gameState.nameLabel.setText("(" + localize("rarity_event") + quantityString + ") "
            + slotItemNames[i].getText());
      }
      gameState.iconLabel.setIcon(new ImageIcon(slotIcons[i].getImage()));
      gameState.descriptionLabel.setText(slotDescriptions[i].getText());
      gameState.weightLabel.setText(armorWeight + slotWeight[i].getText());
      gameState.requiredHeaderLabel.setText(armorRequired);
      gameState.requiredStrengthLabel
          .setForeground(getRequirementMetColor(CharacterFrame.strengthValue.getText(),
              slotStatA[i].getText()));
      gameState.requiredStrengthLabel.setText(armorRequiredStrength + slotStatA[i].getText());
      gameState.requiredConstitutionLabel
          .setForeground(getRequirementMetColor(CharacterFrame.constitutionValue.getText(),
              slotStatB[i].getText()));
      gameState.requiredConstitutionLabel.setText(armorRequiredConstitution + slotStatB[i].getText());
      gameState.requiredDexterityLabel
          .setForeground(getRequirementMetColor(CharacterFrame.dexterityValue.getText(),
              slotStatC[i].getText()));
      gameState.requiredDexterityLabel.setText(armorRequiredDexterity + slotStatC[i].getText());
      gameState.requiredIntelligenceLabel
          .setForeground(getRequirementMetColor(CharacterFrame.intelligenceValue.getText(),
              slotStatD[i].getText()));
      gameState.requiredIntelligenceLabel.setText(armorRequiredIntelligence + slotStatD[i].getText());
      gameState.requiredLevelLabel
          .setForeground(getRequirementMetColor(CharacterFrame.levelValue.getText(),
              slotStatE[i].getText()));
      gameState.requiredLevelLabel.setText(armorRequiredLevel + slotStatE[i].getText());
      // Here the skill requirement color and the skill type text both come from slotSellers,
      // unlike the W branch, which uses slotStatG.
      gameState.requiredSkillLabel
          .setForeground(getSkillRequirementMetColor(slotSellers[i].getText(),
              slotStatF[i].getText()));
      gameState.requiredSkillLabel.setText(armorRequiredSkill + slotStatF[i].getText());
      gameState.requiredSkillTypeLabel.setText(armorRequiredSkillType + slotSellers[i].getText());
      gameState.armorLabel.setText(armorArmor + slotStatH[i].getText());
      gameState.elementalTypeLabel.setText(armorElementalType + slotStatI[i].getText());
      gameState.elementalArmorLabel.setText(armorElementalArmor + slotStatJ[i].getText());
      gameState.increasesLabel.setText(armorIncreases);
      gameState.statsLabel.setText(armorStats);
      gameState.statusLabel.setText(armorStatus);
      gameState.durationLabel.setText(armorDuration + slotLevel[i].getText());
      gameState.healthIncreaseLabel.setText(armorHealthIncrease + slotAttackA[i].getText());
      gameState.healthIncreaseLabel.setForeground(getValueColor(slotAttackA[i].getText()));
      gameState.manaIncreaseLabel.setText(armorManaIncrease + slotAttackB[i].getText());
      gameState.manaIncreaseLabel.setForeground(getValueColor(slotAttackB[i].getText()));
      gameState.skillTypeLabel.setText(armorSkillType + slotAttackC[i].getText());
      gameState.skillTypeLabel.setForeground(getValueColor(slotAttackC[i].getText()));
      gameState.skillIncreaseLabel.setText(armorSkillIncrease + slotAttackD[i].getText());
      gameState.skillIncreaseLabel.setForeground(getValueColor(slotAttackD[i].getText()));
      gameState.strengthIncreaseLabel.setText(armorStrengthIncrease + slotAttackE[i].getText());
      gameState.strengthIncreaseLabel.setForeground(getValueColor(slotAttackE[i].getText()));
      gameState.constitutionIncreaseLabel.setText(armorConstitutionIncrease + slotAttackF[i].getText());
      gameState.constitutionIncreaseLabel.setForeground(getValueColor(slotAttackF[i].getText()));
      gameState.dexterityIncreaseLabel.setText(armorDexterityIncrease + slotAttackG[i].getText());
      gameState.dexterityIncreaseLabel.setForeground(getValueColor(slotAttackG[i].getText()));
      gameState.intelligenceIncreaseLabel.setText(armorIntelligenceIncrease + slotAttackH[i].getText());
      gameState.intelligenceIncreaseLabel.setForeground(getValueColor(slotAttackH[i].getText()));
      gameState.armorIncreaseLabel.setText(armorArmorIncrease + slotAttackI[i].getText());
      gameState.armorIncreaseLabel.setForeground(getValueColor(slotAttackI[i].getText()));
      gameState.elementalArmorIncreaseLabel.setText(armorElementalArmorIncrease + slotAttackJ[i].getText());
      gameState.elementalArmorIncreaseLabel.setForeground(getValueColor(slotAttackJ[i].getText()));
      gameState.damageIncreaseLabel.setText(armorDamageIncreasePercent + slotAttackK[i].getText());
      gameState.damageIncreaseLabel.setForeground(getValueColor(slotAttackK[i].getText()));
      gameState.elementalDamageIncreaseLabel.setText(armorElementalDamageIncreasePercent + slotAttackL[i].getText());
      gameState.elementalDamageIncreaseLabel.setForeground(getValueColor(slotAttackL[i].getText()));
      gameState.expIncreaseLabel.setText(armorExpIncreasePercent + slotAttackM[i].getText());
      gameState.expIncreaseLabel.setForeground(getValueColor(slotAttackM[i].getText()));
      gameState.goldIncreaseLabel.setText(armorGoldIncreasePercent + slotAttackN[i].getText());
      gameState.goldIncreaseLabel.setForeground(getValueColor(slotAttackN[i].getText()));
      gameState.luckIncreaseLabel.setText(armorLuckIncreasePercent + slotAttackO[i].getText());
      gameState.luckIncreaseLabel.setForeground(getValueColor(slotAttackO[i].getText()));
      gameState.lightModifierLabel.setText(armorLightModifierPercent + slotAttackP[i].getText());
      gameState.lightModifierLabel.setForeground(getValueColor(slotAttackP[i].getText()));
      gameState.looteeLabel.setText(armorLootee + slotBound[i].getText());
      gameState.looteeLabel.setForeground(getYesNoColor(slotBound[i].getText()));
      gameState.looterLabel.setText(armorLooter + slotTradeable[i].getText());
      gameState.looterLabel.setForeground(getYesNoColor(slotTradeable[i].getText()));
      // Resets the enhancement text and armor colors so values from the previous slot do not
      // remain on the shared popup.
      gameState.enhancementLabel.setText(""); // +5
      gameState.armorLabel.setForeground(colorNone);// armor
      gameState.elementalArmorLabel.setForeground(colorNone);// magic armor

      // Enhancement tints the armor label with lowTierColor; the elemental armor label takes the
      // tint only when slotStatJ is not 0.
      if (!slotEnhancement[i].getText().equals("0")) {
        gameState.enhancementLabel.setText("+" + slotEnhancement[i].getText());
        Color c = lowTierColor(Integer.parseInt(slotEnhancement[i].getText()));
        gameState.enhancementLabel.setForeground(c);
        gameState.armorLabel.setForeground(c);
        if (!slotStatJ[i].getText().equals("0")) {
          gameState.elementalArmorLabel.setForeground(c);
        }
      }

      gameState.setLocation(MouseInfo.getPointerInfo().getLocation().x
          - mainFrame.getX() - mainFrame.getInsets().right, MouseInfo.getPointerInfo().getLocation().y
          - mainFrame.getY() - mainFrame.getInsets().top);
      // As in the W branch, rarity above enhancement overrides the enhancement tint, but here the
      // gates are slotAttackI and slotAttackJ compared with 0 rather than 0.0.
      if (Integer.parseInt(slotRarities[i].getText()) > Integer
          .parseInt(slotEnhancement[i].getText())) {
        Color c = highTierColor(Integer.parseInt(slotRarities[i].getText()));
        if (!slotAttackI[i].getText().equals("0")) {
          gameState.armorLabel.setForeground(c);
        }
        if (!slotAttackJ[i].getText().equals("0")) {
          gameState.elementalArmorLabel.setForeground(c);
        }
      }

      if (slotTradeable[i].getText().equals("no")
          && slotBound[i].getText().equals("no")) {
        gameState.iconLabel.setBorder(etchedBorder);
      } else {
        gameState.iconLabel.setBorder(highlightBorder);
      }

      if (slotEnhancement[i].getText().equals("0")
          && slotRarities[i].getText().equals("0")) {
        gameState.iconLabel.setBackground(backgroundColor);
      } else {
        gameState.iconLabel.setBackground(comparisonColor(
            Integer.parseInt(slotEnhancement[i].getText()),
            Integer.parseInt(slotRarities[i].getText())));
      }

      // The prefix test is case-sensitive and includes the trailing space. The size is set here,
      // before the bounds check below reads getWidth and getHeight, so the flip uses the height of
      // 590 for pets and 500 otherwise.
      if (slotItemNames[i].getText().startsWith("Pet ")) {
        gameState.setSize(new Dimension(360, 590));
        gameState.petHeaderLabel.setVisible(true);
        gameState.petSeparator.setVisible(true);
        gameState.petNameLabel.setVisible(true);
        gameState.petBonusLabel.setVisible(true);
        gameState.petLevelLabel.setVisible(true);
        gameState.petBonusPercentLabel.setVisible(true);
        gameState.petProgressBar.setVisible(true);
        gameState.petHeaderLabel.setText(armorPet);
        gameState.petNameLabel.setText(armorPetName + slotPetLevel[i].getText());
        // The ??? key has its own localization entry; backslashes are removed from that text
        // before it is shown.
        if (slotPetBonusKey[i].getText().equals("???")) {
          gameState.petBonusLabel.setText(armorPetBonus
              + localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
        } else {
          gameState.petBonusLabel.setText(armorPetBonus + localize("armorpopup_pet_bonus_" + slotPetBonusKey[i].getText()));
        }
        gameState.petLevelLabel.setText(armorPetLevel + slotPetStatA[i].getText());
        gameState.petBonusPercentLabel.setText(armorPetBonusPercent + slotPetStatB[i].getText());
        // Remaining experience is maximum minus current. Example: min 100, current 250 and max 300
        // give 50 remaining.
        int xpCurrent = Integer.parseInt(slotPetXpCurrent[i].getText());
        int xpMin = Integer.parseInt(slotPetXpMin[i].getText());
        int xpMax = Integer.parseInt(slotPetXpMax[i].getText());
        int xpToReached = xpMax - xpCurrent;
        gameState.petProgressBar.setBarColor(blackColor);
        gameState.petProgressBar.setBackground(backgroundColor);
        gameState.petProgressBar.setFont(gameFont.deriveFont(Font.PLAIN, 12F));
        // Keeps the bar's current width and fixes a minimum height of 24.
        gameState.petProgressBar.setMinimumSize(new Dimension(gameState.petProgressBar.getWidth(), 24));
        // Shows remaining over span while the level text is 0 or experience remains; with min 100,
        // current 250 and max 300 the text reads 50/200 and the bar runs from 100 to 300 at 250.
        // Otherwise, with a non-zero level and nothing remaining, the bar shows the current total
        // and is drawn full at 100 of 100.
        if (slotPetStatA[i].getText().equals("0") || xpToReached > 0) {
          gameState.petProgressBar.setBarText(countFormat.format(xpToReached) + "/"
              + countFormat.format(xpMax - xpMin));
          gameState.petProgressBar.setMinimumValue(xpMin);
          gameState.petProgressBar.setMaximumValue(xpMax);
          gameState.petProgressBar.setCurrentValue(xpCurrent);
        } else {
          gameState.petProgressBar.setBarText(countFormat.format(xpCurrent));
          gameState.petProgressBar.setMinimumValue(0.0);
          gameState.petProgressBar.setMaximumValue(100.0);
          gameState.petProgressBar.setCurrentValue(100.0);
        }
      } else {
        gameState.setSize(new Dimension(360, 500));
        gameState.petHeaderLabel.setVisible(false);
        gameState.petSeparator.setVisible(false);
        gameState.petNameLabel.setVisible(false);
        gameState.petBonusLabel.setVisible(false);
        gameState.petLevelLabel.setVisible(false);
        gameState.petBonusPercentLabel.setVisible(false);
        gameState.petProgressBar.setVisible(false);
      }

      // Bounds check runs after setSize above, so the flip uses the popup's new size.
      int newX = MouseInfo.getPointerInfo().getLocation().x - mainFrame.getX()
          - mainFrame.getInsets().right;
      // if we are out of bounds, subtract the popup window width from x
      if (newX + gameState.getWidth() > mainFrame.getWidth() - 20) {
        newX = newX - gameState.getWidth();
      }
      int newY = MouseInfo.getPointerInfo().getLocation().y - mainFrame.getY()
          - mainFrame.getInsets().top;
      // if we are out of bounds, subtract the popup window height from y
      if (newY + gameState.getHeight() > mainFrame.getHeight() - 40) {
        newY = newY - gameState.getHeight();
      }

      gameState.setLocation(newX, newY);
      gameState.setVisible(true);

    } else if (slotTypes[i].getText().equals("I")) {


      // Same rarity ladder as the other branches, without the quantity marker; an unmatched rarity
      // leaves the previous name text.
      if (Integer.parseInt(slotRarities[i].getText()) == Rarity.COMMON.getValue()) {
        itemInfoPanel.nameLabel.setForeground(commonColor);
        itemInfoPanel.nameLabel.setText(slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.UNCOMMON.getValue()) {
        itemInfoPanel.nameLabel.setForeground(uncommonColor);
        itemInfoPanel.nameLabel.setText("(" + localize("rarity_uncommon") + ") " + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.RARE.getValue()) {
        itemInfoPanel.nameLabel.setForeground(rareColor);
        itemInfoPanel.nameLabel.setText("(" + localize("rarity_rare") + ") " + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.UBER.getValue()) {
        itemInfoPanel.nameLabel.setForeground(uberColor);
        itemInfoPanel.nameLabel.setText("(" + localize("rarity_uber") + ") " + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.LEGENDARY.getValue()) {
        itemInfoPanel.nameLabel.setForeground(legendaryColor);
        itemInfoPanel.nameLabel.setText("(" + localize("rarity_legendary") + ") " + slotItemNames[i].getText());
      } else if (Integer.parseInt(slotRarities[i].getText()) == Rarity.EVENT.getValue()) {
        itemInfoPanel.nameLabel.setForeground(eventColor);
        itemInfoPanel.nameLabel.setText("(" + localize("rarity_event") + ") " + slotItemNames[i].getText());
      }

      itemInfoPanel.iconLabel.setIcon(new ImageIcon(slotIcons[i].getImage()));
      // Long parse allows values above the int range; countFormat formats the number inside
      // parentheses.
      long valueLong = Long.parseLong(slotValue[i].getText());
      itemInfoPanel.valueLabel.setText("(" + countFormat.format(valueLong) + ")");
      itemInfoPanel.descriptionLabel.setText(slotDescriptions[i].getText());
      itemInfoPanel.statsLabel.setText(itemStats);

      // A duration text of 0 shows a dash; any other text is followed by the seconds unit, for
      // example 30 plus that unit.
      if (slotLevel[i].getText().equals("0")) {
        itemInfoPanel.durationLabel.setText(itemDuration + "-");
      } else {
        itemInfoPanel.durationLabel.setText(itemDuration + slotLevel[i].getText()
            + itemDurationSecondsUnit);
      }
      itemInfoPanel.weightLabel.setText(itemWeight + slotWeight[i].getText());
      itemInfoPanel.requiredHeaderLabel.setText(itemRequired);
      itemInfoPanel.requiredStrengthLabel
          .setForeground(getRequirementMetColor(CharacterFrame.strengthValue.getText(),
              slotStatA[i].getText()));
      itemInfoPanel.requiredStrengthLabel.setText(itemRequiredStrength + slotStatA[i].getText());
      itemInfoPanel.requiredConstitutionLabel
          .setForeground(getRequirementMetColor(CharacterFrame.constitutionValue.getText(),
              slotStatB[i].getText()));
      itemInfoPanel.requiredConstitutionLabel.setText(itemRequiredConstitution + slotStatB[i].getText());
      itemInfoPanel.requiredDexterityLabel
          .setForeground(getRequirementMetColor(CharacterFrame.dexterityValue.getText(),
              slotStatC[i].getText()));
      itemInfoPanel.requiredDexterityLabel.setText(itemRequiredDexterity + slotStatC[i].getText());
      itemInfoPanel.requiredIntelligenceLabel
          .setForeground(getRequirementMetColor(CharacterFrame.intelligenceValue.getText(),
              slotStatD[i].getText()));
      itemInfoPanel.requiredIntelligenceLabel.setText(itemRequiredIntelligence + slotStatD[i].getText());
      itemInfoPanel.requiredLevelLabel
          .setForeground(getRequirementMetColor(CharacterFrame.levelValue.getText(),
              slotStatE[i].getText()));
      itemInfoPanel.requiredLevelLabel.setText(itemRequiredLevel + slotStatE[i].getText());
      // The text None means no skill requirement: the label shows a dash in the neutral color and
      // getSkillRequirementMetColor is not called.
      if (slotSellers[i].getText().equals("None")) {
        itemInfoPanel.requiredSkillLabel.setForeground(colorNone);
        itemInfoPanel.requiredSkillLabel.setText(itemRequiredSkill + "-");
      } else {
        itemInfoPanel.requiredSkillLabel.setForeground(getSkillRequirementMetColor(
            slotSellers[i].getText(), slotStatF[i].getText()));
        itemInfoPanel.requiredSkillLabel.setText(itemRequiredSkill + slotStatF[i].getText());
      }
      itemInfoPanel.requiredSkillTypeLabel.setText(itemRequiredSkillType + slotSellers[i].getText());
      itemInfoPanel.increasesLabel.setText(itemIncreases);
      itemInfoPanel.healthIncreaseLabel.setText(itemHealthIncrease + slotAttackA[i].getText());
      itemInfoPanel.healthIncreaseLabel.setForeground(getValueColor(slotAttackA[i].getText()));
      itemInfoPanel.manaIncreaseLabel.setText(itemManaIncrease + slotAttackB[i].getText());
      itemInfoPanel.manaIncreaseLabel.setForeground(getValueColor(slotAttackB[i].getText()));
      itemInfoPanel.skillTypeLabel.setText(itemSkillType + slotAttackC[i].getText());
      itemInfoPanel.skillTypeLabel.setForeground(getValueColor(slotAttackC[i].getText()));
      itemInfoPanel.skillIncreaseLabel.setText(itemSkillIncrease + slotAttackD[i].getText());
      itemInfoPanel.skillIncreaseLabel.setForeground(getValueColor(slotAttackD[i].getText()));
      itemInfoPanel.strengthIncreaseLabel.setText(itemStrengthIncrease + slotAttackE[i].getText());
      itemInfoPanel.strengthIncreaseLabel.setForeground(getValueColor(slotAttackE[i].getText()));
      itemInfoPanel.constitutionIncreaseLabel.setText(itemConstitutionIncrease + slotAttackF[i].getText());
      itemInfoPanel.constitutionIncreaseLabel.setForeground(getValueColor(slotAttackF[i].getText()));
      itemInfoPanel.dexterityIncreaseLabel.setText(itemDexterityIncrease + slotAttackG[i].getText());
      itemInfoPanel.dexterityIncreaseLabel.setForeground(getValueColor(slotAttackG[i].getText()));
      itemInfoPanel.intelligenceIncreaseLabel.setText(itemIntelligenceIncrease + slotAttackH[i].getText());
      itemInfoPanel.intelligenceIncreaseLabel.setForeground(getValueColor(slotAttackH[i].getText()));
      itemInfoPanel.armorIncreaseLabel.setText(itemArmorIncrease + slotAttackI[i].getText());
      itemInfoPanel.armorIncreaseLabel.setForeground(getValueColor(slotAttackI[i].getText()));
      itemInfoPanel.elementalArmorIncreaseLabel.setText(itemElementalArmorIncrease + slotAttackJ[i].getText());
      itemInfoPanel.elementalArmorIncreaseLabel.setForeground(getValueColor(slotAttackJ[i].getText()));
      itemInfoPanel.damageIncreaseLabel.setText(itemDamageIncreasePercent + slotAttackK[i].getText());
      itemInfoPanel.damageIncreaseLabel.setForeground(getValueColor(slotAttackK[i].getText()));
      itemInfoPanel.elementalDamageIncreaseLabel.setText(itemElementalDamageIncreasePercent + slotAttackL[i].getText());
      itemInfoPanel.elementalDamageIncreaseLabel.setForeground(getValueColor(slotAttackL[i].getText()));
      itemInfoPanel.expIncreaseLabel.setText(itemExpIncreasePercent + slotAttackM[i].getText());
      itemInfoPanel.expIncreaseLabel.setForeground(getValueColor(slotAttackM[i].getText()));
      itemInfoPanel.goldIncreaseLabel.setText(itemGoldIncreasePercent + slotAttackN[i].getText());
      itemInfoPanel.goldIncreaseLabel.setForeground(getValueColor(slotAttackN[i].getText()));
      itemInfoPanel.luckIncreaseLabel.setText(itemLuckIncreasePercent + slotAttackO[i].getText());
      itemInfoPanel.luckIncreaseLabel.setForeground(getValueColor(slotAttackO[i].getText()));
      itemInfoPanel.lightModifierLabel.setText(itemLightModifierPercent + slotAttackP[i].getText());
      itemInfoPanel.lightModifierLabel.setForeground(getValueColor(slotAttackP[i].getText()));

      // Pointer-based placement in frame coordinates, replaced by the adjusted position below.
      itemInfoPanel.setLocation(MouseInfo.getPointerInfo().getLocation().x
          - mainFrame.getX() - mainFrame.getInsets().right, MouseInfo.getPointerInfo().getLocation().y
          - mainFrame.getY() - mainFrame.getInsets().top);
      // This popup always gets the plain border and base background, with no rarity or enhancement
      // tinting, unlike the W and A popups.
      itemInfoPanel.iconLabel.setBorder(etchedBorder);
      itemInfoPanel.iconLabel.setBackground(backgroundColor);

      // Same 20-pixel right margin and 40-pixel bottom margin as the other popups, using this
      // popup's current size.
      int newX = MouseInfo.getPointerInfo().getLocation().x - mainFrame.getX()
          - mainFrame.getInsets().right;
      // if we are out of bounds, subtract the popup window width from x
      if (newX + itemInfoPanel.getWidth() > mainFrame.getWidth() - 20) {
        newX = newX - itemInfoPanel.getWidth();
      }
      int newY = MouseInfo.getPointerInfo().getLocation().y - mainFrame.getY()
          - mainFrame.getInsets().top;
      // if we are out of bounds, subtract the popup window height from y
      if (newY + itemInfoPanel.getHeight() > mainFrame.getHeight() - 40) {
        newY = newY - itemInfoPanel.getHeight();
      }

      itemInfoPanel.setLocation(newX, newY);

      // Made visible last, after its final location is set.
      itemInfoPanel.setVisible(true);

    }
  }

  // returns the number of the marketplace group whose translated name matches, or -1
  static int groupIndexOf(String groupName) {
    // Probes marketplaceframe_group_1, group_2 and so on, comparing each localized text with
    // groupName, and returns the first number that matches, so if two groups share a translation
    // the lower number wins. Example: the text of the list tree's root, built from group 18,
    // returns 18 unless a lower group has the same text.
    for (int i = 1; i < Integer.MAX_VALUE; i++) {
      // groupName must not be null, because equals is called on it and would throw
      // NullPointerException. The key is built anew on each pass with concat.
      if (groupName.equals(localize("marketplaceframe_group_".concat(String.valueOf(i))))) {
        return i;
      }
    }
    // Reached only when i reaches Integer.MAX_VALUE with no match, after more than two billion
    // localize calls.
    return -1;
  }
}
