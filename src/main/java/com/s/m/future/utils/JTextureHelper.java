package com.s.m.future.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * a class that provides some utils to be used with textures<br>
 * for now, it hosts a method to split a texture region into an array of texture regions<br>
 * also has {@link #split(com.badlogic.gdx.graphics.Texture, int, int, int)} and {@link #split(com.badlogic.gdx.graphics.Texture, int, int)} that accept texture instead of region
 */
public class JTextureHelper {

    /**
     * Only static helpers; no instances are made.
     */
    private JTextureHelper() {
    }

    /**
     * splits a huge texture region into smaller texture regions into an array while preserving order
     *
     * @param region  the huge texture region in which to divide
     * @param rows    how many rows in the region(region height will be calculated accordingly)
     * @param columns how many columns in the region(region width will be calculated accordingly)
     * @param count   how many regions to split to (when reached, it ends the method)
     * @return an array containing smaller regions
     */
    public static TextureRegion[] split(final TextureRegion region, final int rows, final int columns, final int count) {
        // Tile size uses integer division, so leftover pixels on the right and bottom are dropped.
        // For example, a 100 px wide region with 3 columns gives 33 px tiles and ignores 1 px.
        // Zero rows or columns throws ArithmeticException.
        final TextureRegion[][] frames = region.split(region.getRegionWidth() / columns, region.getRegionHeight() / rows);
        final int framesRows = frames.length;
        final int framesColumns = frames[0].length;
        int framesCount = 0;
        // If count exceeds the tile total, the trailing slots stay null. Count must be at least 1,
        // or the first store goes past the end.
        final TextureRegion[] result = new TextureRegion[count];
        // The order is row-major: top row first, left to right within each row.
        for (int j = 0; j < framesRows; ++j) {
            for (int i = 0; i < framesColumns; ++i) {
                ++framesCount;
                result[framesCount - 1] = frames[j][i];
                if (framesCount == count) {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * a convinence of {@link #split(com.badlogic.gdx.graphics.g2d.TextureRegion, int, int, int)}
     * in which count = rows * columns
     */
    public static TextureRegion[] split(final TextureRegion region, final int rows, final int columns) {
        // Asks for every tile in the grid.
        final TextureRegion[] result = split(region, rows, columns, rows * columns);
        return result;
    }

    /**
     * a convinence of {@link #split(com.badlogic.gdx.graphics.g2d.TextureRegion, int, int, int)}
     */
    public static TextureRegion[] split(final Texture texture, final int rows, final int columns, final int count) {
        // Wraps the whole texture so the region overload does the work.
        return split(new TextureRegion(texture), rows, columns, count);
    }

    /**
     * a convinence of {@link #split(com.badlogic.gdx.graphics.g2d.TextureRegion, int, int)}
     */
    public static TextureRegion[] split(final Texture texture, final int rows, final int columns) {
        return split(new TextureRegion(texture), rows, columns);
    }

}
