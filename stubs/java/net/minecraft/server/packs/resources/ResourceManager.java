// Stand-in for Minecraft: ResourceManager, looks up and lists the resources of one root ("assets" or "data").
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
	Optional<Resource> getResource(ResourceLocation location);

	Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);
}
