/*
 * Each instance is bound to one attack index, given at construction, and works through static
 * state in SpellsFrame, DragState and ClientFrame rather than fields of its own. A left press on a
 * filled slot records the spell in DragState and marks it as selectedAttack. The same press moves
 * the selection border among the four slot icons and rebuilds the detail panel with the attack
 * labels. The index is also stored as the name of SpellsFrame.attackIconLabel, which the attack
 * drag and hover listeners parse to learn which spell to drag or describe. Unlike those listeners,
 * a press here never sets DragState.dragging to true.
 */
package com.bradetec.game.ui;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.ImageLoader;

/**
 * SpellSlotMouseListener.java - Click handler for attack spell slots.
 *
 * Hovering a filled slot with the modifier held shows the spell tooltip.
 * A single click selects the spell, highlights its slot on the current page
 * and fills the detail panel from the locally held spell data.
 */
final class SpellSlotMouseListener extends MouseAdapter
{
    /**
     * Index into the SpellsFrame attack arrays; the on-page icon position is derived from it in
     * mousePressed.
     */
    private final int slotIndex;

    SpellSlotMouseListener( int slot )
    {
        this.slotIndex = slot;
    }

    public final void mouseEntered( MouseEvent e )
    {
        ClientFrame.updateCursor( e );
        // The attackTotal check runs first, so attackNames is read only for indexes below the
        // total; an empty name shows no tooltip.
        if ( slotIndex < SpellsFrame.attackTotal && !SpellsFrame.attackNames[ slotIndex ].getText().equals("") )
        {
            if ( ClientFrame.isCtrlDown( e ) )
SpellsFrame.showSpellTooltip( "A", slotIndex );
        }
    }

    public final void mouseExited( MouseEvent e )
    {
        ClientFrame.updateCursor( e );
        ClientFrame.hideDialogs();
    }

