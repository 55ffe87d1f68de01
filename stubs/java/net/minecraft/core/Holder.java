// Stand-in for Minecraft: a reference to a registry value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	default boolean is(TagKey<T> tag) {
		return false;
	}

	default boolean is(ResourceKey<T> key) {
		return false;
	}

	/**
	 * Lambda, so equal only to itself; Minecraft's Direct record compares holders by value.
	 */
	static <T> Holder<T> direct(T value) {
		return () -> value;
	}

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		private final Registry<T> owner;

		public Reference(Registry<T> owner, ResourceKey<T> key, T value) {
			this.owner = owner;
			this.key = key;
			this.value = value;
		}

		public T value() {
			return value;
		}

		public ResourceKey<T> key() {
			return key;
		}

		@Override
		public boolean is(TagKey<T> tag) {
			return owner.isInTag(tag, value);
		}

		@Override
		public boolean is(ResourceKey<T> key) {
			return this.key.equals(key);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Reference<?> r && r.key.equals(key);
		}

		@Override
		public int hashCode() {
			return key.hashCode();
		}

		@Override
		public String toString() {
			return "Reference{" + key + "}";
		}
	}
}
