/*
 * Builds an HTML message that describes six elements, each as a bold localized name followed by
 * three localized lines. It then colors each quoted element name with that element's client color
 * and shows the result in an information dialog. The task runs on the event queue, where the
 * elemental info button's listener posts it. After the dialog closes, keyboard focus returns to
 * the button bar only if the chat input is empty.
 */
package com.bradetec.game.ui;

import javax.swing.JOptionPane;

import com.bradetec.game.client.ClientFrame;

/**
 * Holds no state, and each run rebuilds the text from the current localized strings and colors, so
 * changes show the next time the dialog opens.
 */
final class ElementalInfoDialogTask implements Runnable {
    ElementalInfoDialogTask(ElementalInfoListener eil) {
    }

    @Override
    public final void run() {
        // The message grows by repeated concatenation. Each element block ends with two breaks,
        // which leave a blank line, except the last block, which is followed directly by the
        // closing html tag.
        String msg = "";
        // The opening html tag is written only here, at the very start, which makes the option
        // pane render the whole string as HTML.
        msg = new StringBuilder().append(msg).append("<html><b>").append(ClientFrame.localize("characterframe_elemental_info_popup_water_name")).append("</b>").toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_water_uber")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_water_strong")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_water_weak")).toString();
        msg = new StringBuilder().append(msg).append("<br><br>").toString();
        msg = new StringBuilder().append(msg).append("<b>").append(ClientFrame.localize("characterframe_elemental_info_popup_fire_name")).append("</b>").toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_fire_uber")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_fire_strong")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_fire_weak")).toString();
        msg = new StringBuilder().append(msg).append("<br><br>").toString();
        msg = new StringBuilder().append(msg).append("<b>").append(ClientFrame.localize("characterframe_elemental_info_popup_dark_name")).append("</b>").toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_dark_uber")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_dark_strong")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_dark_weak")).toString();
        msg = new StringBuilder().append(msg).append("<br><br>").toString();
        msg = new StringBuilder().append(msg).append("<b>").append(ClientFrame.localize("characterframe_elemental_info_popup_holy_name")).append("</b>").toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_holy_uber")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_holy_strong")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_holy_weak")).toString();
        msg = new StringBuilder().append(msg).append("<br><br>").toString();
        msg = new StringBuilder().append(msg).append("<b>").append(ClientFrame.localize("characterframe_elemental_info_popup_earth_name")).append("</b>").toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_earth_uber")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_earth_strong")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_earth_weak")).toString();
        msg = new StringBuilder().append(msg).append("<br><br>").toString();
        msg = new StringBuilder().append(msg).append("<b>").append(ClientFrame.localize("characterframe_elemental_info_popup_wind_name")).append("</b>").toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_wind_uber")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_wind_strong")).toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("characterframe_elemental_info_popup_wind_weak")).toString();
        // The closing tag goes last because the color substitutions below work on the full string,
        // including any quoted element names inside the localized texts.
        msg = new StringBuilder().append(msg).append("</html>").toString();
        // Each replace wraps every occurrence of the name in single quotes, quotes included, in a
        // font tag. getRGB packs alpha into the top byte, and substring(2) drops the first two hex
        // digits. For example, ff3366cc becomes 3366cc. Unquoted names are left uncolored.
        msg = msg.replace("'Water'", new StringBuilder().append("<font color='#").append(Integer.toHexString(ClientFrame.waterColor.getRGB()).substring(2)).append("'>").append("'Water'").append("</font>").toString());
        msg = msg.replace("'Fire'", new StringBuilder().append("<font color='#").append(Integer.toHexString(ClientFrame.fireColor.getRGB()).substring(2)).append("'>").append("'Fire'").append("</font>").toString());
        msg = msg.replace("'Dark'", new StringBuilder().append("<font color='#").append(Integer.toHexString(ClientFrame.darkColor.getRGB()).substring(2)).append("'>").append("'Dark'").append("</font>").toString());
        msg = msg.replace("'Holy'", new StringBuilder().append("<font color='#").append(Integer.toHexString(ClientFrame.holyColor.getRGB()).substring(2)).append("'>").append("'Holy'").append("</font>").toString());
        msg = msg.replace("'Earth'", new StringBuilder().append("<font color='#").append(Integer.toHexString(ClientFrame.earthColor.getRGB()).substring(2)).append("'>").append("'Earth'").append("</font>").toString());
        msg = msg.replace("'Wind'", new StringBuilder().append("<font color='#").append(Integer.toHexString(ClientFrame.windColor.getRGB()).substring(2)).append("'>").append("'Wind'").append("</font>").toString());
        // The message dialog is modal and blocks until it is dismissed, so the focus check below
        // runs only after the user closes it.
        JOptionPane.showMessageDialog(ClientFrame.layeredPane, msg, ClientFrame.localize("characterframe_elemental_info_popup_title"), JOptionPane.INFORMATION_MESSAGE);
        // Any text in the chat field leaves focus where it is; only an empty field sends focus to
        // the button bar.
        if (ChatPanel.inputField.getText().equals("")) {
            ClientFrame.buttonBarFrame.requestFocusInWindow();
        }
    }
}
