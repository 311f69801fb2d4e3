/*
 * Runs one refresh-timer tick on the Swing event thread. It decrements counters in ActionsPanel's
 * shared static arrays across a grid of 9 page rows by 10 slots. It then redraws the count labels
 * and cooldown overlays for the page chosen in pageSpinner and repaints the layered pane.
 */
package com.bradetec.game.client;

import com.bradetec.game.ui.ActionsPanel;
import com.bradetec.game.ui.SpellsFrame;

final class TimerTickTask implements Runnable
{

    public final void run()
    {
        // Counts down every "S" slot; the timer stops once no slot on the shown page is still counting
        boolean coolsDone = true;
        boolean error = false;
        // display becomes true once any "S" slot lies on the shown page; with none, the pass
        // neither repaints nor changes selectedPage.
        boolean display = false;
        try
        {
            // The spinner is 1-based, so spinner value 1 selects row 0 of the arrays.
            int p = ((Integer)ActionsPanel.pageSpinner.getValue()).intValue() - 1;
            for(int p2 = 0; p2 < 9; p2++)
                for(int sp = 0; sp < 10; sp++)
                    if(ActionsPanel.actionNames[p2][sp].equals("S"))
                    {
                        // Every page row is decremented on each tick, shown or not; only row p
                        // touches the labels below.
                        ActionsPanel.actionCounts[p2][sp]--;
                        if(p == p2)
                        {
                            display = true;
                            if(ActionsPanel.actionCounts[p2][sp] > 0)
                            {
                                String text;
                                // Counts above 9 are capped in the text, so 12 shows "9+" and 7
                                // shows "7".
                                if(ActionsPanel.actionCounts[p2][sp] > 9)
                                    text = "9+";
                                else
                                    text = String.valueOf(ActionsPanel.actionCounts[p2][sp]);
                                ActionsPanel.countLabels[sp].setForeground(ClientFrame.colorNotMet);
                                ActionsPanel.countLabels[sp].setText(text);
                                ActionsPanel.boldCountLabels[sp].setText(text);
                                // The count is turned into a double so the division is not integer
                                // division: a count of 5 against an actionIds value of 20 gives 1
                                // - 5/20 = 0.75.
                                ActionsPanel.slots[sp].setCooldownProgress((float)(1.0D - Double.parseDouble(String.valueOf(ActionsPanel.actionCounts[p2][sp])) / ActionsPanel.actionIds[p2][sp]));
                                coolsDone = false;
                            } else
                            {
                                // A count of zero or less shows "0" in colorMet with a full
                                // overlay, and leaves coolsDone untouched.
                                ActionsPanel.countLabels[sp].setForeground(ClientFrame.colorMet);
                                ActionsPanel.countLabels[sp].setText("0");
                                ActionsPanel.boldCountLabels[sp].setText("0");
                                ActionsPanel.slots[sp].setCooldownProgress(1.0F);
                            }
                        }
                    }

            if(display)
            {
                // selectedPage follows the spinner, and the unlock overlay is hidden only when
                // isPageEnabled(p) returns true.
                ActionsPanel.selectedPage = p;
                if(!ActionsPanel.isPageEnabled(p))
                    ActionsPanel.unlockOverlayHidden = false;
                else
                    ActionsPanel.unlockOverlayHidden = true;
                ClientFrame.layeredPane.repaint();
            }
        }
        catch(Exception ex)
        {
            // Any exception during the pass sets error, so the timer is not stopped on this tick.
            error = true;
        }
        // A clean pass with no positive count on the shown page stops the timer; for example, a
        // shown page with no "S" slots stops it at once.
        if(coolsDone && !error)
            SpellsFrame.refreshTimer.stop();
    }

    TimerTickTask(TimerTickListener timerticklistener)
    {
    }
}
