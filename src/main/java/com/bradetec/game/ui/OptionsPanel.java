/*
 * Builds the options window by making a tabbed pane and then alternating newTab calls with control
 * helpers; each helper builds one control and hands it to row, which appends it to whatever tab
 * newTab created last. The instance field tab is the state these calls share, so every control
 * must be added after some newTab call. Controls start from the current values in
 * ClientFrame.settings or from other windows' static opacity fields, and each listener is attached
 * only after that starting value is set.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.helper.ButtonBar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;

/**
 * Options window content, three tabs of labelled controls: display (font, language, resolution,
 * font sizes, bar colours), game (the on/off settings) and windows (one opacity slider per
 * window). Each control starts at the current setting and is wired to its listener in this
 * package. The controls other code reaches are static.
 */
public final class OptionsPanel extends JPanel {
    /**
     * Read from OPTIONS_FRAME_ALPHA when the panel is built; the options slider on the windows tab
     * then starts at this value.
     */
    public static float alpha;
    /**
     * This and secondAlphaValue start at 1.0, so their sliders open at 100 unless other code
     * changes them before the panel is built.
     */
    public static float alphaValue = 1.0f;
    public static float secondAlphaValue = 1.0f;
    public static JComboBox<String> fontCombo;
    public static JCheckBox goldCheckBox;
    public static JCheckBox lootCheckBox;
    public static JTextField healthColorField;
    public static JTextField manaColorField;
    /**
     * Passed to colorField, which makes them opaque and fills them with the starting colour; kept
     * on the instance so code holding this panel can recolour them.
     */
    public JLabel healthColorSwatch;
    public JLabel manaColorSwatch;
    /**
     * The grid that row appends to; it stays null until the first newTab call.
     */
    private JPanel tab;

