package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ActionSlot;
import com.bradetec.game.graphics.ImageLoader;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.Timer;
import javax.swing.border.Border;

/**
 * Bar of ten action slots followed by a page spinner. All slot and page state is static, so every
 * instance shares it.
 */
public final class ActionRegisterPanel extends JPanel {

    public static float alpha;
    private static JLabel[] iconLabels;
    public static JLabel[] boldCountLabels;
    public static JLabel[] countLabels;
    public static ImageIcon[] icons;
    private static String[] iconTexts;
    public static ActionSlot[] slots;
    public static JSpinner pageSpinner;
    public static boolean page2Enabled;
    public static boolean page3Enabled;
    public static boolean page4Enabled;
    public static boolean page5Enabled;
    public static boolean page6Enabled;
    public static boolean page7Enabled;
    public static boolean page8Enabled;
    /**
     * Per-page tables: the first index is the page (0 to 8), the second the slot (0 to 9).
     */
    public static String[][] actionNames;
    public static int[][] actionIntValues;
    public static String[][] actionStrings;
    public static long[][] actionLongValues;
    public static int[][] actionCounts;
    public static int[][] actionIds;
    public static String[][] actionTexts;
    public static String[][] actionTips;
    private final String featureUnlockText;
    private final Font textFont;
    public static boolean unlockOverlayHidden = true;
    public static int selectedPage = 1;
    public static Timer flashTimer;
    public static int flashCount = 0;
    public static Timer pulseTimer;
    public static int pulseCount = 0;

    /**
     * All page flags start false, so only pages 0 and 1 count as enabled until they are set.
     */
    static
    {
        ActionRegisterPanel.page2Enabled = false;
        ActionRegisterPanel.page3Enabled = false;
        ActionRegisterPanel.page4Enabled = false;
        ActionRegisterPanel.page5Enabled = false;
        ActionRegisterPanel.page6Enabled = false;
        ActionRegisterPanel.page7Enabled = false;
        ActionRegisterPanel.page8Enabled = false;
        ActionRegisterPanel.iconLabels = new JLabel[10];
        ActionRegisterPanel.countLabels = new JLabel[10];
        ActionRegisterPanel.boldCountLabels = new JLabel[10];
        ActionRegisterPanel.slots = new ActionSlot[10];
        ActionRegisterPanel.icons = new ImageIcon[10];
        ActionRegisterPanel.iconTexts = new String[10];
        ActionRegisterPanel.actionNames = new String[9][10];
        ActionRegisterPanel.actionIntValues = new int[9][10];
        ActionRegisterPanel.actionStrings = new String[9][10];
        ActionRegisterPanel.actionLongValues = new long[9][10];
        ActionRegisterPanel.actionCounts = new int[9][10];
        ActionRegisterPanel.actionIds = new int[9][10];
        ActionRegisterPanel.actionTexts = new String[9][10];
        ActionRegisterPanel.actionTips = new String[9][10];
        ActionRegisterPanel.unlockOverlayHidden = true;
        ActionRegisterPanel.selectedPage = 1;
        ActionRegisterPanel.flashCount = 0;
        ActionRegisterPanel.pulseCount = 0;
    }

