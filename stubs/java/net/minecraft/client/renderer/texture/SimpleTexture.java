// Stand-in for Minecraft: SimpleTexture, a PNG loaded from the resources (the stand-in keeps its NativeImage).
package net.minecraft.client.renderer.texture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class SimpleTexture extends AbstractTexture {
	protected final ResourceLocation location;
	private NativeImage image;

	public SimpleTexture(ResourceLocation location) {
		this.location = location;
	}

	@Override
	public void load(ResourceManager resourceManager) throws IOException {
		Resource resource = resourceManager.getResource(location).orElseThrow(() -> new FileNotFoundException(location.toString()));
		try (InputStream in = resource.open()) {
			image = NativeImage.read(in);
		}
	}

	// Stand-in accessor: the loaded image.
	public NativeImage getImage() {
		return image;
	}
}
