// Stand-in for Minecraft: an entity type: its factory, size and default attributes.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F, Zombie.createAttributes().build());
	public static final EntityType<Spider> SPIDER = register("spider", Spider::new, 1.4F, 0.9F, Spider.createAttributes().build());
	public static final EntityType<PolarBear> POLAR_BEAR = register("polar_bear", PolarBear::new, 1.4F, 1.4F, PolarBear.createAttributes().build());
	/**
	 * Slimes and magma cubes keep this fixed size in this stub, while the game scales their
	 * dimensions by each one's size.
	 */
	public static final EntityType<Slime> SLIME = register("slime", Slime::new, 0.52F, 0.52F, Monster.createMonsterAttributes().build());
	public static final EntityType<MagmaCube> MAGMA_CUBE = register("magma_cube", MagmaCube::new, 0.52F, 0.52F, MagmaCube.createAttributes().build());
	public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F, Player.createAttributes().build());
	public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F, null);
	public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, 0.5F, 0.5F, null);

	private final EntityType.EntityFactory<T> factory;
	private final float width;
	private final float height;
	private final AttributeSupplier attributes;

	private EntityType(EntityType.EntityFactory<T> factory, float width, float height, AttributeSupplier attributes) {
		this.factory = factory;
		this.width = width;
		this.height = height;
		this.attributes = attributes;
	}

	private static <T extends Entity> EntityType<T> register(String name, EntityType.EntityFactory<T> factory, float width, float height, AttributeSupplier attributes) {
		return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), new EntityType<>(factory, width, height, attributes));
	}

	/**
	 * A null factory gives null here, while the game's create also returns null when the type is
	 * not enabled by the level's feature flags.
	 */
	public T create(Level level) {
		return factory == null ? null : factory.create(this, level);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/** Stand-in: the default attributes (vanilla's DefaultAttributes). */
	public AttributeSupplier getDefaultAttributes() {
		return attributes;
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return "entity." + id.getNamespace() + "." + id.getPath();
	}

	public Component getDescription() {
		return Component.translatable(getDescriptionId());
	}

	@Override
	public String toString() {
		return getDescriptionId();
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
}
