/*
 * Turns the spells frame one page back on the selected tab, then rebuilds its slots, plays the
 * page-turn sound and may move focus to the button bar.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import com.bradetec.game.client.ClientFrame;

final class PagePrevListener implements ActionListener
{
    PagePrevListener(SpellsFrame spellsFrame) {}

    public final void actionPerformed(ActionEvent e)
    {
        // Tab 0 steps the attack page and tab 1 the buff page; any other selection leaves both
        // counters alone.
        if ( SpellsFrame.tabbedPane.getSelectedIndex() == 0 ) SpellsFrame.attackPage--;
        else if ( SpellsFrame.tabbedPane.getSelectedIndex() == 1 ) SpellsFrame.buffPage--;
        // Both tasks go on the event queue in this order, so slots are refreshed before focus is
        // checked.
        SwingUtilities.invokeLater( new PageRefreshTaskPrev() );
        ClientFrame.playSound( "gui_page_turn.mp3", "SFX", false, 1 );
        SwingUtilities.invokeLater( new FocusInputTaskPrev() );
    }
}
