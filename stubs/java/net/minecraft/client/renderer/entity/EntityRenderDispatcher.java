// Stand-in for Minecraft: EntityRenderDispatcher, one renderer per entity type with that type's vanilla texture.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
	private static final Map<String, String> TEXTURES = Map.of("zombie", "zombie/zombie", "spider", "spider/spider", "polar_bear", "bear/polarbear", "slime", "slime/slime", "magma_cube", "slime/magmacube", "player", "player/wide/steve");
	private final Map<ResourceLocation, EntityRenderer<?>> renderers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
		return (EntityRenderer<? super T>) renderers.computeIfAbsent(type, k -> {
			// Texture comes from this table or textures/entity/<path>/<path>.png; Minecraft asks
			// each type's renderer, which can vary per entity, as player skins do.
			ResourceLocation texture = ResourceLocation.fromNamespaceAndPath(k.getNamespace(), "textures/entity/" + TEXTURES.getOrDefault(k.getPath(), k.getPath() + "/" + k.getPath()) + ".png");
			return new EntityRenderer<Entity>() {
				@Override
				public ResourceLocation getTextureLocation(Entity e) {
					return texture;
				}
			};
		});
	}
}
