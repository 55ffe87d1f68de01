// Stand-in for Minecraft: MissingTextureAtlasSprite, the magenta/black checker used for absent textures.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.resources.ResourceLocation;

public final class MissingTextureAtlasSprite {
	private static final ResourceLocation MISSING = ResourceLocation.withDefaultNamespace("missingno");
	private static DynamicTexture texture;

	public static ResourceLocation getLocation() {
		return MISSING;
	}

	public static DynamicTexture getTexture() {
		if (texture == null) {
			NativeImage image = new NativeImage(16, 16, false);
			for (int y = 0; y < 16; y++)
				for (int x = 0; x < 16; x++)
					image.setPixelRGBA(x, y, (x < 8 ^ y < 8) ? 0xFFF800F8 : 0xFF000000);
			texture = new DynamicTexture(image);
		}
		return texture;
	}
}
