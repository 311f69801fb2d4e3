/*
 * Builds the action bar: ten 36x36 layered cells, each stacking an ActionSlot with a plain count
 * label, a bold count label and an icon label, followed by a page spinner. All per-slot widgets
 * and per-page action data sit in static arrays, so other classes reach them without a reference
 * to the panel, and a second instance would replace the first one's widgets in those arrays. The
 * 9x10 action arrays hold one row per page and one column per slot. While unlockOverlayHidden is
 * false, painting dims the panel and centres the feature-unlock text over it.
 */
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

public final class ActionsPanel extends JPanel {

    /**
     * Set from the ACTIONS_FRAME_ALPHA setting in the constructor; a missing or non-numeric
     * setting makes Float.parseFloat throw there.
     */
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
     * First index covers nine pages (0 to 8, the pages isPageEnabled knows), second the ten slots;
     * the other action arrays below share this shape.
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
    /**
     * While true, paintComponent draws only the normal panel and skips the veil and text.
     */
    public static boolean unlockOverlayHidden = true;
    public static int selectedPage = 1;
    public static Timer flashTimer;
    public static int flashCount = 0;
    public static Timer pulseTimer;
    public static int pulseCount = 0;

    /**
     * Runs once per class load, so the arrays are created once and every constructor call refills
     * their elements; their length of 10 must stay at least the constructor's slotCount.
     */
    static
    {
        ActionsPanel.page2Enabled = false;
        ActionsPanel.page3Enabled = false;
        ActionsPanel.page4Enabled = false;
        ActionsPanel.page5Enabled = false;
        ActionsPanel.page6Enabled = false;
        ActionsPanel.page7Enabled = false;
        ActionsPanel.page8Enabled = false;
        ActionsPanel.iconLabels = new JLabel[10];
        ActionsPanel.countLabels = new JLabel[10];
        ActionsPanel.boldCountLabels = new JLabel[10];
        ActionsPanel.slots = new ActionSlot[10];
        ActionsPanel.icons = new ImageIcon[10];
        ActionsPanel.iconTexts = new String[10];
        ActionsPanel.actionNames = new String[9][10];
        ActionsPanel.actionIntValues = new int[9][10];
        ActionsPanel.actionStrings = new String[9][10];
        ActionsPanel.actionLongValues = new long[9][10];
        ActionsPanel.actionCounts = new int[9][10];
        ActionsPanel.actionIds = new int[9][10];
        ActionsPanel.actionTexts = new String[9][10];
        ActionsPanel.actionTips = new String[9][10];
        ActionsPanel.unlockOverlayHidden = true;
        ActionsPanel.selectedPage = 1;
        ActionsPanel.flashCount = 0;
        ActionsPanel.pulseCount = 0;
    }

