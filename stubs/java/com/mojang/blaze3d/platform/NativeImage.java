// Stand-in for Minecraft: NativeImage, an RGBA image whose int pixels read as ABGR (0xAABBGGRR).
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.imageio.ImageIO;

public final class NativeImage implements AutoCloseable {
	private final int width;
	private final int height;
	private int[] pixels;

	/**
	 * The useCalloc flag is ignored and the Java array always starts zeroed, whereas Minecraft
	 * zeroes its native memory only with calloc.
	 */
	public NativeImage(int width, int height, boolean useCalloc) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public static NativeImage read(InputStream stream) throws IOException {
		// Decoding goes through ImageIO rather than the STB loader Minecraft uses.
		BufferedImage img = ImageIO.read(stream);
		if (img == null)
			throw new IOException("Could not load image: unknown image format");
		NativeImage image = new NativeImage(img.getWidth(), img.getHeight(), false);
		for (int y = 0; y < img.getHeight(); y++)
			for (int x = 0; x < img.getWidth(); x++) {
				int argb = img.getRGB(x, y);
				image.setPixelRGBA(x, y, (argb & 0xFF00FF00) | (argb & 0xFF) << 16 | (argb >> 16 & 0xFF));
			}
		return image;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	private int index(int x, int y) {
		if (x < 0 || x >= width || y < 0 || y >= height)
			throw new IllegalArgumentException(String.format(Locale.ROOT, "(%s, %s) outside of image bounds (%s, %s)", x, y, width, height));
		if (pixels == null)
			throw new IllegalStateException("Image is not allocated.");
		return y * width + x;
	}

	public int getPixelRGBA(int x, int y) {
		return pixels[index(x, y)];
	}

	public void setPixelRGBA(int x, int y, int abgr) {
		pixels[index(x, y)] = abgr;
	}

	@Override
	public void close() {
		pixels = null;
	}
}
