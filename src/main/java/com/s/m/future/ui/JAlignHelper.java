/*
 * Static helpers that position and size scene2d actors relative to a source actor or inside a
 * parent, changing only x, y, width and height. The chaining methods place targets in sequence,
 * each measured from the previous target rather than from the source. The inside methods compute
 * coordinates from the parent's width and height alone, so the results are in the parent's own
 * space, with the origin at its bottom-left, as for a direct child or an actor on that stage.
 * Every offset uses the actors' current sizes, so sizes must be set first.
 */
package com.s.m.future.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class JAlignHelper {

    public static void sameSize(Actor source, Actor target) {
        target.setSize(source.getWidth(), source.getHeight());
    }

    /**
     * Lays targets out leftwards at the source's y, each ending space to the left of the previous
     * one's x. Example: source x=100, space 10 and target widths 20 then 30 give x=70, then x=30.
     */
    public static void nextToLeft(Actor source, float space, Actor... targets) {
        float start = source.getX();
        for (Actor a : targets) {
            a.setPosition(start - a.getWidth() - space, source.getY());
            start = a.getX();
        }
    }

    /**
     * Mirror of the left chain. Example: source x=0 and width 50, space 10 and widths 20 then 30
     * give x=60, then x=90.
     */
    public static void nextToRight(Actor source, float space, Actor... targets) {
        float start = source.getX() + source.getWidth() + space;
        for (Actor a : targets) {
            a.setPosition(start, source.getY());
            start = a.getX() + a.getWidth() + space;
        }
    }

    /**
     * Stacks targets upward from the source's top edge, keeping the source's x, with space between
     * each pair.
     */
    public static void nextToTop(Actor source, float space, Actor... targets) {
        float start = source.getY() + source.getHeight() + space;
        for (Actor a : targets) {
            a.setPosition(source.getX(), start);
            start = a.getY() + a.getHeight() + space;
        }
    }

    /**
     * Stacks targets downward, each target's top sitting space below the previous one's bottom.
     */
    public static void nextToBottom(Actor source, float space, Actor... targets) {
        float start = source.getY();
        for (Actor a : targets) {
            a.setPosition(source.getX(), start - a.getHeight() - space);
            start = a.getY();
        }
    }

    /**
     * Sets only x, so each target's horizontal midpoint matches the source's. Example: source x=0
     * and width 100 with a target of width 40 gives x=30.
     */
    public static void alignVerticalCenter(Actor source, Actor... targets) {

        float hcenter = source.getX() + source.getWidth() / 2;

        for (Actor a : targets) {
            float d = a.getWidth() / 2;
            a.setX(hcenter - d);
        }
    }

    /**
     * Left edges meet the source's x; y is left alone.
     */
    public static void alignVerticalLeft(Actor source, Actor... targets) {
        float x = source.getX();
        for (Actor a : targets) {
            a.setX(x);
        }
    }

    /**
     * Sets only y, so each target's vertical midpoint matches the source's.
     */
    public static void alignHorizontalCenter(Actor source, Actor... targets) {
        float vcenter = source.getY() + source.getHeight() / 2;

        for (Actor a : targets) {
            float d = a.getHeight() / 2;
            a.setY(vcenter - d);
        }
    }

    /**
     * Each target's top edge (y plus height) meets the source's top edge.
     */
    public static void alignHorizontalTop(Actor source, Actor... targets) {
        float vtop = source.getY() + source.getHeight();
        for (Actor a : targets) {
            float d = a.getHeight();
            a.setY(vtop - d);
        }
    }

    //
    // Methods for placing inside a parent with padding
    //

    public static void insideBottomLeft(Actor box, Actor parent, float bottom, float left) {
        box.setPosition(left, bottom);
    }

    public static void insideTopLeft(Actor box, Actor parent, float top, float left) {
        // Top padding is counted down from the parent's height, since y grows upward. Example:
        // parent height 480, box height 40 and top 10 give y=430.
        box.setPosition(left, parent.getHeight() - box.getHeight() - top);
    }

    public static void insideBottomRight(Actor box, Actor parent, float bottom, float right) {
        // Right padding likewise counts in from the parent's width.
        box.setPosition(parent.getWidth() - box.getWidth() - right, bottom);
    }

    public static void insideTopRight(Actor box, Actor parent, float top, float right) {
        box.setPosition(parent.getWidth() - box.getWidth() - right, parent.getHeight() - box.getHeight() - top);
    }

    /**
     * The Stage overloads repeat the Actor versions, using the stage's width and height.
     */
    public static void insideBottomLeft(Actor box, Stage parent, float bottom, float left) {
        box.setPosition(left, bottom);
    }

    public static void insideTopLeft(Actor box, Stage parent, float top, float left) {
        box.setPosition(left, parent.getHeight() - box.getHeight() - top);
    }

    public static void insideBottomRight(Actor box, Stage parent, float bottom, float right) {
        box.setPosition(parent.getWidth() - box.getWidth() - right, bottom);
    }

    public static void insideTopRight(Actor box, Stage parent, float top, float right) {
        box.setPosition(parent.getWidth() - box.getWidth() - right, parent.getHeight() - box.getHeight() - top);
    }

    public static void insideCenterLeft(Actor box, Actor parent, float left) {
        // Vertical centering halves the leftover height, so a box taller than its parent gets a
        // negative y.
        box.setPosition(left, (parent.getHeight() - box.getHeight()) / 2);
    }

    public static void insideCenterLeft(Actor box, Stage parent, float left) {
        box.setPosition(left, (parent.getHeight() - box.getHeight()) / 2);
    }

    public static void insideCenterRight(Actor box, Actor parent, float right) {
        box.setPosition(parent.getWidth() - box.getWidth() - right, (parent.getHeight() - box.getHeight()) / 2);
    }

    public static void insideCenterRight(Actor box, Stage parent, float right) {
        box.setPosition(parent.getWidth() - box.getWidth() - right, (parent.getHeight() - box.getHeight()) / 2);
    }

    public static void insideTopCenter(Actor box, Actor parent, float top) {
        box.setPosition((parent.getWidth() - box.getWidth()) / 2, parent.getHeight() - box.getHeight() - top);
    }

    public static void insideTopCenter(Actor box, Stage parent, float top) {
        box.setPosition((parent.getWidth() - box.getWidth()) / 2, parent.getHeight() - box.getHeight() - top);
    }

    public static void insideBottomCenter(Actor box, Actor parent, float bottom) {
        box.setPosition((parent.getWidth() - box.getWidth()) / 2, bottom);
    }

    public static void insideBottomCenter(Actor box, Stage parent, float bottom) {
        box.setPosition((parent.getWidth() - box.getWidth()) / 2, bottom);
    }

    public static void insideCenter(Actor box, Actor parent) {
        box.setPosition((parent.getWidth() - box.getWidth()) / 2, (parent.getHeight() - box.getHeight()) / 2);
    }

    public static void insideCenter(Actor box, Stage parent) {
        box.setPosition((parent.getWidth() - box.getWidth()) / 2, (parent.getHeight() - box.getHeight()) / 2);
    }

    /**
     * Height becomes the parent's height minus both paddings, and the bottom is placed at the
     * bottom padding; x and width stay as they were.
     */
    public static void insideFillHeight(Actor box, Actor parent, float top, float bottom) {
        box.setHeight(parent.getHeight() - top - bottom);
        box.setY(bottom);
    }

    public static void insideFillHeight(Actor box, Actor parent, float tb) {
        insideFillHeight(box, parent, tb, tb);
    }

    /**
     * Width becomes the parent's width minus both paddings, and x is set to the left padding.
     */
    public static void insideFillWidth(Actor box, Actor parent, float left, float right) {
        box.setWidth(parent.getWidth() - left - right);
        box.setX(left);
    }

    public static void insideFillWidth(Actor box, Actor parent, float lr) {
        insideFillWidth(box, parent, lr, lr);
    }

}