    public ActionRegisterPanel() {
        // The localized hint text and the font are fixed when the panel is built and never
        // changed.
        this.featureUnlockText = new String(ClientFrame.localize("feature_unlock_text"));
        // Style 1 is bold, so the overlay text is bold 18-point.
        this.textFont = ClientFrame.gameFont.deriveFont(1, 18.0F);
        this.setEnabled(false);
        Launcher.logger.debug("**START** Actions Frame");
        // Throws if the property is missing or not a number, which stops construction.
        ActionRegisterPanel.alpha = Float.parseFloat(ClientFrame.settings.getProperty("ACTIONS_FRAME_ALPHA"));
        // Style 0 is a raised etched border.
        final Border etchedBorder = BorderFactory.createEtchedBorder(0);
        // Alignment 1 centres the row. Components are spaced 2 pixels apart horizontally and
        // vertically.
        this.setLayout(new FlowLayout(1, 2, 2));
        final int slotCount = 10;
        // Red with alpha 127, about half transparent.
        final Color color = new Color(255, 0, 0, 127);
        for (int i = 0; i < slotCount; ++i) {
            ActionRegisterPanel.icons[i] = new ImageIcon();
            // Every slot starts with the same placeholder tile. The description records its path.
            ActionRegisterPanel.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
            ActionRegisterPanel.icons[i].setDescription("res/images/tiles/0.png");
            // Both count labels below start with this text.
            ActionRegisterPanel.iconTexts[i] = "10";
            (ActionRegisterPanel.slots[i] = new ActionSlot()).setPreferredSize(new Dimension(36, 36));
            ActionRegisterPanel.slots[i].setMinimumSize(new Dimension(36, 36));
            ActionRegisterPanel.slots[i].setMaximumSize(new Dimension(36, 36));
            ActionRegisterPanel.slots[i].setForeground(color);
            ActionRegisterPanel.slots[i].setProgress(1.0f);
            // The name is the slot index as text, for example "3" for the fourth slot.
            ActionRegisterPanel.slots[i].setName(String.valueOf(i));
            (ActionRegisterPanel.iconLabels[i] = new JLabel(ActionRegisterPanel.icons[i], 0)).setName(String.valueOf(i));
            ActionRegisterPanel.iconLabels[i].setForeground(ClientFrame.colorNone);
            ActionRegisterPanel.iconLabels[i].setBorder(etchedBorder);
            // A value of 0 is SwingConstants.CENTER here and in the calls below.
            ActionRegisterPanel.iconLabels[i].setHorizontalTextPosition(0);
            ActionRegisterPanel.iconLabels[i].setVerticalTextPosition(0);
            ActionRegisterPanel.iconLabels[i].setHorizontalAlignment(0);
            ActionRegisterPanel.iconLabels[i].setVerticalAlignment(0);
            ActionRegisterPanel.iconLabels[i].setPreferredSize(new Dimension(36, 36));
            ActionRegisterPanel.iconLabels[i].setMinimumSize(new Dimension(36, 36));
            ActionRegisterPanel.iconLabels[i].setMaximumSize(new Dimension(36, 36));
            (ActionRegisterPanel.countLabels[i] = new JLabel(ActionRegisterPanel.iconTexts[i], 0)).setFont(ClientFrame.gameFont.deriveFont(0, 24.0f));
            ActionRegisterPanel.countLabels[i].setForeground(ClientFrame.colorNone);
            ActionRegisterPanel.countLabels[i].setHorizontalTextPosition(0);
            ActionRegisterPanel.countLabels[i].setVerticalTextPosition(0);
            ActionRegisterPanel.countLabels[i].setHorizontalAlignment(0);
            ActionRegisterPanel.countLabels[i].setVerticalAlignment(0);
            ActionRegisterPanel.countLabels[i].setPreferredSize(new Dimension(36, 36));
            ActionRegisterPanel.countLabels[i].setMinimumSize(new Dimension(36, 36));
            ActionRegisterPanel.countLabels[i].setMaximumSize(new Dimension(36, 36));
            (ActionRegisterPanel.boldCountLabels[i] = new JLabel(ActionRegisterPanel.iconTexts[i], 0)).setFont(ClientFrame.gameFont.deriveFont(1, 26.0f));
            ActionRegisterPanel.boldCountLabels[i].setForeground(ClientFrame.colorBold);
            ActionRegisterPanel.boldCountLabels[i].setHorizontalTextPosition(0);
            ActionRegisterPanel.boldCountLabels[i].setVerticalTextPosition(0);
            ActionRegisterPanel.boldCountLabels[i].setHorizontalAlignment(0);
            ActionRegisterPanel.boldCountLabels[i].setVerticalAlignment(0);
            ActionRegisterPanel.boldCountLabels[i].setPreferredSize(new Dimension(36, 36));
            ActionRegisterPanel.boldCountLabels[i].setMinimumSize(new Dimension(36, 36));
            ActionRegisterPanel.boldCountLabels[i].setMaximumSize(new Dimension(36, 36));
            ActionRegisterPanel.slots[i].addMouseListener(new ItemDragListener(this));
            ActionRegisterPanel.slots[i].addMouseMotionListener(new SlotMouseMotionListener(this));
            // Each slot gets its own 36x36 layered pane, so the slot and its three labels stack in
            // the same cell.
            final JLayeredPane pane = new JLayeredPane();
            pane.setMinimumSize(new Dimension(36, 36));
            pane.setMaximumSize(new Dimension(36, 36));
            pane.setPreferredSize(new Dimension(36, 36));
            // The slot is inset 2 pixels, so the 36-pixel labels and the border frame it.
            ActionRegisterPanel.slots[i].setBounds(2, 2, 32, 32);
            ActionRegisterPanel.countLabels[i].setBounds(0, 0, 36, 36);
            ActionRegisterPanel.boldCountLabels[i].setBounds(0, 0, 36, 36);
            ActionRegisterPanel.iconLabels[i].setBounds(0, 0, 36, 36);
            pane.add(ActionRegisterPanel.slots[i], 4);
            pane.add(ActionRegisterPanel.countLabels[i], 3);
            pane.add(ActionRegisterPanel.boldCountLabels[i], 3);
            pane.add(ActionRegisterPanel.iconLabels[i], 3);
            this.add(pane);
        }
        (ActionRegisterPanel.pageSpinner = new JSpinner()).setName("pageSpinner");
        ActionRegisterPanel.pageSpinner.addChangeListener(new PageSpinnerChangeListener(this));
        ActionRegisterPanel.pageSpinner.setFont(ClientFrame.gameFont.deriveFont(1, 24.0f));
        ActionRegisterPanel.pageSpinner.setForeground(ClientFrame.colorNone);
        // Starts at 1 and steps by 1 within the range 1 to 9.
        ActionRegisterPanel.pageSpinner.setModel(new SpinnerNumberModel(1, 1, 9, 1));
        // This editor shows the value without letting the user type one.
        ActionRegisterPanel.pageSpinner.setEditor(new JSpinner.DefaultEditor(ActionRegisterPanel.pageSpinner));
        ActionRegisterPanel.pageSpinner.setPreferredSize(new Dimension(36, 36));
        ActionRegisterPanel.pageSpinner.setMinimumSize(new Dimension(36, 36));
        ActionRegisterPanel.pageSpinner.setMaximumSize(new Dimension(36, 36));
        this.add(ActionRegisterPanel.pageSpinner);
        Launcher.logger.debug("***END*** Actions Frame");
    }

