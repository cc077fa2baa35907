package com.s.m.future.utils.thirdparty;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Stand-in for a third-party Pixmap blur utility, written from its one caller
 * (JSceneManager's screen capture): copies a region of src, scaled, into a new pixmap and box
 * blurs it.
 */
public class BlurUtils {

	public static Pixmap blur(Pixmap src, int srcX, int srcY, int srcW, int srcH, int dstX, int dstY, int dstW, int dstH,
			int radius, int iterations, boolean disposeSrc) {
		Pixmap dst = new Pixmap(dstW, dstH, Pixmap.Format.RGBA8888);
		dst.drawPixmap(src, srcX, srcY, srcW, srcH, dstX, dstY, dstW, dstH);
		if (disposeSrc)
			src.dispose();

		int[] pixels = new int[dstW * dstH];
		for (int y = 0; y < dstH; y++)
			for (int x = 0; x < dstW; x++)
				pixels[y * dstW + x] = dst.getPixel(x, y);

		int[] tmp = new int[pixels.length];
		for (int i = 0; i < iterations; i++) {
			boxBlur(pixels, tmp, dstW, dstH, radius, 1, dstW);
			boxBlur(tmp, pixels, dstH, dstW, radius, dstW, 1);
		}

		for (int y = 0; y < dstH; y++)
			for (int x = 0; x < dstW; x++)
				dst.drawPixel(x, y, pixels[y * dstW + x]);
		return dst;
	}

	/** Averages each RGBA8888 pixel with its neighbours within radius along one axis. */
	private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
		for (int line = 0; line < lines; line++) {
			int start = line * lineStep;
			for (int i = 0; i < length; i++) {
				int r = 0, g = 0, b = 0, a = 0, n = 0;
				for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
					int c = in[start + k * step];
					r += (c >>> 24) & 0xff;
					g += (c >>> 16) & 0xff;
					b += (c >>> 8) & 0xff;
					a += c & 0xff;
					n++;
				}
				out[start + i * step] = (r / n) << 24 | (g / n) << 16 | (b / n) << 8 | (a / n);
			}
		}
	}
}
