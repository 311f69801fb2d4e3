/*
 * Keeps the health colour in step with a hex text field: each document change re-reads the whole
 * field and applies it once it holds seven characters. Applying a colour writes the
 * THEME_HEALTH_COLOR setting, the swatch, ClientFrame.healthColor and the health bar, then queues
 * a layered-pane repaint.
 */
package com.bradetec.game.ui;

import java.awt.Color;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.bradetec.game.client.ClientFrame;

final class HealthColorListener
implements DocumentListener {
    /**
     * Panel whose swatch is recoloured; the text itself is read through the static
     * OptionsPanel.healthColorField.
     */
    private OptionsPanel optionsPanel;

    HealthColorListener(OptionsPanel optionsPanel) {
        this.optionsPanel = optionsPanel;
    }

    @Override
    public final void changedUpdate(DocumentEvent e) {
        // All three callbacks share this length gate, so partial input such as "#1A2" changes
        // nothing.
        if (OptionsPanel.healthColorField.getText().length() == 7) {
            this.applyHealthColor(OptionsPanel.healthColorField.getText());
        }
    }

    @Override
    public final void insertUpdate(DocumentEvent e) {
        if (OptionsPanel.healthColorField.getText().length() == 7) {
            this.applyHealthColor(OptionsPanel.healthColorField.getText());
        }
    }

    @Override
    public final void removeUpdate(DocumentEvent e) {
        if (OptionsPanel.healthColorField.getText().length() == 7) {
            this.applyHealthColor(OptionsPanel.healthColorField.getText());
        }
    }

    private void applyHealthColor(String string) {
        // Keeps the current colour unless the text is a valid #RRGGBB value
        Color color = ClientFrame.healthColor;
        if (string.matches("#[0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F]")) {
            color = Color.decode(string);
        }
        // Stored as uppercase RRGGBB: "#1a2b3c" gives getRGB 0xFF1A2B3C, hex "ff1a2b3c", and
        // dropping the two alpha digits leaves "#1A2B3C".
        ClientFrame.settings.setProperty("THEME_HEALTH_COLOR", new StringBuilder().append("#").append(Integer.toHexString(color.getRGB()).substring(2).toUpperCase()).toString());
        this.optionsPanel.healthColorSwatch.setForeground(color);
        this.optionsPanel.healthColorSwatch.setBackground(color);
        ClientFrame.healthColor = color;
        HealthManaFrame.healthBar.setBarColor(ClientFrame.healthColor);
        SwingUtilities.invokeLater(new HealthColorRepaintTask(this));
    }
}
