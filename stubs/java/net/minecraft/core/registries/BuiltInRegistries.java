// Stand-in for Minecraft: the game's registries, filled by vanilla content and by registration events.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

/**
 * Holds only nine of the game's registries, none frozen; a key with no registry here, such as
 * damage types, gives null from byKey.
 */
public class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = new LinkedHashMap<>();
	public static final Registry<Block> BLOCK = create(Registries.BLOCK, "air");
	public static final Registry<Item> ITEM = create(Registries.ITEM, "air");
	public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE, null);
	public static final Registry<MenuType<?>> MENU = create(Registries.MENU, null);
	public static final Registry<RecipeType<?>> RECIPE_TYPE = create(Registries.RECIPE_TYPE, null);
	public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = create(Registries.RECIPE_SERIALIZER, null);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB, null);
	public static final Registry<Attribute> ATTRIBUTE = create(Registries.ATTRIBUTE, null);
	/** Data-driven in the game; the stand-in keeps the enchantments here. */
	public static final Registry<Enchantment> ENCHANTMENT = create(Registries.ENCHANTMENT, null);

	/**
	 * A null defaultId makes a plain registry whose unknown ids read as null, while the game uses
	 * a separate defaulted registry class.
	 */
	public static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key, String defaultId) {
		Registry<T> registry = new Registry<>(key, defaultId == null ? null : ResourceLocation.withDefaultNamespace(defaultId));
		BY_KEY.put(key, registry);
		return registry;
	}

	/** Stand-in: the registry of a key, or null. */
	public static Registry<?> byKey(ResourceKey<?> key) {
		return BY_KEY.get(key);
	}

	/** Stand-in: every registry, in registration order (blocks first, then items). */
	public static Iterable<Registry<?>> all() {
		return BY_KEY.values();
	}
}