    public ActionsPanel() {
        // Localized once here, so paintComponent keeps drawing this text for the panel's lifetime.
        this.featureUnlockText = new String(ClientFrame.localize("feature_unlock_text"));
        // Style 1 is Font.BOLD, at 18 points.
        this.textFont = ClientFrame.gameFont.deriveFont(1, 18.0F);
        this.setEnabled(false);
        Launcher.logger.debug("**START** Actions Frame");
        ActionsPanel.alpha = Float.parseFloat(ClientFrame.settings.getProperty("ACTIONS_FRAME_ALPHA"));
        final Border etchedBorder = BorderFactory.createEtchedBorder(0);
        // 1 is FlowLayout.CENTER, with 2-pixel gaps between cells and around rows.
        this.setLayout(new FlowLayout(1, 2, 2));
        // Must not exceed the length of the per-slot arrays, or the loop throws
        // ArrayIndexOutOfBoundsException.
        final int slotCount = 10;
        // Red at alpha 127 of 255, about half transparent.
        final Color color = new Color(255, 0, 0, 127);
        for (int i = 0; i < slotCount; ++i) {
            ActionsPanel.icons[i] = new ImageIcon();
            // The cast holds because ImageLoader builds every icon on a BufferedImage, including
            // its blank 32x32 image for an unreadable file; the description keeps the path the
            // image came from.
            ActionsPanel.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
            ActionsPanel.icons[i].setDescription("res/images/tiles/0.png");
            // Starting text of both count labels in this cell.
            ActionsPanel.iconTexts[i] = "10";
            (ActionsPanel.slots[i] = new ActionSlot()).setPreferredSize(new Dimension(36, 36));
            ActionsPanel.slots[i].setMinimumSize(new Dimension(36, 36));
            ActionsPanel.slots[i].setMaximumSize(new Dimension(36, 36));
            ActionsPanel.slots[i].setForeground(color);
            ActionsPanel.slots[i].setCooldownProgress(1.0f);
            // Slot and icon label both carry the slot index as their component name.
            ActionsPanel.slots[i].setName(String.valueOf(i));
            (ActionsPanel.iconLabels[i] = new JLabel(ActionsPanel.icons[i], 0)).setName(String.valueOf(i));
            ActionsPanel.iconLabels[i].setForeground(ClientFrame.colorNone);
            ActionsPanel.iconLabels[i].setBorder(etchedBorder);
            // 0 is SwingConstants.CENTER here and in the alignment calls below.
            ActionsPanel.iconLabels[i].setHorizontalTextPosition(0);
            ActionsPanel.iconLabels[i].setVerticalTextPosition(0);
            ActionsPanel.iconLabels[i].setHorizontalAlignment(0);
            ActionsPanel.iconLabels[i].setVerticalAlignment(0);
            ActionsPanel.iconLabels[i].setPreferredSize(new Dimension(36, 36));
            ActionsPanel.iconLabels[i].setMinimumSize(new Dimension(36, 36));
            ActionsPanel.iconLabels[i].setMaximumSize(new Dimension(36, 36));
            (ActionsPanel.countLabels[i] = new JLabel(ActionsPanel.iconTexts[i], 0)).setFont(ClientFrame.gameFont.deriveFont(0, 24.0f));
            ActionsPanel.countLabels[i].setForeground(ClientFrame.colorNone);
            ActionsPanel.countLabels[i].setHorizontalTextPosition(0);
            ActionsPanel.countLabels[i].setVerticalTextPosition(0);
            ActionsPanel.countLabels[i].setHorizontalAlignment(0);
            ActionsPanel.countLabels[i].setVerticalAlignment(0);
            ActionsPanel.countLabels[i].setPreferredSize(new Dimension(36, 36));
            ActionsPanel.countLabels[i].setMinimumSize(new Dimension(36, 36));
            ActionsPanel.countLabels[i].setMaximumSize(new Dimension(36, 36));
            (ActionsPanel.boldCountLabels[i] = new JLabel(ActionsPanel.iconTexts[i], 0)).setFont(ClientFrame.gameFont.deriveFont(1, 26.0f));
            ActionsPanel.boldCountLabels[i].setForeground(ClientFrame.colorBold);
            ActionsPanel.boldCountLabels[i].setHorizontalTextPosition(0);
            ActionsPanel.boldCountLabels[i].setVerticalTextPosition(0);
            ActionsPanel.boldCountLabels[i].setHorizontalAlignment(0);
            ActionsPanel.boldCountLabels[i].setVerticalAlignment(0);
            ActionsPanel.boldCountLabels[i].setPreferredSize(new Dimension(36, 36));
            ActionsPanel.boldCountLabels[i].setMinimumSize(new Dimension(36, 36));
            ActionsPanel.boldCountLabels[i].setMaximumSize(new Dimension(36, 36));
            // Both listeners receive this panel; each slot gets its own pair.
            ActionsPanel.slots[i].addMouseListener(new LayerOwner(this));
            ActionsPanel.slots[i].addMouseMotionListener(new SlotMouseMotionListener(this));
            final JLayeredPane pane = new JLayeredPane();
            pane.setMinimumSize(new Dimension(36, 36));
            pane.setMaximumSize(new Dimension(36, 36));
            pane.setPreferredSize(new Dimension(36, 36));
            // The slot sits inset 2 pixels inside the 36x36 cell at 32x32, while the three labels
            // cover the whole cell.
            ActionsPanel.slots[i].setBounds(2, 2, 32, 32);
            ActionsPanel.countLabels[i].setBounds(0, 0, 36, 36);
            ActionsPanel.boldCountLabels[i].setBounds(0, 0, 36, 36);
            ActionsPanel.iconLabels[i].setBounds(0, 0, 36, 36);
            pane.add(ActionsPanel.slots[i], 4);
            pane.add(ActionsPanel.countLabels[i], 3);
            pane.add(ActionsPanel.boldCountLabels[i], 3);
            pane.add(ActionsPanel.iconLabels[i], 3);
            this.add(pane);
        }
        (ActionsPanel.pageSpinner = new JSpinner()).setName("pageSpinner");
        ActionsPanel.pageSpinner.addChangeListener(new PageSpinnerChangeListener(this));
        ActionsPanel.pageSpinner.setFont(ClientFrame.gameFont.deriveFont(1, 24.0f));
        ActionsPanel.pageSpinner.setForeground(ClientFrame.colorNone);
        // Value starts at 1 and steps by 1 between 1 and 9.
        ActionsPanel.pageSpinner.setModel(new SpinnerNumberModel(1, 1, 9, 1));
        // A DefaultEditor shows the value in a non-editable text field, so the page changes only
        // through the arrows.
        ActionsPanel.pageSpinner.setEditor(new JSpinner.DefaultEditor(ActionsPanel.pageSpinner));
        ActionsPanel.pageSpinner.setPreferredSize(new Dimension(36, 36));
        ActionsPanel.pageSpinner.setMinimumSize(new Dimension(36, 36));
        ActionsPanel.pageSpinner.setMaximumSize(new Dimension(36, 36));
        this.add(ActionsPanel.pageSpinner);
        Launcher.logger.debug("***END*** Actions Frame");
    }

