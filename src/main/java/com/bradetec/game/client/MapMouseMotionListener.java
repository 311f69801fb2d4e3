/*
 * Handles mouse motion over the map. Dragging updates the cursor and moves the status label with
 * the pointer. Plain movement shows ability hovers while Ctrl is held, and during an attack with
 * Shift held it retargets the attack at the monster, NPC or player on the tile under the pointer.
 * A new attack command is queued only when the target differs from ClientFrame.attackTarget.
 */
package com.bradetec.game.client;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Map;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.helper.CombatAbility;

final class MapMouseMotionListener implements MouseMotionListener
{
    public final void mouseDragged(final MouseEvent mouseEvent)
    {
        ClientFrame.updateCursor(mouseEvent);

        if (DragState.dragging)
        {
            Point p = mouseEvent.getPoint();
            DragState.dragX = p.x;
            DragState.dragY = p.y;
            // Centres a 32x32 label on the pointer; at (200,150) its bounds start at (184,134).
            ClientFrame.statusLabel.setBounds(DragState.dragX - 16, DragState.dragY - 16, 32, 32);
        }

        return;
    }

    public final void mouseMoved(final MouseEvent mouseEvent)
    {
        if (!ClientFrame.animationTimer.isRunning())
        {
            ClientFrame.updateCursor(mouseEvent);
        }

        if ((!DragState.slotEntries.isEmpty()) && (ClientFrame.isCtrlDown(mouseEvent)))
        {
            // The map is centred horizontally: tiles shifted left by 5 is tiles times 32 pixels,
            // so a 1000-pixel pane with a 25-tile map starts at x 100.
            int xStartPosition = ((ClientFrame.layeredPane.getWidth() - (ClientFrame.mapWidthTiles.shortValue() << 5)) / 2);
            Point p = mouseEvent.getPoint();

            for (Map.Entry<Integer, CombatAbility> entry : DragState.slotEntries.entrySet())
            {
                int k = entry.getKey();
                CombatAbility ca = entry.getValue();

                // Ability bounds are relative to the map's left edge, so x is shifted by
                // xStartPosition while y is used as is; every bound is inclusive.
                if (((p.x - xStartPosition) >= ca.getMinX()) && ((p.x - xStartPosition) <= ca.getMaxX()) && (p.y >= ca.getMinY()) && (p.y <= ca.getMaxY()))
                {
                    // Every ability whose bounds contain the pointer fires, so overlapping bounds
                    // each call showAbilityHover.
                    ClientFrame.hideDialogs();
                    ClientFrame.showAbilityHover(k);
                }
            }
        }
        else
        {
            ClientFrame.hideDialogs();
        }

        int xStartPosition = ((ClientFrame.layeredPane.getWidth() - (ClientFrame.mapWidthTiles.shortValue() << 5)) / 2);
        // x must lie strictly inside the map's pixel span and y below its height; with start 100
        // and 25 tiles, x from 101 to 899 qualifies.
        boolean xIsFine = ((mouseEvent.getX() > (xStartPosition)) && (mouseEvent.getX() < (((ClientFrame.mapWidthTiles.shortValue() << 5) + xStartPosition))));
        boolean yIsFine = mouseEvent.getY() < (ClientFrame.mapHeightTiles.shortValue() << 5);
        boolean canAttack = (xIsFine && yIsFine);
        // The tile is the pixel offset divided by 32, so pointer (260,70) with start 100 gives
        // "5,2"; x 90 also truncates to column 0, so only canAttack keeps such points out.
        final String mouseLocation = ClientFrame.getCenteredOffsetString(((mouseEvent.getX() - (xStartPosition)) / 32) + "," + (mouseEvent.getY() / 32));

        if ((canAttack) && (ClientFrame.attacking) && (ClientFrame.isShiftDown(mouseEvent)))
        {
            if (DragState.monsters.containsKey(mouseLocation))
            {
                if (!ClientFrame.attackTarget.equals(mouseLocation))
                {
                    ClientFrame.attackTarget = mouseLocation;
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@attack|" + mouseLocation);
                }
            }
            else if (DragState.npcs.containsKey(mouseLocation))
            {
                // An NPC is targetable when NPC targeting prevention is off or when the third
                // |-separated field of its value begins with "Outlaw ".
                if ((ClientFrame.settings.getProperty("PREVENT_NPC_TARGETING_ON").equals("false")) || (DragState.npcs.get(mouseLocation).split("\\|")[2].startsWith("Outlaw ")))
                {
                    if (!ClientFrame.attackTarget.equals(mouseLocation))
                    {
                        ClientFrame.attackTarget = mouseLocation;
                        ClientFrame.commandQueue.add(ClientFrame.playerName + "@attack|" + mouseLocation);
                    }
                }
            }
            else if (!DragState.players.isEmpty())
            {
                for (Map.Entry<String, String> entry : DragState.players.entrySet())
                {
                    final String moblKey = entry.getKey();
                    final String moblValue = entry.getValue();
                    final String[] moblVals = moblValue.split("\\|");
                    // Players are matched by the first |-separated field of their value, but the
                    // attack is sent with the map key.
                    final String positionString = moblVals[0];

                    if (mouseLocation.equals(positionString))
                    {
                        if (ClientFrame.settings.getProperty("PREVENT_PLAYER_TARGETING_ON").equals("false"))
                        {
                            if (!ClientFrame.attackTarget.equals(moblKey))
                            {
                                ClientFrame.attackTarget = moblKey;
                                ClientFrame.commandQueue.add(ClientFrame.playerName + "@attack|" + moblKey);
                            }
                            // Stops at the first matching player when targeting is allowed; with
                            // prevention on, each matching entry shows the warning.
                            return;
                        }
                        else
                        {
                            ClientFrame.showMessage("server", ClientFrame.localize("myclient_player_targeting_prevention_on"));
                        }
                    }
                }
            }
        }

        return;
    }
}
