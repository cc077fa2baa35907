/*
 * Builds JFlexibleButton instances from one shared button style and a label creator, optionally
 * adding an icon, a text label, or both. A one-shot useNewStyle flag gives the next built button a
 * copy of the shared style and is passed on to the label creator. Every builder clears the flag,
 * so it must be set just before the call it should affect. Icon variants accept a ready actor or a
 * texture region, which is wrapped in an Image sized by explicit dimensions or by a scale.
 */
package com.s.m.future.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.s.m.future.ui.creator.JBasicLabelCreator;
import com.s.m.future.ui.creator.JDoubleLabelCreator;
import com.s.m.future.ui.creator.JUiElementCreator;
import com.s.m.future.ui.element.JDoubleLabel;
import com.s.m.future.ui.element.JFlexibleButton;

public class JFlexibleButtonFactory {

    protected boolean useNewStyle;

    /**
     * Every button built while the flag is false holds this same instance, so a change to it shows
     * on all of them.
     */
    public final Button.ButtonStyle buttonStyle;
    public final JUiElementCreator<? extends Label> labelCreator;

    /**
     * Padding around the label and the icon cells; both start at 5.
     */
    protected float labelPadding;
    protected float iconPadding;

    public JFlexibleButtonFactory(Button.ButtonStyle buttonStyle_, JUiElementCreator<? extends Label> labelCreator_) {

        this.buttonStyle = buttonStyle_;
        this.labelCreator = labelCreator_;

        this.labelPadding = 5;
        this.iconPadding = 5;
    }

    public JFlexibleButtonFactory(Button.ButtonStyle buttonStyle_, Label.LabelStyle labelStyle) {
        this(buttonStyle_, new JBasicLabelCreator(labelStyle));
    }

    public JFlexibleButtonFactory(Button.ButtonStyle buttonStyle_, JDoubleLabel.JDoubleLabelStyle labelStyle) {
        this(buttonStyle_, new JDoubleLabelCreator(labelStyle));
    }

    public JFlexibleButtonFactory(Button.ButtonStyle buttonStyle_, BitmapFont font) {
        // Wraps the font in a white label style.
        this(buttonStyle_, new Label.LabelStyle(font, Color.WHITE));
    }

    /** New style only for current buttons, for one time */
    public JFlexibleButtonFactory useNewStyle(boolean val) {
        this.useNewStyle = val;
        return this;
    }

    /** @see #useNewStyle(boolean) */
    public JFlexibleButtonFactory useNewStyle() {
        return useNewStyle(true);
    }

    public JFlexibleButton basic() {
        JFlexibleButton btn = new JFlexibleButton(confirmButtonStyle());
        this.useNewStyle = false;
        return btn;
    }

    public JFlexibleButton basicWithIcon(Actor icon) {
        JFlexibleButton btn = new JFlexibleButton(confirmButtonStyle());
        // The icon is added with id -2 and the label with id -1. The cell takes the icon's current
        // size, so the icon must be sized before this call.
        btn.addActorWithId(-2, icon).size(icon.getWidth(), icon.getHeight()).pad(iconPadding);
        btn.pack();
        this.useNewStyle = false;
        return btn;
    }

    public JFlexibleButton basicWithIcon(TextureRegion icon, float width, float height) {

        Image image = new Image(icon);
        image.setSize(width, height);

        return basicWithIcon(image);
    }

    public JFlexibleButton basicWithIcon(TextureRegion icon, float scale) {
        // Scale multiplies the region's pixel size, so a 64x32 region at scale 0.5 gives a 32x16
        // icon.
        return basicWithIcon(icon, icon.getRegionWidth() * scale, icon.getRegionHeight() * scale);
    }

    public JFlexibleButton basicWithIcon(TextureRegion icon) {
        return basicWithIcon(icon, 1.0f);
    }

    public JFlexibleButton text(String text) {
        JFlexibleButton btn = new JFlexibleButton(confirmButtonStyle());
        btn.addActorWithId(-1, labelCreator.create(useNewStyle, text));
        btn.pack();
        this.useNewStyle = false;
        return btn;
    }

    public JFlexibleButton textWithIcon(String text, Actor icon) {
        JFlexibleButton btn = new JFlexibleButton(confirmButtonStyle());
        // The gap between icon and label is split in two: each inner pad is (labelPadding +
        // iconPadding) / 4. With the defaults of 5 and 5, each side gets 2.5, giving a gap of 5.
        btn.addActorWithId(-2, icon).size(icon.getWidth(), icon.getHeight()).pad(iconPadding).padRight((labelPadding + iconPadding) / 4);
        btn.addActorWithId(-1, labelCreator.create(useNewStyle, text)).pad(labelPadding).padLeft((labelPadding + iconPadding) / 4);
        btn.pack();
        btn.isChecked();
        this.useNewStyle = false;
        return btn;
    }

    public JFlexibleButton textWithIcon(String text, TextureRegion icon, float width, float height) {

        Image image = new Image(icon);
        image.setSize(width, height);

        return textWithIcon(text, image);
    }

    public JFlexibleButton textWithIcon(String text, TextureRegion icon, float scale) {
        return textWithIcon(text, icon, icon.getRegionWidth() * scale, icon.getRegionHeight() * scale);
    }

    public JFlexibleButton textWithIcon(String text, TextureRegion icon) {
        return textWithIcon(text, icon, 1.0f);
    }

    /**
     * Image buttons build a fresh style from the drawables and ignore the shared style, but they
     * still clear the flag.
     */
    public JFlexibleButton image(Drawable up, Drawable down, Drawable checked) {
        this.useNewStyle = false;
        return new JFlexibleButton(new Button.ButtonStyle(up, down, checked));
    }

    public JFlexibleButton image(Drawable up, Drawable down) {
        return image(up, down, null);
    }

    /**
     * Regions are read in the order up, down, checked, and the missing ones become null. At least
     * one region is required, because an empty array fails when element 0 is read.
     */
    public JFlexibleButton image(TextureRegion... upDownChecked) {

        Drawable up = new TextureRegionDrawable(upDownChecked[0]);
        Drawable down = upDownChecked.length > 1 ? new TextureRegionDrawable(upDownChecked[1]) : null;
        Drawable checked = upDownChecked.length > 2 ? new TextureRegionDrawable(upDownChecked[2]) : null;

        return image(up, down, checked);
    }

    /**
     * With the flag set, this returns a copy made with the ButtonStyle copy constructor; otherwise
     * it returns the shared instance.
     */
    protected Button.ButtonStyle confirmButtonStyle() {
        return useNewStyle ? new Button.ButtonStyle(buttonStyle) : buttonStyle;
    }
}