    public final void mousePressed( MouseEvent mouseevent )
    {
        // Left button only; the frame is raised before the Ctrl check, so a Ctrl press still
        // brings it forward.
        if ( mouseevent.getButton() != MouseEvent.BUTTON1 )
return;
        ClientFrame.layeredPane.setLayer( ClientFrame.spellsFrame, JLayeredPane.PALETTE_LAYER, 0 );
        if ( ClientFrame.isCtrlDown( mouseevent ) )
return;
        // The live screen pointer is converted to spells-frame coordinates, and a label must lie
        // under it.
        Point point = MouseInfo.getPointerInfo().getLocation();
        SwingUtilities.convertPointFromScreen( point, ClientFrame.spellsFrame );
        int x = point.x;
        int y = point.y;
        Component component = SwingUtilities.getDeepestComponentAt( ClientFrame.spellsFrame, x, y );
        if ( !( component instanceof JLabel ) )
return;
        // An index at or past attackTotal, or an empty name on the label under the pointer, ends
        // the press; that label's name must parse as an int.
        if ( ( slotIndex >= SpellsFrame.attackTotal ) || ( SpellsFrame.attackNames[ Integer.parseInt( component.getName() ) ].getText().equals("") ) )
return;

        // DragState is filled even though no drag starts here.
        DragState.index = slotIndex;
        DragState.sourceType = "A";
        DragState.imageName = SpellsFrame.attackImages[ DragState.index ].getDescription();
        DragState.startX = x + ClientFrame.spellsFrame.getX();
        DragState.startY = y + ClientFrame.spellsFrame.getY();
        DragState.pressTime = 0L;
        DragState.sourceText = SpellsFrame.attackNames[ DragState.index ].getText();
        if ( mouseevent.getClickCount() == 1 )
        {
            // A single press selects the spell without starting a drag.
            DragState.dragging = false;
            SpellsFrame.selectedAttack = slotIndex;
            // All four slot borders are reset before one is marked, so only the chosen slot shows
            // as selected.
            for ( int slot = 0; slot < 4; slot++ ) SpellsFrame.attackSlotIcons[ slot ].setBorder( SpellsFrame.defaultBorder );
            // With four slots per page, page 2 and index 5 give icon 5 - 4 = 1; the result lies in
            // 0..3 only when the index falls on the current page.
            int slotIndex2 = slotIndex - ( ( SpellsFrame.attackPage - 1 ) << 2 );
            String imageString = SpellsFrame.attackImages[ slotIndex ].getDescription();
            // Every .png in the description is replaced with _swatch.png, e.g. x.png becomes
            // x_swatch.png, and that image fills the detail icon.
            String imageString2 = imageString.replace( ".png", "_swatch.png" );
            SpellsFrame.attackSlotIcons[ slotIndex2 ].setBorder( SpellsFrame.selectedBorder );
            SpellsFrame.attackIconLabel.setIcon( new ImageIcon( (BufferedImage) ImageLoader.getInstance().load( imageString2 ).getImage() ) );
            // The attack drag and hover listeners parse this name to learn which spell the icon
            // shows.
            SpellsFrame.attackIconLabel.setName( String.valueOf( slotIndex ) );
            SpellsFrame.attackNameLabel.setText( SpellsFrame.attackNames[ slotIndex ].getText() );
            // Each detail line is a localized caption followed by the stored value for this spell.
            SpellsFrame.attackDescriptionLabel.setText( ClientFrame.localize( "spellsframe_attack_description_text" ) + SpellsFrame.attackDescriptions[ slotIndex ].getText() );
            SpellsFrame.attackLevelLabel.setText( ClientFrame.localize( "spellsframe_attack_level_text" ) + SpellsFrame.attackLevels[ slotIndex ].getText() );
            // The colors come from getRequirementMetColor, comparing the character level text with
            // each requirement text.
            SpellsFrame.attackLevelLabel.setForeground( ClientFrame.getRequirementMetColor( CharacterFrame.levelValue.getText(), SpellsFrame.attackLevels[ slotIndex ].getText() ) );
            SpellsFrame.attackSkillLevelLabel.setText( ClientFrame.localize( "spellsframe_attack_skilllevel_text" ) + SpellsFrame.attackSkillLevels[ slotIndex ].getText() );
            SpellsFrame.attackSkillLevelLabel.setForeground( ClientFrame.getRequirementMetColor( CharacterFrame.levelValue.getText(), SpellsFrame.attackSkillLevels[ slotIndex ].getText() ) );
            // The skill text is lowercased and prefixed with skills_ to form a localization key;
            // the localized name also picks the label color.
            String skillName = ClientFrame.localize( "skills_" + SpellsFrame.attackSkills[ slotIndex ].getText().toLowerCase() );
            SpellsFrame.attackSkillLabel.setText( ClientFrame.localize( "spellsframe_attack_skill_text" ) + skillName );
            SpellsFrame.attackSkillLabel.setForeground( SpellsFrame.skillColor( skillName ) );
            SpellsFrame.attackHitMinLabel.setText( ClientFrame.localize( "spellsframe_attack_hitmin_text" ) + SpellsFrame.attackHitMins[ slotIndex ].getText() );
            SpellsFrame.attackHitMaxLabel.setText( ClientFrame.localize( "spellsframe_attack_hitmax_text" ) + SpellsFrame.attackHitMaxes[ slotIndex ].getText() );
            SpellsFrame.attackBonusLabel.setText( ClientFrame.localize( "spellsframe_attack_bonus_text" ) + SpellsFrame.attackBonuses[ slotIndex ].getText() );
            SpellsFrame.attackTotalLabel.setText( ClientFrame.localize( "spellsframe_attack_total_text" ) + SpellsFrame.attackTotals[ slotIndex ].getText() );
            // The panel is rebuilt from scratch with the shared layout and constraints, replacing
            // whatever labels it held before.
            SpellsFrame.detailPanel.removeAll();
            SpellsFrame.detailPanel.setLayout( SpellsFrame.detailLayout );
            SpellsFrame.detailPanel.add( SpellsFrame.attackIconLabel, SpellsFrame.iconConstraints );
            SpellsFrame.detailPanel.add( SpellsFrame.attackNameLabel, SpellsFrame.nameConstraints );
            SpellsFrame.detailPanel.add( SpellsFrame.attackDescriptionLabel, SpellsFrame.descriptionConstraints );
            SpellsFrame.detailPanel.add( SpellsFrame.attackLevelLabel, SpellsFrame.levelConstraints );
            SpellsFrame.detailPanel.add( SpellsFrame.attackSkillLevelLabel, SpellsFrame.skillLevelConstraints );
            SpellsFrame.detailPanel.add( SpellsFrame.attackSkillLabel, SpellsFrame.skillConstraints );
            SpellsFrame.detailPanel.add( SpellsFrame.attackHitMinLabel, SpellsFrame.hitMinConstraints );
            SpellsFrame.detailPanel.add( SpellsFrame.attackHitMaxLabel, SpellsFrame.hitMaxConstraints );
            SpellsFrame.detailPanel.add( SpellsFrame.attackBonusLabel, SpellsFrame.bonusConstraints );
            SpellsFrame.detailPanel.add( SpellsFrame.attackTotalLabel, SpellsFrame.totalConstraints );
            // Hiding and then showing the frame again puts it back on screen with the rebuilt
            // detail panel.
            ClientFrame.spellsFrame.setVisible( false );
            ClientFrame.spellsFrame.setVisible( true );
        }
        else
        {
            // The second click of a double click also leaves dragging cleared and changes no
            // selection.
            if ( mouseevent.getClickCount() >= 2 )
                DragState.dragging = false;
        }
    }

    public final void mouseReleased( MouseEvent mouseevent )
    {
        if ( !ClientFrame.isCtrlDown( mouseevent ) )
        {
            boolean dragging = DragState.dragging;
        }
    }
}
