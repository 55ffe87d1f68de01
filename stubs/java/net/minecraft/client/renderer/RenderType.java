// Stand-in for Minecraft: RenderType, a named draw state bound to one texture (one instance per name and texture).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Carries only a name and texture and no draw state, and only two of Minecraft's factory methods
 * exist here.
 */
public class RenderType {
	private static final Map<String, RenderType> TYPES = new HashMap<>();
	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	private static RenderType of(String name, ResourceLocation texture) {
		return TYPES.computeIfAbsent(name + "[" + texture + "]", k -> new RenderType(name, texture));
	}

	public static RenderType entityTranslucent(ResourceLocation texture) {
		return of("entity_translucent", texture);
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return of("entity_cutout_no_cull", texture);
	}

	@Override
	public String toString() {
		return name + "[" + texture + "]";
	}
}
