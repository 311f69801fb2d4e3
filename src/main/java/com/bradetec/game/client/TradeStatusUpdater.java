/*
 * Applies one trade-status message, already split into a string array, to the shared static Swing
 * components of TradeFrame and then shows that frame. The run method first reads a fixed header of
 * fourteen tokens: the partner's name, four warning flags, eight lock and accept flags, and a
 * dash-separated list of three per-type offsets. It then moves a single cursor through 25 of the
 * player's own slots and then 25 of the partner's slots. Each slot is either the one-token marker
 * "-1" for an empty slot or a record whose length depends on its type, W, A or I. Button states
 * are set in a fixed order, and later steps override earlier ones. The lock and accept flags read
 * in the header decide which empty slots show a locked image, so the header must be read before
 * either slot loop.
 */
package com.bradetec.game.client;

import com.bradetec.game.ui.TradeFrame;
import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

/**
 * Holds nothing but the token array. All output goes to static fields of TradeFrame and
 * ClientFrame, so when two instances run one after another the later one overwrites the whole
 * display.
 */
final class TradeStatusUpdater implements Runnable {
    /**
     * Tokens of one message, laid out as the header at indexes 0 to 13 followed by the self slot
     * records and then the partner slot records.
     */
    private final String[] tradeParams;

    /**
     * Keeps the array itself rather than a copy, so the tokens are read only when run executes.
     */
    TradeStatusUpdater(ServerMessageHandler handler, String[] params) {
        tradeParams = params;
    }

