/*
 * Keeps the mana colour in step with a hex text field: each document change re-reads the whole
 * field and applies it once it holds seven characters. Applying a colour writes the
 * THEME_MANA_COLOR setting, the swatch, ClientFrame.manaColor and the mana bar, then queues a
 * layered-pane repaint.
 */
package com.bradetec.game.ui;

import java.awt.Color;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.bradetec.game.client.ClientFrame;

final class ManaColorListener
implements DocumentListener {
    /**
     * Panel whose swatch is recoloured; the text itself is read through the static
     * OptionsPanel.manaColorField.
     */
    private OptionsPanel optionsPanel;

    ManaColorListener(OptionsPanel optionsPanel) {
        this.optionsPanel = optionsPanel;
    }

    @Override
    public final void changedUpdate(DocumentEvent e) {
        // The same seven-character gate is used in all three callbacks, so a half-typed value like
        // "#00F" is ignored.
        if (OptionsPanel.manaColorField.getText().length() == 7) {
            this.applyManaColor(OptionsPanel.manaColorField.getText());
        }
    }

    @Override
    public final void insertUpdate(DocumentEvent e) {
        if (OptionsPanel.manaColorField.getText().length() == 7) {
            this.applyManaColor(OptionsPanel.manaColorField.getText());
        }
    }

    @Override
    public final void removeUpdate(DocumentEvent e) {
        if (OptionsPanel.manaColorField.getText().length() == 7) {
            this.applyManaColor(OptionsPanel.manaColorField.getText());
        }
    }

    private void applyManaColor(String string) {
        // Keeps the current colour unless the text is a valid #RRGGBB value
        Color color = ClientFrame.manaColor;
        if (string.matches("#[0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F][0-9a-fA-F]")) {
            color = Color.decode(string);
        }
        // Saved as uppercase RRGGBB: "#00ff80" gives getRGB 0xFF00FF80, hex "ff00ff80", and
        // removing the alpha pair yields "#00FF80".
        ClientFrame.settings.setProperty("THEME_MANA_COLOR", new StringBuilder().append("#").append(Integer.toHexString(color.getRGB()).substring(2).toUpperCase()).toString());
        this.optionsPanel.manaColorSwatch.setForeground(color);
        this.optionsPanel.manaColorSwatch.setBackground(color);
        ClientFrame.manaColor = color;
        HealthManaFrame.manaBar.setBarColor(ClientFrame.manaColor);
        SwingUtilities.invokeLater(new ManaColorRepaintTask(this));
    }
}
