// Stand-in for Minecraft: EntityModelSet, bakes the layer definitions registered through RegisterLayerDefinitions.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class EntityModelSet {
	private Map<ModelLayerLocation, LayerDefinition> roots;

	public ModelPart bakeLayer(ModelLayerLocation location) {
		if (roots == null) // the game's first resource load runs after mod loading: here on first use
			onResourceManagerReload(null);
		LayerDefinition definition = roots.get(location);
		if (definition == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return definition.bakeRoot();
	}

	// As the real one on resource reload: asks every registered supplier for its definition.
	public void onResourceManagerReload(ResourceManager resourceManager) {
		Map<ModelLayerLocation, LayerDefinition> map = new LinkedHashMap<>();
		EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.forEach((k, v) -> map.put(k, v.get()));
		roots = map;
	}
}