    /**
     * Pages 0 and 1 are always open and 2 to 8 follow their flags; any other number, including 9,
     * which the spinner allows, logs an error and returns false.
     */
    public static boolean isPageEnabled(final int page) {
        if (page == 0) return true;
        if (page == 1) return true;
        if (page == 2) return ActionsPanel.page2Enabled;
        if (page == 3) return ActionsPanel.page3Enabled;
        if (page == 4) return ActionsPanel.page4Enabled;
        if (page == 5) return ActionsPanel.page5Enabled;
        if (page == 6) return ActionsPanel.page6Enabled;
        if (page == 7) return ActionsPanel.page7Enabled;
        if (page == 8) return ActionsPanel.page8Enabled;
        Launcher.logger.error("Unknown action page: " + page);
        return false;
    }

    @Override
    public final void paintComponent(final Graphics graphics) {
        super.paintComponent(graphics);
        if (ActionsPanel.unlockOverlayHidden) return;
        // Dim the panel and draw the unlock hint centred over it
        final Graphics2D g2d = (Graphics2D)graphics.create();
        // The size comes from ClientFrame.actionsFrameView rather than this panel, so the veil
        // covers that view's extent measured from this panel's origin.
        final int width = ClientFrame.actionsFrameView.getWidth();
        final int height = ClientFrame.actionsFrameView.getHeight();
        // 3 is AlphaComposite.SRC_OVER at 60% opacity; a gradient from black to black fills solid
        // black.
        g2d.setComposite(AlphaComposite.getInstance(3, 0.6f));
        g2d.setPaint(new GradientPaint(0.0f, 0.0f, Color.black, 0.0f, height, Color.black));
        g2d.fillRect(0, 0, width, height);
        g2d.setColor(Color.WHITE);
        final FontMetrics fontMetrics = g2d.getFontMetrics(this.textFont);
        final Rectangle2D stringBounds = fontMetrics.getStringBounds(this.featureUnlockText, g2d);
        final int textHeight = (int)stringBounds.getHeight();
        // Example: width 400 and text width 120 give x = 140; height 40, text height 22 and ascent
        // 17 give baseline y = 9 + 17 = 26.
        final int x = (width - (int)stringBounds.getWidth()) / 2;
        final int y = (height - textHeight) / 2 + fontMetrics.getAscent();
        // Back to full opacity so the text is drawn opaque over the veil.
        g2d.setComposite(AlphaComposite.getInstance(3, 1.0f));
        g2d.setFont(this.textFont);
        g2d.drawString(this.featureUnlockText, x, y);
        // Only the copy made by create() is disposed, so the caller's Graphics keeps its
        // composite, paint and font.
        g2d.dispose();
    }
}
