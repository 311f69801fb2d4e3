package com.bradetec.game.helper;

import javax.swing.JLabel;

/**
 * The title of a quest tab; its component name is the quest's tab number.
 */
public final class QuestTab extends JLabel {

    public QuestTab(String title, int tab) {
        super(title);
        setName(String.valueOf(tab));
    }
}
