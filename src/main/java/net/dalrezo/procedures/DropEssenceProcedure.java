/*
 * Drops a stack of mob essence at the mob's position. The stack records the mob's entity type id
 * in its custom data and is named after the mob. The stack is spawned only when the level is a
 * ServerLevel.
 */
package net.dalrezo.procedures;

import net.dalrezo.init.DalreZoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class DropEssenceProcedure {
	public static void execute(LevelAccessor world, Entity mob, double amount) {
		if (mob == null)
			return;
		ItemStack drop = ItemStack.EMPTY;
		drop = new ItemStack(DalreZoModItems.MOB_ESSENCE.get()).copy();
		// The registry key as text, for example "minecraft:zombie".
		String _tagval = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString();
		CustomData.update(DataComponents.CUSTOM_DATA, drop, _tag -> _tag.putString("entity", _tagval));
		// The section sign followed by f is Minecraft's white text format code.
		drop.set(DataComponents.CUSTOM_NAME, Component.literal("\u00A7f" + mob.getDisplayName().getString() + " Mob Essence"));
		// The new stack holds 1 item, so growing by amount - 1 leaves amount items; the cast
		// truncates toward zero, so 3.7 gives 3, 0.5 gives 1 and 0 leaves an empty stack.
		drop.grow((int) (amount - 1));
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, (mob.getX()), (mob.getY()), (mob.getZ()), drop);
			// Ten ticks must pass before the item can be picked up.
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
	}
}