    /**
     * Pages 0 and 1 are always open, and pages 2 to 8 follow their flags. Any other page, for
     * example 9, logs an error and returns false.
     */
    public static boolean isPageEnabled(final int page) {
        if (page == 0) return true;
        if (page == 1) return true;
        if (page == 2) return ActionRegisterPanel.page2Enabled;
        if (page == 3) return ActionRegisterPanel.page3Enabled;
        if (page == 4) return ActionRegisterPanel.page4Enabled;
        if (page == 5) return ActionRegisterPanel.page5Enabled;
        if (page == 6) return ActionRegisterPanel.page6Enabled;
        if (page == 7) return ActionRegisterPanel.page7Enabled;
        if (page == 8) return ActionRegisterPanel.page8Enabled;
        Launcher.logger.error("Unknown action page: " + page);
        return false;
    }

    @Override
    public final void paintComponent(final Graphics graphics) {
        super.paintComponent(graphics);
        // The overlay is drawn only while unlockOverlayHidden is false.
        if (ActionRegisterPanel.unlockOverlayHidden) return;
        // Dim the panel and draw the unlock hint centred over it
        final Graphics2D g2d = (Graphics2D)graphics.create();
        // Uses the size of the actions frame view, not of this panel.
        final int width = ClientFrame.actionsFrameView.getWidth();
        final int height = ClientFrame.actionsFrameView.getHeight();
        // Rule 3 is SRC_OVER. This gives a 60 percent black wash.
        g2d.setComposite(AlphaComposite.getInstance(3, 0.6f));
        g2d.setPaint(new GradientPaint(0.0f, 0.0f, Color.black, 0.0f, height, Color.black));
        g2d.fillRect(0, 0, width, height);
        g2d.setColor(Color.WHITE);
        final FontMetrics fontMetrics = g2d.getFontMetrics(this.textFont);
        final Rectangle2D stringBounds = fontMetrics.getStringBounds(this.featureUnlockText, g2d);
        final int textHeight = (int)stringBounds.getHeight();
        // Centres the text horizontally, for example width 400 and text width 120 give x = 140.
        final int x = (width - (int)stringBounds.getWidth()) / 2;
        // drawString takes the baseline, so the ascent is added. For example, height 36 and text
        // height 22 give 7 plus the ascent.
        final int y = (height - textHeight) / 2 + fontMetrics.getAscent();
        // Full opacity is restored so the text is not dimmed like the wash.
        g2d.setComposite(AlphaComposite.getInstance(3, 1.0f));
        g2d.setFont(this.textFont);
        g2d.drawString(this.featureUnlockText, x, y);
        g2d.dispose();
    }
}
