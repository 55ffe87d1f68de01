// Stand-in for Minecraft: lookups of registries and their holders.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
	interface Provider {
		<T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key);
	}

	interface RegistryLookup<T> extends HolderLookup {
		Holder.Reference<T> getOrThrow(ResourceKey<T> key);
	}
}