    public OptionsPanel() {
        Launcher.logger.debug("**START** Options Frame");
        // A missing or non-numeric setting makes Float.parseFloat throw, so the panel is not built
        // at all.
        OptionsPanel.alpha = Float.parseFloat(ClientFrame.settings.getProperty("OPTIONS_FRAME_ALPHA"));
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.setBackground(ClientFrame.backgroundColor);
        tabbedPane.setForeground(ClientFrame.colorNone);
        tabbedPane.setFont(ClientFrame.gameFont.deriveFont(0, 14.0f));
        tabbedPane.addMouseMotionListener(new MouseMotionForwarder8(this));

        this.newTab(tabbedPane, "display");
        // Shared by the four font size combos; each one selects its own setting from this list.
        String[] sizes = new String[] {"10", "12", "14", "16", "18", "20"};
        OptionsPanel.fontCombo = this.combo("font", new String[] {"Hack", "McGarey", "NotoSerifKR", "UnderwoodChampion"}, ClientFrame.settings.getProperty("FONT_NAME"), new FontNameListener(this));
        // Built with no selection and no listener, because the language setting is a code rather
        // than a display name.
        JComboBox<String> languageCombo = this.combo("language", new String[] {"English", "French", "German", "Italian", "Korean", "Spanish", "Portuguese"}, null, null);
        // The codes line up with the names by position, so "ko" gives index 4, "Korean". A code
        // not in the list gives -1, which leaves the combo with no selection.
        languageCombo.setSelectedIndex(Arrays.asList("en", "fr", "de", "it", "ko", "es", "pt").indexOf(ClientFrame.language));
        // Added after setSelectedIndex, so the starting selection fires no language change.
        languageCombo.addActionListener(new LanguageListener(this));
        this.combo("resolution", new String[] {"Auto", "800, 600", "1024, 768", "1280, 1024", "1440, 1024"}, ClientFrame.settings.getProperty("RESOLUTION_OVERRIDE"), new ResolutionOverrideListener(this));
        this.combo("chatfontsize", sizes, ClientFrame.settings.getProperty("CHAT_FRAME_FONT_SIZE"), new ChatFontSizeListener(this));
        this.combo("damagefontsize", sizes, ClientFrame.settings.getProperty("PAINT_DAMAGE_FONT_SIZE"), new DamageFontSizeListener(this));
        this.combo("healthmanafontsize", sizes, ClientFrame.settings.getProperty("PAINT_HEALTHMANA_FONT_SIZE"), new HealthManaFontSizeListener(this));
        this.combo("hitinfofontsize", sizes, ClientFrame.settings.getProperty("PAINT_HITINFO_FONT_SIZE"), new HitInfoFontSizeListener(this));
        this.combo("hitinfoamount", new String[] {"5", "10", "15", "20", "25"}, ClientFrame.settings.getProperty("PAINT_HITINFO_AMOUNT"), new HitInfoAmountListener(this));
        // Six spaces give the label a width, since it only shows a colour.
        this.healthColorSwatch = new JLabel("      ");
        OptionsPanel.healthColorField = this.colorField("healthcolor", ClientFrame.healthColor, this.healthColorSwatch);
        // Added after colorField has set the starting text, so filling the field fires no change.
        OptionsPanel.healthColorField.getDocument().addDocumentListener(new HealthColorListener(this));
        this.manaColorSwatch = new JLabel("      ");
        OptionsPanel.manaColorField = this.colorField("manacolor", ClientFrame.manaColor, this.manaColorSwatch);
        OptionsPanel.manaColorField.getDocument().addDocumentListener(new ManaColorListener(this));

        this.newTab(tabbedPane, "game");
        this.checkBox("damageicon", "PAINT_DAMAGE_ICON_ON", new DamageIconToggleListener(this));
        this.checkBox("damagetext", "PAINT_DAMAGE_TEXT_ON", new DamageTextToggleListener(this));
        this.checkBox("healthmanatext", "PAINT_HEALTHMANA_TEXT_ON", new HealthManaTextToggleListener(this));
        this.checkBox("hitinfo", "PAINT_HITINFO_ON", new HitInfoToggleListener(this));
        this.checkBox("monsternames", "PAINT_MONSTERNAMES_TEXT_ON", new MonsterNamesToggleListener(this));
        this.checkBox("npcnames", "PAINT_NPCNAMES_TEXT_ON", new NpcNamesToggleListener(this));
        this.checkBox("ownname", "PAINT_OWNNAME_TEXT_ON", new OwnNameToggleListener(this));
        this.checkBox("tradeskillnames", "PAINT_TRADESKILLNAMES_TEXT_ON", new TradeskillNamesToggleListener(this));
        this.checkBox("ping", "PAINT_PING_ON", new PingToggleListener(this));
        this.checkBox("overweighticon", "PAINT_OVERWEIGHTICON_ON", new OverweightIconToggleListener(this));
        this.checkBox("tipmessages", "SHOW_TIP_MESSAGES", new TipMessagesToggleListener(this));
        this.checkBox("greymessagefilter", "FILTER_GREY_MESSAGES_ON", new GreyMessageFilterToggleListener(this));
        this.checkBox("autocastattack", "AUTO_CAST_ATTACK_SPELLS_ON", new AutoCastAttackToggleListener(this));
        this.checkBox("npctargeting", "PREVENT_NPC_TARGETING_ON", new NpcTargetingToggleListener(this));
        this.checkBox("playertargeting", "PREVENT_PLAYER_TARGETING_ON", new PlayerTargetingToggleListener(this));
        // These two boxes are returned and stored so other code can tick or untick them later.
        OptionsPanel.goldCheckBox = this.checkBox("autogoldpickup", "AUTO_GOLD_PICKUP_ON", new AutoGoldPickupToggleListener(this));
        OptionsPanel.lootCheckBox = this.checkBox("autolootpickup", "AUTO_LOOT_PICKUP_ON", new AutoLootPickupToggleListener(this));

        this.newTab(tabbedPane, "windows");
        this.slider("alpha", OptionsPanel.alphaValue, new AlphaSliderListener(this));
        this.slider("secondalpha", OptionsPanel.secondAlphaValue, new SecondAlphaSliderListener(this));
        this.slider("actions", ActionsPanel.alpha, new OpacitySliderListener(this));
        this.slider("backpack", BackpackPanel.frameAlpha, new ZoomSliderListener(this));
        this.slider("bank", BankFrame.overlayAlpha, new BrightnessSliderListener(this));
        this.slider("bestiary", BestiaryFrame.alpha, new ContrastSliderListener(this));
        this.slider("buttonbar", ButtonBar.alpha, new GammaSliderListener(this));
        this.slider("character", CharacterFrame.frameAlpha, new VolumeSliderListener(this));
        this.slider("chat", ChatPanel.saturation, new SaturationSliderListener(this));
        this.slider("collections", CollectionsFrame.tint, new TintSliderListener(this));
        this.slider("corpse", CorpseFrame.corpseAlpha, new SoftnessSliderListener(this));
        this.slider("crafting", CraftingFrame.frameAlpha, new ScaleSliderListener1(this));
        this.slider("enchanting", ItemTooltip.craftingFrameAlpha, new ScaleSliderListener2(this));
        this.slider("dialog", DialogFrame.alpha, new ScaleSliderListener3(this));
        this.slider("friends", FriendsPanel.friendsAlpha, new ScaleSliderListener4(this));
        this.slider("gmdevcontrol", GMDevControlFrame.frameAlpha, new ScaleSliderListener5(this));
        this.slider("guild", GuildFrame.alpha, new ScaleSliderListener6(this));
        this.slider("guildcreate", GuildCreateFrame.alpha, new ScaleSliderListener7(this));
        this.slider("healthmana", HealthManaFrame.alpha, new ScaleSliderListener8(this));
        this.slider("help", HelpFrame.alpha, new ScaleSliderListener9(this));
        this.slider("mailbox", ClientTabs.alpha, new ScaleSliderListener10(this));
        this.slider("marketplace", MarketplaceFrame.frameAlpha, new ScaleSliderListener11(this));
        this.slider("minimap", ClientLists.alpha, new ScaleSliderListener12(this));
        this.slider("newcharacter", NewCharacterFrame.alpha, new ScaleSliderListener13(this));
        this.slider("options", OptionsPanel.alpha, new ScaleSliderListener14(this));
        this.slider("premiumshop", PremiumShopFrame.alpha, new ScaleSliderListener15(this));
        this.slider("quests", QuestTabbedPanel.alpha, new ScaleSliderListener16(this));
        this.slider("read", ReadFrame.alpha, new ScaleSliderListener17(this));
        this.slider("rivals", RivalsFrame.frameAlpha, new ScaleSliderListener18(this));
        this.slider("shop", ShopFrame.alpha, new ScaleSliderListener19(this));
        this.slider("shoptrades", ShopTradesPanel.panelAlpha, new ScaleSliderListener20(this));
        this.slider("skills", SkillsFrame.alpha, new ScaleSliderListener21(this));
        this.slider("spells", SpellsFrame.alpha, new ScaleSliderListener22(this));

        this.setLayout(new BorderLayout());
        this.add(tabbedPane, "Center");
        Launcher.logger.debug("***END*** Options Frame");
    }

