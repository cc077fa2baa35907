/*
 * Makes labels through a label creator and passes it a one-shot useNewStyle flag. Each call to
 * simple clears the flag, and so do the wrapped variants, because they all go through simple. The
 * wrapped variants fix the label's width and alignment.
 */
package com.s.m.future.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.s.m.future.ui.creator.JBasicLabelCreator;
import com.s.m.future.ui.creator.JUiElementCreator;

public class JLabelFactory {

    /** Helper for creating label elements from strings and styles */
    protected final JUiElementCreator<Label> creator;

    /**
     * Affects only the next label built, then resets to false.
     */
    protected boolean useNewStyle;

    public JLabelFactory(JUiElementCreator<Label> creator_) {
        creator = creator_;
        useNewStyle = false;
    }

    public JLabelFactory(Label.LabelStyle style) {
        this(new JBasicLabelCreator(style));
    }

    public JLabelFactory(BitmapFont bmf) {
        this(new Label.LabelStyle(bmf, Color.WHITE));
    }

    public Label simple(CharSequence cs) {
        Label lbl = creator.create(useNewStyle, cs);
        useNewStyle = false;
        return lbl;
    }

    /**
     * Wrapping breaks lines at the width set here, and Align.center centers the text both
     * horizontally and vertically.
     */
    public Label center(CharSequence cs, float prefWidth) {
        Label lbl = simple(cs);
        lbl.setWidth(prefWidth);
        lbl.setWrap(true);
        lbl.setAlignment(Align.center);
        return lbl;
    }

    public Label left(CharSequence cs, float prefWidth) {
        Label lbl = simple(cs);
        lbl.setWidth(prefWidth);
        lbl.setWrap(true);
        // Top alignment keeps the wrapped text at the label's top when the label is taller than
        // its lines.
        lbl.setAlignment(Align.top | Align.left);
        return lbl;
    }

    public Label right(CharSequence cs, float prefWidth) {
        Label lbl = simple(cs);
        lbl.setWidth(prefWidth);
        lbl.setWrap(true);
        lbl.setAlignment(Align.top | Align.right);
        return lbl;
    }

}