    /**
     * Changes Swing components directly, so Swing's single-thread rule applies to whoever runs it.
     * A message shorter than its slot records claim throws ArrayIndexOutOfBoundsException partway
     * through, and the fields already written stay changed.
     */
    @Override
    public final void run() {
        // Clears the filled flags on both sides and resets only the self slot borders. Every
        // partner slot border is set again in the partner loop below.
        for (int checkTrade = 0; checkTrade < 25; checkTrade++) {
            TradeFrame.selfSlotFilled[checkTrade] = false;
            TradeFrame.partnerSlotFilled[checkTrade] = false;
            TradeFrame.selfSlotLabel[checkTrade].setBorder(ClientFrame.etchedBorder);
        }

        // Index 0 holds the partner's display name and is shown as is.
        String tradeWith;
        tradeWith = tradeParams[0];
        TradeFrame.tradingWithLabel.setText(tradeWith);

        // Indexes 1 to 4 are warning flags and indexes 5 to 8 are button flags. All eight are
        // tested against an exact uppercase "Y", so any other value, including lowercase "y",
        // counts as no.
        String yourBackpackFull;
        yourBackpackFull = tradeParams[1];
        String theirBackpackFull;
        theirBackpackFull = tradeParams[2];
        String yourOverweight;
        yourOverweight = tradeParams[3];
        String theirOverweight;
        theirOverweight = tradeParams[4];
        String selfLocked;
        selfLocked = tradeParams[5];
        String partnerLocked;
        partnerLocked = tradeParams[6];
        String selfAccepted;
        selfAccepted = tradeParams[7];
        String partnerAccepted;
        partnerAccepted = tradeParams[8];

        // Indexes 9 to 12 are compared with lowercase "y", unlike the flags above. String.equals
        // is case-sensitive, so an uppercase "Y" here reads as false.
        String selfMyLocked;
        selfMyLocked = tradeParams[9];
        String partnerMyLocked;
        partnerMyLocked = tradeParams[10];

        String selfMyAccepted;
        selfMyAccepted = tradeParams[11];
        String partnerMyAccepted;
        partnerMyAccepted = tradeParams[12];

        // A locked side gets a disabled lock button drawn black. An unlocked side gets an enabled
        // lock button and a disabled accept button, but the blocks that follow can enable that
        // accept button again.
        if (selfLocked.equals("Y")) {
            TradeFrame.selfLockButton.setEnabled(false);
            TradeFrame.selfLockButton.setBackground(ClientFrame.blackColor);
        } else {
            TradeFrame.selfLockButton.setEnabled(true);
            TradeFrame.selfLockButton.setBackground(ClientFrame.backgroundColor);
            TradeFrame.selfAcceptButton.setEnabled(false);
        }
        // Mirrors the self lock block for the partner's lock and accept buttons.
        if (partnerLocked.equals("Y")) {
            TradeFrame.partnerLockButton.setEnabled(false);
            TradeFrame.partnerLockButton.setBackground(ClientFrame.blackColor);
        } else {
            TradeFrame.partnerLockButton.setEnabled(true);
            TradeFrame.partnerLockButton.setBackground(ClientFrame.backgroundColor);
            TradeFrame.partnerAcceptButton.setEnabled(false);
        }
        // Both accept buttons get the enabled foreground only when both sides are locked.
        // Otherwise both are disabled and greyed here, although the accepted checks that follow
        // can re-enable them.
        if (selfLocked.equals("Y") && partnerLocked.equals("Y")) {
            TradeFrame.selfAcceptButton.setForeground(ClientFrame.enabledColor);
            TradeFrame.partnerAcceptButton.setForeground(ClientFrame.enabledColor);
            TradeFrame.selfAcceptButton.setEnabled(true);
            TradeFrame.partnerAcceptButton.setEnabled(true);
        } else {
            TradeFrame.selfAcceptButton.setForeground(ClientFrame.disabledColor);
            TradeFrame.partnerAcceptButton.setForeground(ClientFrame.disabledColor);
            TradeFrame.selfAcceptButton.setEnabled(false);
            TradeFrame.partnerAcceptButton.setEnabled(false);
        }
        // Runs after the lock checks and overrides them. For example, with self locked "Y",
        // partner locked "N" and self accepted "N", the block above disables both accept buttons,
        // and this block then re-enables the self accept button with the normal background while
        // its foreground stays disabledColor.
        if (selfAccepted.equals("Y")) {
            TradeFrame.selfAcceptButton.setEnabled(false);
            TradeFrame.selfAcceptButton.setBackground(ClientFrame.blackColor);
        } else {
            TradeFrame.selfAcceptButton.setEnabled(true);
            TradeFrame.selfAcceptButton.setBackground(ClientFrame.backgroundColor);
        }
        // Same override as the self accepted block, applied to the partner's accept button.
        if (partnerAccepted.equals("Y")) {
            TradeFrame.partnerAcceptButton.setEnabled(false);
            TradeFrame.partnerAcceptButton.setBackground(ClientFrame.blackColor);
        } else {
            TradeFrame.partnerAcceptButton.setEnabled(true);
            TradeFrame.partnerAcceptButton.setBackground(ClientFrame.backgroundColor);
        }
        // These four static flags are kept for later use. The empty-slot branches of the two loops
        // below read the locked and accepted flags, so they must be set before those loops.
        if (selfMyLocked.equals("y")) {
            TradeFrame.selfLocked = true;
        } else {
            TradeFrame.selfLocked = false;
        }
        if (partnerMyLocked.equals("y")) {
            TradeFrame.partnerLocked = true;
        } else {
            TradeFrame.partnerLocked = false;
        }
        if (selfMyAccepted.equals("y")) {
            TradeFrame.selfAccepted = true;
        } else {
            TradeFrame.selfAccepted = false;
        }
        if (partnerMyAccepted.equals("y")) {
            TradeFrame.partnerAccepted = true;
        } else {
            TradeFrame.partnerAccepted = false;
        }

        // Rebuilds the log from nothing on every message, so a warning that was shown before
        // disappears once the server stops sending its flag.
        TradeFrame.tradeLog.setText("");
        // The first warning replaces the empty text instead of appending to it, so it adds no
        // leading newline.
        if (yourBackpackFull.equals("Y")) {
            TradeFrame.tradeLog
                    .setText(ClientFrame.localize("tradeframe_status_yourbackpackfull_text"));
            // Any warning disables all four buttons, overriding whatever the lock and accept
            // checks above decided.
            TradeFrame.selfLockButton.setEnabled(false);
            TradeFrame.partnerLockButton.setEnabled(false);
            TradeFrame.selfAcceptButton.setEnabled(false);
            TradeFrame.partnerAcceptButton.setEnabled(false);
        }
        // Each later warning appends a newline and then its localized text. If it is the first
        // warning present, the log starts with that newline.
        if (theirBackpackFull.equals("Y")) {
            TradeFrame.tradeLog.setText(new StringBuilder(String
                    .valueOf(TradeFrame.tradeLog.getText())).append("\n")
                    .append(ClientFrame.localize("tradeframe_status_theirbackpackfull_text"))
                    .toString());
            TradeFrame.selfLockButton.setEnabled(false);
            TradeFrame.partnerLockButton.setEnabled(false);
            TradeFrame.selfAcceptButton.setEnabled(false);
            TradeFrame.partnerAcceptButton.setEnabled(false);
        }
        // Same append-and-disable pattern as the warnings above.
        if (yourOverweight.equals("Y")) {
            TradeFrame.tradeLog.setText(new StringBuilder(String
                    .valueOf(TradeFrame.tradeLog.getText())).append("\n")
                    .append(ClientFrame.localize("tradeframe_status_youroverweight_text"))
                    .toString());
            TradeFrame.selfLockButton.setEnabled(false);
            TradeFrame.partnerLockButton.setEnabled(false);
            TradeFrame.selfAcceptButton.setEnabled(false);
            TradeFrame.partnerAcceptButton.setEnabled(false);
        }
        // Last of the four warnings, handled the same way.
        if (theirOverweight.equals("Y")) {
            TradeFrame.tradeLog.setText(new StringBuilder(String
                    .valueOf(TradeFrame.tradeLog.getText())).append("\n")
                    .append(ClientFrame.localize("tradeframe_status_theiroverweight_text"))
                    .toString());
            TradeFrame.selfLockButton.setEnabled(false);
            TradeFrame.partnerLockButton.setEnabled(false);
            TradeFrame.selfAcceptButton.setEnabled(false);
            TradeFrame.partnerAcceptButton.setEnabled(false);
        }
        // Each pass removes one leading newline, so up to three are stripped. For example, with
        // only the partner-overweight flag set, the log is a newline followed by that message, and
        // this first pass leaves just the message.
        if (TradeFrame.tradeLog.getText().startsWith("\n")) {
            TradeFrame.tradeLog.setText(TradeFrame.tradeLog.getText().substring(1));
        }
        // A second pass, which only has an effect if the text still starts with a newline after
        // the first.
        if (TradeFrame.tradeLog.getText().startsWith("\n")) {
            TradeFrame.tradeLog.setText(TradeFrame.tradeLog.getText().substring(1));
        }
        // A third pass, on the same terms.
        if (TradeFrame.tradeLog.getText().startsWith("\n")) {
            TradeFrame.tradeLog.setText(TradeFrame.tradeLog.getText().substring(1));
        }

        // per-type offsets (weapon, armor, item) to the fields following each variable-length block
        String[] slotOffsets = tradeParams[13].split("-");

        // A single cursor shared by both slot loops, starting just after the header. For example,
        // if tokens 14 and 15 are both "-1", self slots 0 and 1 are empty and self slot 2 begins
        // at token 16.
        int y = 14;
        // Each iteration must leave the cursor on the first token of the next slot, because the
        // partner loop picks up exactly where this one stops.
        for (int t = 0; t < 25; t++) {
            int count1;
            String filled;

            // "-1" marks an empty slot that takes a single token. Any other value is the filled
            // flag of a full record.
            if (!tradeParams[y].equals("-1")) {
                filled = tradeParams[y];
                // After this step the cursor points at the type token, and every offset below,
                // from y+1 to y+39, is measured from that type token.
                y++;
                // Only an exact "Y" marks the slot as filled. This flag decides the slot's final
                // border further down.
                if (filled.equals("Y"))
                    TradeFrame.selfSlotFilled[t] = true;
                else {
                    TradeFrame.selfSlotFilled[t] = false;
                }
                String type;
                // For a type other than W, A or I, no icon is loaded, only the shared fields are
                // filled, and the cursor moves just past the type token.
                type = tradeParams[y];
                TradeFrame.selfSlotType[t].setText(type);

                // The token at y+3 is a file name appended to a per-type folder prefix. Names
                // ending in ".gif" go through GifLoader, and all others go through ImageLoader
                // with the result cast to BufferedImage.
                if (type.equals("W")) {
                    if (tradeParams[y + 3].endsWith(".gif")) {
                        TradeFrame.selfSlotIcon[t].setImage(GifLoader.getInstance()
                                .load(new StringBuilder("res/images/weapon/weapon_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    } else {
                        TradeFrame.selfSlotIcon[t]
                                .setImage((BufferedImage) ImageLoader.getInstance().load(new StringBuilder(
                                        "res/images/weapon/weapon_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    }

                    // The description records the same full path that was loaded.
                    TradeFrame.selfSlotIcon[t]
                            .setDescription(new StringBuilder("res/images/weapon/weapon_")
                                    .append(tradeParams[y + 3]).toString());
                } else if (type.equals("A")) {
                    if (tradeParams[y + 3].endsWith(".gif")) {
                        TradeFrame.selfSlotIcon[t].setImage(GifLoader.getInstance()
                                .load(new StringBuilder("res/images/armor/armor_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    } else {
                        TradeFrame.selfSlotIcon[t]
                                .setImage((BufferedImage) ImageLoader.getInstance().load(new StringBuilder(
                                        "res/images/armor/armor_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    }

                    TradeFrame.selfSlotIcon[t]
                            .setDescription(new StringBuilder("res/images/armor/armor_")
                                    .append(tradeParams[y + 3]).toString());
                } else if (type.equals("I")) {
                    if (tradeParams[y + 3].endsWith(".gif")) {
                        TradeFrame.selfSlotIcon[t].setImage(GifLoader.getInstance()
                                .load(new StringBuilder("res/images/item/item_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    } else {
                        TradeFrame.selfSlotIcon[t]
                                .setImage((BufferedImage) ImageLoader.getInstance().load(new StringBuilder(
                                        "res/images/item/item_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    }

                    TradeFrame.selfSlotIcon[t]
                            .setDescription(new StringBuilder("res/images/item/item_")
                                    .append(tradeParams[y + 3]).toString());
                }
                double ds;
                TradeFrame.selfSlotName[t].setText(tradeParams[y + 1]);
                TradeFrame.selfSlotInfo[t].setText(tradeParams[y + 2]);

                if ((type.equals("W")) || (type.equals("A"))) {
                    String temp;
                    temp = tradeParams[y + 4];
                    String rarity;
                    String stack;
                    rarity = temp.split(",")[0];
                    stack = temp.split(",")[1];
                    TradeFrame.selfSlotRarity[t].setText(rarity);
                    TradeFrame.selfSlotStack[t].setText(stack);
                } else {
                    TradeFrame.selfSlotRarity[t].setText(tradeParams[y + 4]);
                    TradeFrame.selfSlotStack[t].setText("1");
                }

                // Parsed with Double.parseDouble, so a value that is not a number throws
                // NumberFormatException and stops the update. The result is shown through the
                // shared decimalFormat.
                ds = Double.parseDouble(tradeParams[y + 6]);
                TradeFrame.selfSlotStat18[t].setText(ClientFrame.decimalFormat.format(ds));
                // Stat1 to Stat6 come from the same positions, y+7 to y+12, for every type.
                TradeFrame.selfSlotStat1[t].setText(tradeParams[y + 7]);
                TradeFrame.selfSlotStat2[t].setText(tradeParams[y + 8]);
                TradeFrame.selfSlotStat3[t].setText(tradeParams[y + 9]);
                TradeFrame.selfSlotStat4[t].setText(tradeParams[y + 10]);
                TradeFrame.selfSlotStat5[t].setText(tradeParams[y + 11]);
                TradeFrame.selfSlotStat6[t].setText(tradeParams[y + 12]);
                // A W record reads fixed positions y+14 and y+17 to y+39. Its remaining fields sit
                // at a distance from the type token that the server sends in slotOffsets[0].
                if (type.equals("W")) {
                    TradeFrame.selfSlotStat8[t].setText(tradeParams[y + 14]);
                    TradeFrame.selfSlotStat12[t].setText(tradeParams[y + 17]);
                    TradeFrame.selfSlotStat13[t].setText(tradeParams[y + 18]);
                    TradeFrame.selfSlotStat14[t].setText(tradeParams[y + 19]);
                    TradeFrame.selfSlotStat10[t].setText(tradeParams[y + 20]);
                    TradeFrame.selfSlotStat15[t].setText(tradeParams[y + 21]);
                    TradeFrame.selfSlotStat16[t].setText(tradeParams[y + 22]);
                    TradeFrame.selfSlotStat17[t].setText(tradeParams[y + 23]);
                    TradeFrame.selfSlotStat19[t].setText(tradeParams[y + 24]);
                    TradeFrame.selfSlotStat20[t].setText(tradeParams[y + 25]);
                    TradeFrame.selfSlotStat21[t].setText(tradeParams[y + 26]);
                    TradeFrame.selfSlotStat22[t].setText(tradeParams[y + 27]);
                    TradeFrame.selfSlotStat23[t].setText(tradeParams[y + 28]);
                    TradeFrame.selfSlotStat24[t].setText(tradeParams[y + 29]);
                    TradeFrame.selfSlotStat25[t].setText(tradeParams[y + 30]);
                    TradeFrame.selfSlotStat26[t].setText(tradeParams[y + 31]);
                    TradeFrame.selfSlotStat27[t].setText(tradeParams[y + 32]);
                    TradeFrame.selfSlotStat28[t].setText(tradeParams[y + 33]);
                    TradeFrame.selfSlotStat29[t].setText(tradeParams[y + 34]);
                    TradeFrame.selfSlotStat30[t].setText(tradeParams[y + 35]);
                    TradeFrame.selfSlotStat31[t].setText(tradeParams[y + 36]);
                    TradeFrame.selfSlotStat32[t].setText(tradeParams[y + 37]);
                    TradeFrame.selfSlotStat33[t].setText(tradeParams[y + 38]);
                    TradeFrame.selfSlotStat34[t].setText(tradeParams[y + 39]);
                    // Jumps the cursor by the server-given W offset. For example, with the type
                    // token at 15 and slotOffsets[0] equal to 40, the cursor moves to 55 and
                    // tokens 55 to 58 are read. A missing or non-numeric offset throws.
                    y += Integer.parseInt(slotOffsets[0]);
                    TradeFrame.selfSlotStat35[t].setText(tradeParams[y]);
                    TradeFrame.selfSlotStat36[t].setText(tradeParams[(y + 1)]);
                    TradeFrame.selfSlotStat37[t].setText(tradeParams[(y + 2)]);
                    // Both operands are the same test, so the border is highlighted unless Stat36
                    // is exactly "no". The filled check after the type branches sets the self
                    // border again.
                    if ((!TradeFrame.selfSlotStat36[t].getText().equals("no"))
                            || (!TradeFrame.selfSlotStat36[t].getText().equals("no")))
                        TradeFrame.selfSlotLabel[t].setBorder(ClientFrame.highlightBorder);
                    else {
                        TradeFrame.selfSlotLabel[t].setBorder(ClientFrame.etchedBorder);
                    }
                    TradeFrame.selfSlotStat38[t].setText(tradeParams[(y + 3)]);

                    // A colour is computed unless both Stat38 and the rarity are "0". Both are
                    // then parsed as ints, so "3" and "5" give comparisonColor(3, 5). A
                    // non-integer rarity such as "rare" throws NumberFormatException.
                    if ((!TradeFrame.selfSlotStat38[t].getText().equals("0"))
                            || (!TradeFrame.selfSlotRarity[t].getText().equals("0"))) {
                        count1 = Integer.parseInt(TradeFrame.selfSlotStat38[t].getText());
                        int maxCountLevel = Integer.parseInt(TradeFrame.selfSlotRarity[t]
                                .getText());
                        TradeFrame.selfSlotLabel[t].setBackground(TooltipLabels.comparisonColor(
                                count1, maxCountLevel));
                    } else {
                        TradeFrame.selfSlotLabel[t].setBackground(ClientFrame.backgroundColor);
                    }
                    // Moves to the last token read, y+3, so the y++ at the bottom of the loop
                    // lands on the next slot. Continuing the example, 55 becomes 58, and the next
                    // slot starts at 59.
                    y += 3;
                } else if (type.equals("A")) {
                    TradeFrame.selfSlotStat7[t].setText(tradeParams[y + 13]);
                    TradeFrame.selfSlotStat10[t].setText(tradeParams[y + 17]);
                    TradeFrame.selfSlotStat11[t].setText(tradeParams[y + 18]);
                    TradeFrame.selfSlotStat9[t].setText(tradeParams[y + 19]);
                    TradeFrame.selfSlotStat17[t].setText(tradeParams[y + 20]);
                    TradeFrame.selfSlotStat19[t].setText(tradeParams[y + 21]);
                    TradeFrame.selfSlotStat20[t].setText(tradeParams[y + 22]);
                    TradeFrame.selfSlotStat21[t].setText(tradeParams[y + 23]);
                    TradeFrame.selfSlotStat22[t].setText(tradeParams[y + 24]);
                    TradeFrame.selfSlotStat23[t].setText(tradeParams[y + 25]);
                    TradeFrame.selfSlotStat24[t].setText(tradeParams[y + 26]);
                    TradeFrame.selfSlotStat25[t].setText(tradeParams[y + 27]);
                    TradeFrame.selfSlotStat26[t].setText(tradeParams[y + 28]);
                    TradeFrame.selfSlotStat27[t].setText(tradeParams[y + 29]);
                    TradeFrame.selfSlotStat28[t].setText(tradeParams[y + 30]);
                    TradeFrame.selfSlotStat29[t].setText(tradeParams[y + 31]);
                    TradeFrame.selfSlotStat30[t].setText(tradeParams[y + 32]);
                    TradeFrame.selfSlotStat31[t].setText(tradeParams[y + 33]);
                    TradeFrame.selfSlotStat32[t].setText(tradeParams[y + 34]);
                    TradeFrame.selfSlotStat33[t].setText(tradeParams[y + 35]);
                    TradeFrame.selfSlotStat34[t].setText(tradeParams[y + 36]);
                    // Jumps by the A offset. The tokens y to y+10 after the jump fill Stat35 to
                    // Stat37 and Stat38 to Stat45.
                    y += Integer.parseInt(slotOffsets[1]);
                    TradeFrame.selfSlotStat35[t].setText(tradeParams[y]);
                    TradeFrame.selfSlotStat36[t].setText(tradeParams[(y + 1)]);
                    TradeFrame.selfSlotStat37[t].setText(tradeParams[(y + 2)]);
                    // As in the W branch, the border is highlighted unless Stat36 is exactly "no",
                    // and the filled check below sets the border again.
                    if ((!TradeFrame.selfSlotStat36[t].getText().equals("no"))
                            || (!TradeFrame.selfSlotStat36[t].getText().equals("no")))
                        TradeFrame.selfSlotLabel[t].setBorder(ClientFrame.highlightBorder);
                    else {
                        TradeFrame.selfSlotLabel[t].setBorder(ClientFrame.etchedBorder);
                    }
                    TradeFrame.selfSlotStat38[t].setText(tradeParams[(y + 3)]);
                    TradeFrame.selfSlotStat39[t].setText(tradeParams[(y + 4)]);
                    TradeFrame.selfSlotStat40[t].setText(tradeParams[(y + 5)]);
                    TradeFrame.selfSlotStat41[t].setText(tradeParams[(y + 6)]);
                    TradeFrame.selfSlotStat42[t].setText(tradeParams[(y + 7)]);
                    TradeFrame.selfSlotStat43[t].setText(tradeParams[(y + 8)]);
                    TradeFrame.selfSlotStat44[t].setText(tradeParams[(y + 9)]);
                    TradeFrame.selfSlotStat45[t].setText(tradeParams[(y + 10)]);

                    // The same background rule as for W, using Stat38 and the rarity.
                    if ((!TradeFrame.selfSlotStat38[t].getText().equals("0"))
                            || (!TradeFrame.selfSlotRarity[t].getText().equals("0"))) {
                        count1 = Integer.parseInt(TradeFrame.selfSlotStat38[t].getText());
                        int maxCountLevel = Integer.parseInt(TradeFrame.selfSlotRarity[t]
                                .getText());
                        TradeFrame.selfSlotLabel[t].setBackground(TooltipLabels.comparisonColor(
                                count1, maxCountLevel));
                    } else {
                        TradeFrame.selfSlotLabel[t].setBackground(ClientFrame.backgroundColor);
                    }
                    // Moves to the last token read, y+10, so the loop's y++ moves past it.
                    y += 10;
                } else if (type.equals("I")) {
                    TradeFrame.selfSlotStat7[t].setText(tradeParams[y + 13]);
                    TradeFrame.selfSlotStat17[t].setText(tradeParams[y + 15]);
                    TradeFrame.selfSlotStat19[t].setText(tradeParams[y + 16]);
                    TradeFrame.selfSlotStat20[t].setText(tradeParams[y + 17]);
                    TradeFrame.selfSlotStat21[t].setText(tradeParams[y + 18]);
                    TradeFrame.selfSlotStat22[t].setText(tradeParams[y + 19]);
                    TradeFrame.selfSlotStat23[t].setText(tradeParams[y + 20]);
                    TradeFrame.selfSlotStat24[t].setText(tradeParams[y + 21]);
                    TradeFrame.selfSlotStat25[t].setText(tradeParams[y + 22]);
                    TradeFrame.selfSlotStat26[t].setText(tradeParams[y + 23]);
                    TradeFrame.selfSlotStat27[t].setText(tradeParams[y + 24]);
                    TradeFrame.selfSlotStat28[t].setText(tradeParams[y + 25]);
                    TradeFrame.selfSlotStat29[t].setText(tradeParams[y + 26]);
                    TradeFrame.selfSlotStat30[t].setText(tradeParams[y + 27]);
                    TradeFrame.selfSlotStat31[t].setText(tradeParams[y + 28]);
                    TradeFrame.selfSlotStat32[t].setText(tradeParams[y + 29]);
                    TradeFrame.selfSlotStat33[t].setText(tradeParams[y + 30]);
                    TradeFrame.selfSlotStat34[t].setText(tradeParams[y + 31]);
                    // Only one token is read after this jump, so no further step is needed, and
                    // the loop's y++ moves past it.
                    y += Integer.parseInt(slotOffsets[2]);
                    TradeFrame.selfSlotStat35[t].setText(tradeParams[y]);

                    // The count is parsed as a long and multiplied by the earlier parsed value,
                    // replacing the Stat18 text set before. For example, 2.5 with a count of 4
                    // shows 10 in decimalFormat.
                    long itemCount = Long.parseLong(tradeParams[y]);
                    TradeFrame.selfSlotStat18[t].setText(ClientFrame.decimalFormat
                            .format(ds * itemCount));
                    TradeFrame.selfSlotLabel[t].setBackground(ClientFrame.backgroundColor);
                    TradeFrame.selfSlotLabel[t].setBorder(ClientFrame.etchedBorder);
                }

                // Decides the final self border whatever the type branch set: selectedBorder when
                // the filled flag was "Y", and etchedBorder otherwise.
                if (TradeFrame.selfSlotFilled[t]) {
                    TradeFrame.selfSlotLabel[t].setBorder(TradeFrame.selectedBorder);
                } else {
                    TradeFrame.selfSlotLabel[t].setBorder(ClientFrame.etchedBorder);
                }
            } else {
                // Clears every text field of the slot and shows the blank tile, so no value from
                // an earlier message stays in an empty slot.
                TradeFrame.selfSlotType[t].setText("");
                TradeFrame.selfSlotIcon[t].setImage((BufferedImage) ImageLoader.getInstance()
                        .load("res/images/tiles/0.png").getImage());
                TradeFrame.selfSlotIcon[t].setDescription("res/images/tiles/0.png");
                TradeFrame.selfSlotName[t].setText("");
                TradeFrame.selfSlotRarity[t].setText("");
                TradeFrame.selfSlotStack[t].setText("");
                TradeFrame.selfSlotInfo[t].setText("");
                TradeFrame.selfSlotStat1[t].setText("");
                TradeFrame.selfSlotStat2[t].setText("");
                TradeFrame.selfSlotStat3[t].setText("");
                TradeFrame.selfSlotStat4[t].setText("");
                TradeFrame.selfSlotStat5[t].setText("");
                TradeFrame.selfSlotStat6[t].setText("");
                TradeFrame.selfSlotStat7[t].setText("");
                TradeFrame.selfSlotStat8[t].setText("");
                TradeFrame.selfSlotStat9[t].setText("");
                TradeFrame.selfSlotStat10[t].setText("");
                TradeFrame.selfSlotStat11[t].setText("");
                TradeFrame.selfSlotStat12[t].setText("");
                TradeFrame.selfSlotStat13[t].setText("");
                TradeFrame.selfSlotStat14[t].setText("");
                TradeFrame.selfSlotStat15[t].setText("");
                TradeFrame.selfSlotStat16[t].setText("");
                TradeFrame.selfSlotStat17[t].setText("");
                TradeFrame.selfSlotStat18[t].setText("");
                TradeFrame.selfSlotStat19[t].setText("");
                TradeFrame.selfSlotStat20[t].setText("");
                TradeFrame.selfSlotStat21[t].setText("");
                TradeFrame.selfSlotStat22[t].setText("");
                TradeFrame.selfSlotStat23[t].setText("");
                TradeFrame.selfSlotStat24[t].setText("");
                TradeFrame.selfSlotStat25[t].setText("");
                TradeFrame.selfSlotStat26[t].setText("");
                TradeFrame.selfSlotStat27[t].setText("");
                TradeFrame.selfSlotStat28[t].setText("");
                TradeFrame.selfSlotStat29[t].setText("");
                TradeFrame.selfSlotStat30[t].setText("");
                TradeFrame.selfSlotStat31[t].setText("");
                TradeFrame.selfSlotStat32[t].setText("");
                TradeFrame.selfSlotStat33[t].setText("");
                TradeFrame.selfSlotStat34[t].setText("");
                TradeFrame.selfSlotStat35[t].setText("");
                TradeFrame.selfSlotStat36[t].setText("");
                TradeFrame.selfSlotStat37[t].setText("");
                TradeFrame.selfSlotStat38[t].setText("");
                TradeFrame.selfSlotStat39[t].setText("");
                TradeFrame.selfSlotStat40[t].setText("");
                TradeFrame.selfSlotStat41[t].setText("");
                TradeFrame.selfSlotStat42[t].setText("");
                TradeFrame.selfSlotStat43[t].setText("");
                TradeFrame.selfSlotStat44[t].setText("");
                TradeFrame.selfSlotStat45[t].setText("");
                TradeFrame.selfSlotLabel[t].setBackground(ClientFrame.backgroundColor);
                TradeFrame.selfSlotLabel[t].setBorder(ClientFrame.etchedBorder);

                // Empty slots 16 to 19 show a locked image while the self locked flag from index 9
                // is not "y", and slots 20 to 24 do the same while the accepted flag from index 11
                // is not "y". Only the image changes, and the description keeps the tile path.
                if ((!TradeFrame.selfLocked) && (t >= 16) && (t <= 19)) {
                    TradeFrame.selfSlotIcon[t].setImage((BufferedImage) ImageLoader.getInstance()
                            .load("res/images/gui/gui_locked.png").getImage());
                }

                // Same locked-image rule for slots 20 to 24, this time tied to the self accepted
                // flag.
                if ((!TradeFrame.selfAccepted) && (t >= 20) && (t <= 24)) {
                    TradeFrame.selfSlotIcon[t].setImage((BufferedImage) ImageLoader.getInstance()
                            .load("res/images/gui/gui_locked.png").getImage());
                }
            }
            // Runs for both empty and filled slots. For an empty slot it is the only step, moving
            // past the "-1" marker.
            y++;
        }

        // Starts at the cursor left by the self loop, so a self record read with the wrong length
        // shifts every partner slot.
        for (int h = 0; h < 25; h++) {
            int count2;
            String filled;

            // The same "-1" marker and filled-flag convention as the self loop.
            if (!tradeParams[y].equals("-1")) {
                filled = tradeParams[y];
                y++;
                if (filled.equals("Y"))
                    TradeFrame.partnerSlotFilled[h] = true;
                else {
                    TradeFrame.partnerSlotFilled[h] = false;
                }
                String type;
                type = tradeParams[y];
                TradeFrame.partnerSlotType[h].setText(type);

                // Icon loading follows the same per-type folder and GIF rule as for self slots.
                if (type.equals("W")) {
                    if (tradeParams[y + 3].endsWith(".gif")) {
                        TradeFrame.partnerSlotIcon[h].setImage(GifLoader.getInstance()
                                .load(new StringBuilder("res/images/weapon/weapon_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    } else {
                        TradeFrame.partnerSlotIcon[h]
                                .setImage((BufferedImage) ImageLoader.getInstance().load(new StringBuilder(
                                        "res/images/weapon/weapon_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    }

                    TradeFrame.partnerSlotIcon[h]
                            .setDescription(new StringBuilder("res/images/weapon/weapon_")
                                    .append(tradeParams[y + 3]).toString());
                } else if (type.equals("A")) {
                    if (tradeParams[y + 3].endsWith(".gif")) {
                        TradeFrame.partnerSlotIcon[h].setImage(GifLoader.getInstance()
                                .load(new StringBuilder("res/images/armor/armor_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    } else {
                        TradeFrame.partnerSlotIcon[h]
                                .setImage((BufferedImage) ImageLoader.getInstance().load(new StringBuilder(
                                        "res/images/armor/armor_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    }

                    TradeFrame.partnerSlotIcon[h]
                            .setDescription(new StringBuilder("res/images/armor/armor_")
                                    .append(tradeParams[y + 3]).toString());
                } else if (type.equals("I")) {
                    if (tradeParams[y + 3].endsWith(".gif")) {
                        TradeFrame.partnerSlotIcon[h].setImage(GifLoader.getInstance()
                                .load(new StringBuilder("res/images/item/item_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    } else {
                        TradeFrame.partnerSlotIcon[h]
                                .setImage((BufferedImage) ImageLoader.getInstance().load(new StringBuilder(
                                        "res/images/item/item_")
                                        .append(tradeParams[y + 3]).toString()).getImage());
                    }

                    TradeFrame.partnerSlotIcon[h]
                            .setDescription(new StringBuilder("res/images/item/item_")
                                    .append(tradeParams[y + 3]).toString());
                }
                double ds;
                TradeFrame.partnerSlotName[h].setText(tradeParams[y + 1]);
                TradeFrame.partnerSlotInfo[h].setText(tradeParams[y + 2]);

                // The same "rarity,stack" split as for self slots, with the stack fixed at 1 for
                // type I.
                if ((type.equals("W")) || (type.equals("A"))) {
                    String temp;
                    temp = tradeParams[y + 4];
                    String rarity;
                    String stack;
                    rarity = temp.split(",")[0];
                    stack = temp.split(",")[1];
                    TradeFrame.partnerSlotRarity[h].setText(rarity);
                    TradeFrame.partnerSlotStack[h].setText(stack);
                } else {
                    TradeFrame.partnerSlotRarity[h].setText(tradeParams[y + 4]);
                    TradeFrame.partnerSlotStack[h].setText("1");
                }
                ds = Double.parseDouble(tradeParams[y + 6]);
                TradeFrame.partnerSlotStat18[h].setText(ClientFrame.decimalFormat.format(ds));
                TradeFrame.partnerSlotStat1[h].setText(tradeParams[y + 7]);
                TradeFrame.partnerSlotStat2[h].setText(tradeParams[y + 8]);
                TradeFrame.partnerSlotStat3[h].setText(tradeParams[y + 9]);
                TradeFrame.partnerSlotStat4[h].setText(tradeParams[y + 10]);
                TradeFrame.partnerSlotStat5[h].setText(tradeParams[y + 11]);
                TradeFrame.partnerSlotStat6[h].setText(tradeParams[y + 12]);
                // The W record layout is the same as for self slots, including the jump by
                // slotOffsets[0].
                if (type.equals("W")) {
                    TradeFrame.partnerSlotStat8[h].setText(tradeParams[y + 14]);
                    TradeFrame.partnerSlotStat12[h].setText(tradeParams[y + 17]);
                    TradeFrame.partnerSlotStat13[h].setText(tradeParams[y + 18]);
                    TradeFrame.partnerSlotStat14[h].setText(tradeParams[y + 19]);
                    TradeFrame.partnerSlotStat10[h].setText(tradeParams[y + 20]);
                    TradeFrame.partnerSlotStat15[h].setText(tradeParams[y + 21]);
                    TradeFrame.partnerSlotStat16[h].setText(tradeParams[y + 22]);
                    TradeFrame.partnerSlotStat17[h].setText(tradeParams[y + 23]);
                    TradeFrame.partnerSlotStat19[h].setText(tradeParams[y + 24]);
                    TradeFrame.partnerSlotStat20[h].setText(tradeParams[y + 25]);
                    TradeFrame.partnerSlotStat21[h].setText(tradeParams[y + 26]);
                    TradeFrame.partnerSlotStat22[h].setText(tradeParams[y + 27]);
                    TradeFrame.partnerSlotStat23[h].setText(tradeParams[y + 28]);
                    TradeFrame.partnerSlotStat24[h].setText(tradeParams[y + 29]);
                    TradeFrame.partnerSlotStat25[h].setText(tradeParams[y + 30]);
                    TradeFrame.partnerSlotStat26[h].setText(tradeParams[y + 31]);
                    TradeFrame.partnerSlotStat27[h].setText(tradeParams[y + 32]);
                    TradeFrame.partnerSlotStat28[h].setText(tradeParams[y + 33]);
                    TradeFrame.partnerSlotStat29[h].setText(tradeParams[y + 34]);
                    TradeFrame.partnerSlotStat30[h].setText(tradeParams[y + 35]);
                    TradeFrame.partnerSlotStat31[h].setText(tradeParams[y + 36]);
                    TradeFrame.partnerSlotStat32[h].setText(tradeParams[y + 37]);
                    TradeFrame.partnerSlotStat33[h].setText(tradeParams[y + 38]);
                    TradeFrame.partnerSlotStat34[h].setText(tradeParams[y + 39]);
                    // Jumps by the W offset, exactly as in the self loop, so both sides share one
                    // record length per type.
                    y += Integer.parseInt(slotOffsets[0]);
                    TradeFrame.partnerSlotStat35[h].setText(tradeParams[y]);
                    TradeFrame.partnerSlotStat36[h].setText(tradeParams[(y + 1)]);
                    TradeFrame.partnerSlotStat37[h].setText(tradeParams[(y + 2)]);
                    // For partner slots the highlight test reads Stat37, the token at y+2 after
                    // the jump, and highlights the border unless it is exactly "no".
                    if ((!TradeFrame.partnerSlotStat37[h].getText().equals("no"))
                            || (!TradeFrame.partnerSlotStat37[h].getText().equals("no")))
                        TradeFrame.partnerSlotLabel[h].setBorder(ClientFrame.highlightBorder);
                    else {
                        TradeFrame.partnerSlotLabel[h].setBorder(ClientFrame.etchedBorder);
                    }
                    TradeFrame.partnerSlotStat38[h].setText(tradeParams[(y + 3)]);

                    // The same comparison-colour rule as for self slots, using the partner's
                    // Stat38 and rarity.
                    if ((!TradeFrame.partnerSlotStat38[h].getText().equals("0"))
                            || (!TradeFrame.partnerSlotRarity[h].getText().equals("0"))) {
                        count2 = Integer.parseInt(TradeFrame.partnerSlotStat38[h].getText());
                        int maxCountLevel = Integer.parseInt(TradeFrame.partnerSlotRarity[h]
                                .getText());
                        TradeFrame.partnerSlotLabel[h].setBackground(TooltipLabels
                                .comparisonColor(count2, maxCountLevel));
                    } else {
                        TradeFrame.partnerSlotLabel[h].setBackground(ClientFrame.backgroundColor);
                    }
                    // Moves to the last token read so the loop's y++ lands on the next slot.
                    y += 3;
                } else if (type.equals("A")) {
                    TradeFrame.partnerSlotStat7[h].setText(tradeParams[y + 13]);
                    TradeFrame.partnerSlotStat10[h].setText(tradeParams[y + 17]);
                    TradeFrame.partnerSlotStat11[h].setText(tradeParams[y + 18]);
                    TradeFrame.partnerSlotStat9[h].setText(tradeParams[y + 19]);
                    TradeFrame.partnerSlotStat17[h].setText(tradeParams[y + 20]);
                    TradeFrame.partnerSlotStat19[h].setText(tradeParams[y + 21]);
                    TradeFrame.partnerSlotStat20[h].setText(tradeParams[y + 22]);
                    TradeFrame.partnerSlotStat21[h].setText(tradeParams[y + 23]);
                    TradeFrame.partnerSlotStat22[h].setText(tradeParams[y + 24]);
                    TradeFrame.partnerSlotStat23[h].setText(tradeParams[y + 25]);
                    TradeFrame.partnerSlotStat24[h].setText(tradeParams[y + 26]);
                    TradeFrame.partnerSlotStat25[h].setText(tradeParams[y + 27]);
                    TradeFrame.partnerSlotStat26[h].setText(tradeParams[y + 28]);
                    TradeFrame.partnerSlotStat27[h].setText(tradeParams[y + 29]);
                    TradeFrame.partnerSlotStat28[h].setText(tradeParams[y + 30]);
                    TradeFrame.partnerSlotStat29[h].setText(tradeParams[y + 31]);
                    TradeFrame.partnerSlotStat30[h].setText(tradeParams[y + 32]);
                    TradeFrame.partnerSlotStat31[h].setText(tradeParams[y + 33]);
                    TradeFrame.partnerSlotStat32[h].setText(tradeParams[y + 34]);
                    TradeFrame.partnerSlotStat33[h].setText(tradeParams[y + 35]);
                    TradeFrame.partnerSlotStat34[h].setText(tradeParams[y + 36]);
                    // Jumps by the A offset, with eleven tokens read after it as in the self loop.
                    y += Integer.parseInt(slotOffsets[1]);
                    TradeFrame.partnerSlotStat35[h].setText(tradeParams[y]);
                    TradeFrame.partnerSlotStat36[h].setText(tradeParams[(y + 1)]);
                    TradeFrame.partnerSlotStat37[h].setText(tradeParams[(y + 2)]);
                    // Again tests Stat37 against "no" to choose the border.
                    if ((!TradeFrame.partnerSlotStat37[h].getText().equals("no"))
                            || (!TradeFrame.partnerSlotStat37[h].getText().equals("no")))
                        TradeFrame.partnerSlotLabel[h].setBorder(ClientFrame.highlightBorder);
                    else {
                        TradeFrame.partnerSlotLabel[h].setBorder(ClientFrame.etchedBorder);
                    }
                    TradeFrame.partnerSlotStat38[h].setText(tradeParams[(y + 3)]);
                    TradeFrame.partnerSlotStat39[h].setText(tradeParams[(y + 4)]);
                    TradeFrame.partnerSlotStat40[h].setText(tradeParams[(y + 5)]);
                    TradeFrame.partnerSlotStat41[h].setText(tradeParams[(y + 6)]);
                    TradeFrame.partnerSlotStat42[h].setText(tradeParams[(y + 7)]);
                    TradeFrame.partnerSlotStat43[h].setText(tradeParams[(y + 8)]);
                    TradeFrame.partnerSlotStat44[h].setText(tradeParams[(y + 9)]);
                    TradeFrame.partnerSlotStat45[h].setText(tradeParams[(y + 10)]);

                    if ((!TradeFrame.partnerSlotStat38[h].getText().equals("0"))
                            || (!TradeFrame.partnerSlotRarity[h].getText().equals("0"))) {
                        count2 = Integer.parseInt(TradeFrame.partnerSlotStat38[h].getText());
                        int maxCountLevel = Integer.parseInt(TradeFrame.partnerSlotRarity[h]
                                .getText());
                        TradeFrame.partnerSlotLabel[h].setBackground(TooltipLabels
                                .comparisonColor(count2, maxCountLevel));
                    } else {
                        TradeFrame.partnerSlotLabel[h].setBackground(ClientFrame.backgroundColor);
                    }
                    // Moves to the last of the eleven tokens read.
                    y += 10;
                } else if (type.equals("I")) {
                    TradeFrame.partnerSlotStat7[h].setText(tradeParams[y + 13]);
                    TradeFrame.partnerSlotStat17[h].setText(tradeParams[y + 15]);
                    TradeFrame.partnerSlotStat19[h].setText(tradeParams[y + 16]);
                    TradeFrame.partnerSlotStat20[h].setText(tradeParams[y + 17]);
                    TradeFrame.partnerSlotStat21[h].setText(tradeParams[y + 18]);
                    TradeFrame.partnerSlotStat22[h].setText(tradeParams[y + 19]);
                    TradeFrame.partnerSlotStat23[h].setText(tradeParams[y + 20]);
                    TradeFrame.partnerSlotStat24[h].setText(tradeParams[y + 21]);
                    TradeFrame.partnerSlotStat25[h].setText(tradeParams[y + 22]);
                    TradeFrame.partnerSlotStat26[h].setText(tradeParams[y + 23]);
                    TradeFrame.partnerSlotStat27[h].setText(tradeParams[y + 24]);
                    TradeFrame.partnerSlotStat28[h].setText(tradeParams[y + 25]);
                    TradeFrame.partnerSlotStat29[h].setText(tradeParams[y + 26]);
                    TradeFrame.partnerSlotStat30[h].setText(tradeParams[y + 27]);
                    TradeFrame.partnerSlotStat31[h].setText(tradeParams[y + 28]);
                    TradeFrame.partnerSlotStat32[h].setText(tradeParams[y + 29]);
                    TradeFrame.partnerSlotStat33[h].setText(tradeParams[y + 30]);
                    TradeFrame.partnerSlotStat34[h].setText(tradeParams[y + 31]);
                    y += Integer.parseInt(slotOffsets[2]);
                    TradeFrame.partnerSlotStat35[h].setText(tradeParams[y]);

                    // The stack count is multiplied by the earlier parsed value, as for self
                    // slots.
                    long itemCount = Long.parseLong(tradeParams[y]);
                    TradeFrame.partnerSlotStat18[h].setText(ClientFrame.decimalFormat
                            .format(ds * itemCount));
                    TradeFrame.partnerSlotLabel[h].setBackground(ClientFrame.backgroundColor);
                    TradeFrame.partnerSlotLabel[h].setBorder(ClientFrame.etchedBorder);
                }

                // Only filled partner slots get selectedBorder here. For an unfilled partner slot
                // the border set in its type branch stays, so a W or A slot can keep
                // highlightBorder.
                if (TradeFrame.partnerSlotFilled[h]) {
                    TradeFrame.partnerSlotLabel[h].setBorder(TradeFrame.selectedBorder);
                }
            } else {
                // Clears the partner slot the same way as an empty self slot.
                TradeFrame.partnerSlotType[h].setText("");
                TradeFrame.partnerSlotIcon[h].setImage((BufferedImage) ImageLoader.getInstance()
                        .load("res/images/tiles/0.png").getImage());
                TradeFrame.partnerSlotIcon[h].setDescription("res/images/tiles/0.png");
                TradeFrame.partnerSlotName[h].setText("");
                TradeFrame.partnerSlotRarity[h].setText("");
                TradeFrame.partnerSlotStack[h].setText("");
                TradeFrame.partnerSlotInfo[h].setText("");
                TradeFrame.partnerSlotStat1[h].setText("");
                TradeFrame.partnerSlotStat2[h].setText("");
                TradeFrame.partnerSlotStat3[h].setText("");
                TradeFrame.partnerSlotStat4[h].setText("");
                TradeFrame.partnerSlotStat5[h].setText("");
                TradeFrame.partnerSlotStat6[h].setText("");
                TradeFrame.partnerSlotStat7[h].setText("");
                TradeFrame.partnerSlotStat8[h].setText("");
                TradeFrame.partnerSlotStat9[h].setText("");
                TradeFrame.partnerSlotStat10[h].setText("");
                TradeFrame.partnerSlotStat11[h].setText("");
                TradeFrame.partnerSlotStat12[h].setText("");
                TradeFrame.partnerSlotStat13[h].setText("");
                TradeFrame.partnerSlotStat14[h].setText("");
                TradeFrame.partnerSlotStat15[h].setText("");
                TradeFrame.partnerSlotStat16[h].setText("");
                TradeFrame.partnerSlotStat17[h].setText("");
                TradeFrame.partnerSlotStat18[h].setText("");
                TradeFrame.partnerSlotStat19[h].setText("");
                TradeFrame.partnerSlotStat20[h].setText("");
                TradeFrame.partnerSlotStat21[h].setText("");
                TradeFrame.partnerSlotStat22[h].setText("");
                TradeFrame.partnerSlotStat23[h].setText("");
                TradeFrame.partnerSlotStat24[h].setText("");
                TradeFrame.partnerSlotStat25[h].setText("");
                TradeFrame.partnerSlotStat26[h].setText("");
                TradeFrame.partnerSlotStat27[h].setText("");
                TradeFrame.partnerSlotStat28[h].setText("");
                TradeFrame.partnerSlotStat29[h].setText("");
                TradeFrame.partnerSlotStat30[h].setText("");
                TradeFrame.partnerSlotStat31[h].setText("");
                TradeFrame.partnerSlotStat32[h].setText("");
                TradeFrame.partnerSlotStat33[h].setText("");
                TradeFrame.partnerSlotStat34[h].setText("");
                TradeFrame.partnerSlotStat35[h].setText("");
                TradeFrame.partnerSlotStat36[h].setText("");
                TradeFrame.partnerSlotStat37[h].setText("");
                TradeFrame.partnerSlotStat38[h].setText("");
                TradeFrame.partnerSlotStat39[h].setText("");
                TradeFrame.partnerSlotStat40[h].setText("");
                TradeFrame.partnerSlotStat41[h].setText("");
                TradeFrame.partnerSlotStat42[h].setText("");
                TradeFrame.partnerSlotStat43[h].setText("");
                TradeFrame.partnerSlotStat44[h].setText("");
                TradeFrame.partnerSlotStat45[h].setText("");
                TradeFrame.partnerSlotLabel[h].setBackground(ClientFrame.backgroundColor);
                TradeFrame.partnerSlotLabel[h].setBorder(ClientFrame.etchedBorder);

                // Uses the partner's locked flag from index 10 for slots 16 to 19 and the accepted
                // flag from index 12 for slots 20 to 24.
                if ((!TradeFrame.partnerLocked) && (h >= 16) && (h <= 19)) {
                    TradeFrame.partnerSlotIcon[h].setImage((BufferedImage) ImageLoader.getInstance()
                            .load("res/images/gui/gui_locked.png").getImage());
                }

                // Same locked-image rule for partner slots 20 to 24, tied to the partner accepted
                // flag.
                if ((!TradeFrame.partnerAccepted) && (h >= 20) && (h <= 24)) {
                    TradeFrame.partnerSlotIcon[h].setImage((BufferedImage) ImageLoader.getInstance()
                            .load("res/images/gui/gui_locked.png").getImage());
                }
            }
            // Moves past the "-1" marker or the last token of the record, ending on the first
            // token after the partner records.
            y++;
        }

        // Repaints once after all fields are set, then places the frame on the palette layer and
        // shows it.
        ClientFrame.tradeFrame.repaint();
        // Round-trips the palette layer's value through Integer to get a plain int. Position 0
        // puts the frame in front of the other components on that layer.
        ClientFrame.layeredPane.setLayer(ClientFrame.tradeFrame, Integer.valueOf(
                JLayeredPane.PALETTE_LAYER.intValue()).intValue(), 0);
        // Makes the frame visible even if it was hidden before, so every status message brings the
        // trade window into view.
        ClientFrame.tradeFrame.setVisible(true);
    }
}
