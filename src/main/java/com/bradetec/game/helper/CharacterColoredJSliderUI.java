package com.bradetec.game.helper;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

import com.bradetec.game.client.ClientFrame;

/**
 * Paints the allegiance slider's track in the allegiance colours, from devil on the left through
 * neutral to saint on the right.
 */
public final class CharacterColoredJSliderUI extends BasicSliderUI {

    public CharacterColoredJSliderUI(JSlider slider) {
        super(slider);
    }

    @Override
    public final void paintTrack(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(new LinearGradientPaint(trackRect.x, 0, trackRect.x + trackRect.width + 1, 0,
                new float[] { 0f, 0.5f, 1f },
                new Color[] { ClientFrame.devilColor, ClientFrame.neutralColor, ClientFrame.saintColor }));
        g2.fillRect(trackRect.x, trackRect.y + trackRect.height / 2 - 3, trackRect.width, 6);
    }
}
