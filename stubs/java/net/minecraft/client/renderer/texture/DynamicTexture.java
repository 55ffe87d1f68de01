// Stand-in for Minecraft: DynamicTexture, a texture made from an in-memory NativeImage.
package net.minecraft.client.renderer.texture;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.server.packs.resources.ResourceManager;

public class DynamicTexture extends AbstractTexture {
	@Nullable
	private NativeImage pixels;

	/**
	 * Does no GPU upload, unlike Minecraft's constructor, which prepares and uploads the image.
	 */
	public DynamicTexture(NativeImage pixels) {
		this.pixels = pixels;
	}

	@Override
	public void load(ResourceManager resourceManager) {
	}

	@Nullable
	public NativeImage getPixels() {
		return pixels;
	}

	@Override
	public void close() {
		if (pixels != null) {
			pixels.close();
			pixels = null;
		}
	}
}
