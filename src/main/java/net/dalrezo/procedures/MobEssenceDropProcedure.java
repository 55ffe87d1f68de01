package net.dalrezo.procedures;

import javax.annotation.Nullable;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class MobEssenceDropProcedure {
	// Chance of each roll to drop one essence: 25%.
	private static final double ESSENCE_CHANCE = 0.25;

	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		execute(event, event.getEntity().level(), event.getEntity(), event.getSource().getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double rolls = 0;
		double successes = 0;
		double maxHealth = 0;
		boolean creativeDrop = false;
		// Only a mob killed by a player on the server drops essence, unless its type is blacklisted.
		if (!world.isClientSide() && sourceentity instanceof Player _player && !DalreZoConfiguration.ESSENCE_BLACKLIST.get().contains(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString())) {
			// One roll, plus one per Looting level on the killer's main-hand item.
			rolls = 1 + _player.getMainHandItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING));
			maxHealth = entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : 0;
			// One bonus roll per full 20 max health above the first 20: 40 HP gives 1, 100 HP gives 4.
			if (DalreZoConfiguration.ESSENCE_BONUS_ROLLS.get() && maxHealth > 20) {
				rolls = rolls + Math.floor((maxHealth - 20) / 20);
			}
			creativeDrop = _player.isCreative() && DalreZoConfiguration.ALWAYS_CREATIVE_ESSENCE.get();
			for (int index0 = 0; index0 < (int) rolls; index0++) {
				// In creative mode with the config on, the first roll always succeeds.
				if ((index0 == 0 && creativeDrop) || Math.random() < ESSENCE_CHANCE) {
					successes = successes + 1;
				}
			}
			if (successes > 0) {
				DropEssenceProcedure.execute(world, entity, successes);
			}
		}
	}
}