    /**
     * Starts a tab of label and control rows; the next controls go into it.
     */
    private void newTab(JTabbedPane tabbedPane, String name) {
        // Zero rows lets the grid grow by one row per pair of cells, with two columns and gaps of
        // 5 pixels across and 2 down. Because row adds the label and then the control, labels fill
        // the left column and controls the right.
        this.tab = new JPanel(new GridLayout(0, 2, 5, 2));
        this.tab.setBackground(ClientFrame.blackColor);
        JPanel wrapper = new JPanel(new BorderLayout());
        wrapper.setBackground(ClientFrame.blackColor);
        // Placing the grid at North keeps its rows at their preferred height instead of stretching
        // them to fill the scroll viewport.
        wrapper.add(this.tab, "North");
        ScrollPane scrollPane = new ScrollPane(wrapper);
        // Without this, the viewport area below a short tab would show its default colour rather
        // than black.
        scrollPane.getViewport().setBackground(ClientFrame.blackColor);
        // For example, "display" gives the title key "optionsframe_tab_display_text".
        tabbedPane.addTab(ClientFrame.localize("optionsframe_tab_" + name + "_text"), scrollPane);
    }

    /**
     * Adds a row: the localized label optionsframe_NAME_text, then the control.
     */
    private void row(String name, JComponent control) {
        // For example, "ping" looks up "optionsframe_ping_text".
        JLabel label = new JLabel(ClientFrame.localize("optionsframe_" + name + "_text"));
        label.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        label.setForeground(ClientFrame.colorNone);
        // For a colour row the control is the panel holding the field, so colorField styles the
        // field itself afterwards.
        control.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        control.setBackground(ClientFrame.backgroundColor);
        control.setForeground(ClientFrame.colorNone);
        this.tab.add(label);
        this.tab.add(control);
    }

