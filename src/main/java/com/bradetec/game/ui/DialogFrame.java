package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * NPC dialog window content: the server message code stacks the conversation entries top to
 * bottom in contentPanel, which scrolls. The fields are static, so building another instance
 * replaces the ones other code refers to.
 */
public final class DialogFrame extends JPanel {
    public static float alpha;
    public static JPanel contentPanel;
    public static Border iconBorder;
    public static ScrollPane scrollPane;

    public DialogFrame() {
        Launcher.logger.debug("**START** Dialog Frame");
        DialogFrame.alpha = Float.parseFloat(ClientFrame.settings.getProperty("DIALOG_FRAME_ALPHA"));
        DialogFrame.iconBorder = BorderFactory.createLineBorder(ClientFrame.dialogTextColor);
        DialogFrame.contentPanel = new JPanel();
        DialogFrame.contentPanel.setLayout(new BoxLayout(DialogFrame.contentPanel, BoxLayout.Y_AXIS));
        DialogFrame.contentPanel.setBackground(ClientFrame.dialogPanelColor);
        DialogFrame.scrollPane = new ScrollPane(DialogFrame.contentPanel);
        this.setLayout(new BorderLayout());
        this.add(DialogFrame.scrollPane, "Center");
        // the window is sized once, empty: the conversations come later and scroll
        this.setPreferredSize(new Dimension(360, 400));
        Launcher.logger.debug("***END*** Dialog Frame");
    }
}
