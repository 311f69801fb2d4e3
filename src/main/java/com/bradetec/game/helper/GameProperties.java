/*
 * Settings object whose lookups fall back to one shared default table built once, when the class
 * is first loaded, from a text block in properties format. A new instance starts empty;
 * getProperty answers from its own entries first, then from the defaults, and store writes only
 * the entries set on the instance itself, never the defaults. Get and other Map methods ignore the
 * defaults, so readers must use getProperty to see them.
 */
package com.bradetec.game.helper;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * A character's settings: conf/<name>.properties loaded over defaults for every key the client
 * reads, so a new character works without a file. Only changed keys are written back by store().
 */
public final class GameProperties extends Properties {

    /**
     * One table is shared by every instance as their defaults, so changing it at run time would
     * change the fallback of every character's settings at once.
     */
    private static final Properties DEFAULTS = new Properties();

    static {
        try {
            // The text block drops its common indentation before loading, so each line reaches the
            // parser as key=value. A '#' after the '=' is kept, so THEME_HEALTH_COLOR reads
            // "#C81E1E"; only a leading '#' starts a comment. Whitespace inside a value stays, so
            // BESTIARY_FRAME_KEY reads "alt B".
            DEFAULTS.load(new StringReader("""
                    LANGUAGE=en
                    COUNTRY=US
                    FONT_NAME=Hack
                    RESOLUTION_OVERRIDE=Auto
                    ACTIONS_FRAME_ON=true
                    BACKPACK_FRAME_ON=false
                    BESTIARY_FRAME_ON=false
                    CHARACTER_FRAME_ON=false
                    COLLECTIONS_FRAME_ON=false
                    FRIENDS_FRAME_ON=false
                    GMDEVCONTROL_FRAME_ON=false
                    GUILD_FRAME_ON=false
                    MINIMAP_FRAME_ON=false
                    PREMIUM_SHOP_FRAME_ON=false
                    QUESTS_FRAME_ON=false
                    SKILLS_FRAME_ON=false
                    SPELLS_FRAME_ON=false
                    ACCOUNT_BANK_FRAME_ALPHA=0.9
                    ACTIONS_FRAME_ALPHA=0.9
                    BACKPACK_FRAME_ALPHA=0.9
                    BANK_FRAME_ALPHA=0.9
                    BESTIARY_FRAME_ALPHA=0.9
                    BUTTONBAR_FRAME_ALPHA=0.9
                    CHARACTER_FRAME_ALPHA=0.9
                    CHAT_FRAME_ALPHA=0.9
                    COLLECTIONS_FRAME_ALPHA=0.9
                    CORPSE_FRAME_ALPHA=0.9
                    CRAFTING_FRAME_ALPHA=0.9
                    DIALOG_FRAME_ALPHA=0.9
                    FRIENDS_FRAME_ALPHA=0.9
                    GMDEVCONTROL_FRAME_ALPHA=0.9
                    GUILDCREATE_FRAME_ALPHA=0.9
                    GUILD_FRAME_ALPHA=0.9
                    HEALTHMANA_FRAME_ALPHA=0.9
                    HELP_FRAME_ALPHA=0.9
                    MAILBOX_FRAME_ALPHA=0.9
                    MARKETPLACE_FRAME_ALPHA=0.9
                    OPTIONS_FRAME_ALPHA=0.9
                    PREMIUM_SHOP_FRAME_ALPHA=0.9
                    QUESTS_FRAME_ALPHA=0.9
                    READ_FRAME_ALPHA=0.9
                    RIVALS_FRAME_ALPHA=0.9
                    SHOP_FRAME_ALPHA=0.9
                    SHOP_TRADES_FRAME_ALPHA=0.9
                    SKILLS_FRAME_ALPHA=0.9
                    SPELLS_FRAME_ALPHA=0.9
                    HELP_FRAME_KEY=F1
                    BACKPACK_FRAME_KEY=F2
                    CHARACTER_FRAME_KEY=F3
                    SKILLS_FRAME_KEY=F4
                    SPELLS_FRAME_KEY=F5
                    ACTIONS_FRAME_KEY=F6
                    QUESTS_FRAME_KEY=F7
                    FRIENDS_FRAME_KEY=F8
                    GUILD_FRAME_KEY=F9
                    MINIMAP_FRAME_KEY=F10
                    HEALTHMANA_FRAME_KEY=F11
                    OPTIONS_FRAME_KEY=F12
                    BESTIARY_FRAME_KEY=alt B
                    COLLECTIONS_FRAME_KEY=alt C
                    PREMIUM_SHOP_FRAME_KEY=alt P
                    GMDEVCONTROL_FRAME_KEY=alt G
                    WALK_UP_KEY=W
                    WALK_LEFT_KEY=A
                    WALK_DOWN_KEY=S
                    WALK_RIGHT_KEY=D
                    TOGGLE_ATTACK_KEY=T
                    REUSE_KEY=R
                    ACCOUNT_BANK_LAST_TAB=0
                    BANK_LAST_TAB=0
                    CHARACTER_FRAME_SIZE_X=680
                    CHARACTER_FRAME_SIZE_Y=410
                    RIVALS_FRAME_SIZE_X=300
                    RIVALS_FRAME_SIZE_Y=400
                    CORPSE_FRAME_COORDINATE_X=100
                    CORPSE_FRAME_COORDINATE_Y=100
                    CHAT_FRAME_FONT_SIZE=12
                    PAINT_DAMAGE_FONT_SIZE=14
                    PAINT_HEALTHMANA_FONT_SIZE=10
                    PAINT_HITINFO_FONT_SIZE=14
                    PAINT_HITINFO_AMOUNT=10
                    THEME_HEALTH_COLOR=#C81E1E
                    THEME_MANA_COLOR=#1E50DC
                    AUTO_CAST_ATTACK_SPELLS_ON=false
                    AUTO_GOLD_PICKUP_ON=false
                    AUTO_LOOT_PICKUP_ON=false
                    FILTER_GREY_MESSAGES_ON=false
                    PREVENT_NPC_TARGETING_ON=false
                    PREVENT_PLAYER_TARGETING_ON=false
                    SHOW_TIP_MESSAGES=true
                    GMDEVCONTROL_INVISIBLE=false
                    GMDEVCONTROL_VIEW_ALL=false
                    GMDEVCONTROL_WALK_ANYWHERE=false
                    PAINT_DAMAGE_ICON_ON=true
                    PAINT_DAMAGE_TEXT_ON=true
                    PAINT_HEALTHMANA_TEXT_ON=true
                    PAINT_HITINFO_ON=true
                    PAINT_MONSTERNAMES_TEXT_ON=true
                    PAINT_NPCNAMES_TEXT_ON=true
                    PAINT_OVERWEIGHTICON_ON=true
                    PAINT_OWNNAME_TEXT_ON=true
                    PAINT_PING_ON=true
                    PAINT_TRADESKILLNAMES_TEXT_ON=true
                    """));
        } catch (IOException e) {
            // Reading from an in-memory string leaves no real file errors, but any IOException is
            // still rethrown unchecked, and in a static initializer it stops the class from
            // loading.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Passing the defaults to the superclass makes them the fallback table rather than entries of
     * this object, which is why store leaves them out.
     */
    public GameProperties() {
        super(DEFAULTS);
    }
}
