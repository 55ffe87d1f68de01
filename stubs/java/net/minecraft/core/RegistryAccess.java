// Stand-in for Minecraft: access to every registry of the game, built-in and data-driven.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * Resolves every key through this stub's built-in registries only, so data-driven ones such as
 * damage types throw here.
 */
public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess INSTANCE = new RegistryAccess() {
	};

	@SuppressWarnings("unchecked")
	default <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		Registry<?> registry = BuiltInRegistries.byKey(key);
		if (registry == null)
			throw new IllegalStateException("Missing registry: " + key.location());
		return (Registry<T>) registry;
	}

	@Override
	default <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		return registryOrThrow(key);
	}
}