    private JComboBox<String> combo(String name, String[] items, String selected, ActionListener listener) {
        JComboBox<String> comboBox = new JComboBox<>(items);
        // On a non-editable JComboBox, a value that is not in the list is ignored, so a null or
        // unknown setting leaves the first item selected. Selecting before the listener is added
        // keeps the initial selection from firing it.
        comboBox.setSelectedItem(selected);
        if (listener != null) {
            comboBox.addActionListener(listener);
        }
        this.row(name, comboBox);
        return comboBox;
    }

    /**
     * A check box ticked when the setting is "true"; the listener is added after, so building the
     * panel changes no setting.
     */
    private JCheckBox checkBox(String name, String setting, ItemListener listener) {
        // A setting missing from the properties makes equals throw. Any value other than exactly
        // "true", such as "TRUE", leaves the box unticked.
        JCheckBox checkBox = new JCheckBox("", ClientFrame.settings.getProperty(setting).equals("true"));
        checkBox.addItemListener(listener);
        this.row(name, checkBox);
        return checkBox;
    }

    /**
     * A 0 to 100 slider at the window's current opacity.
     */
    private void slider(String name, float value, ChangeListener listener) {
        // The value is taken to lie between 0 and 1: 0.755 gives Math.round(75.5) = 76. A value
        // outside 0 to 1 falls outside the slider's range, and the JSlider constructor throws
        // IllegalArgumentException.
        JSlider slider = new JSlider(0, 100, Math.round(value * 100.0f));
        slider.addChangeListener(listener);
        this.row(name, slider);
    }

    /**
     * A #RRGGBB field with a swatch of the colour after it, in one row.
     */
    private JTextField colorField(String name, Color color, JLabel swatch) {
        // getRGB packs alpha into the top byte, so an opaque red gives "ffff0000"; substring(2)
        // drops the alpha and leaves "#FF0000". Seven columns fit the hash and six digits.
        JTextField field = new JTextField("#" + Integer.toHexString(color.getRGB()).substring(2).toUpperCase(), 7);
        // The 5 pixel gap separates the field from the swatch to its east.
        JPanel panel = new JPanel(new BorderLayout(5, 0));
        panel.add(field, "Center");
        panel.add(swatch, "East");
        this.row(name, panel);
        // Styled here because row styled the wrapping panel, not the field inside it.
        field.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        field.setBackground(ClientFrame.backgroundColor);
        field.setForeground(ClientFrame.colorNone);
        field.setCaretColor(ClientFrame.colorNone);
        // A JLabel is not opaque by default, so without this its background colour would not be
        // painted.
        swatch.setOpaque(true);
        swatch.setBackground(color);
        return field;
    }
}
