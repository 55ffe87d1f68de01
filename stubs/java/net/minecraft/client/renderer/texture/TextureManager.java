// Stand-in for Minecraft: TextureManager, textures by location; unregistered ones load from the resources.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TextureManager {
	private static final Logger LOGGER = LogManager.getLogger();
	private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
	private final ResourceManager resourceManager;

	public TextureManager(ResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}

	public void register(ResourceLocation path, AbstractTexture texture) {
		try {
			texture.load(resourceManager);
		} catch (IOException e) {
			if (!path.equals(MissingTextureAtlasSprite.getLocation()))
				LOGGER.error("Failed to load texture: {} ({})", path, e.toString());
			texture = MissingTextureAtlasSprite.getTexture();
		}
		AbstractTexture old = byPath.put(path, texture);
		if (old != null && old != texture && old != MissingTextureAtlasSprite.getTexture())
			old.close();
	}

	public AbstractTexture getTexture(ResourceLocation path) {
		AbstractTexture texture = byPath.get(path);
		if (texture == null) {
			register(path, new SimpleTexture(path));
			texture = byPath.get(path);
		}
		return texture;
	}
}
