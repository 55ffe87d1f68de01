/*
 * Kills zombies as a creative player through Host and inspects the ItemEntity drops to check the
 * mob-essence rules. A player kill drops one named essence where the mob died. A blacklisted mob,
 * or a mob that died with no player involved, drops nothing. A mob with high max health drops a
 * count bounded by its bonus rolls. Each test boots a fresh Host, and the after-each hook resets
 * the two static config values that tests change.
 */
package net.dalrezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import standin.Host;

class EssenceTest {
	private Host host;

	@BeforeEach
	void start() {
		host = Host.start();
		// Creative mode makes the first essence roll certain, so the single-drop assertions don't
		// depend on chance.
		host.player.setGameMode(GameType.CREATIVE);
	}

	@AfterEach
	void restore() {
		// Config values are static, so they are put back after each test; otherwise a blacklist or
		// a disabled bonus roll would leak into the next test.
		DalreZoConfiguration.ESSENCE_BLACKLIST.set(DalreZoConfiguration.ESSENCE_BLACKLIST.getDefault());
		DalreZoConfiguration.ESSENCE_BONUS_ROLLS.set(true);
	}

	LivingEntity zombie(double maxHealth) {
		LivingEntity zombie = EntityType.ZOMBIE.create(host.level);
		// Max health is set before the health value, so a low health like 0.5 stays within the new
		// maximum whatever maxHealth is.
		zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(maxHealth);
		zombie.setPos(1.5, 64, 2.5);
		host.level.addFreshEntity(zombie);
		zombie.setHealth(0.5F); // a fist deals 1, 0.94 through the zombie's 2 armor
		return zombie;
	}

	/** The player kills the mob; returns the items it dropped (and clears them from the level). */
	List<ItemEntity> kill(LivingEntity mob) {
		host.player.attack(mob);
		assertFalse(mob.isAlive());
		// Every ItemEntity in the level is gathered, not only those near the mob, so a stray drop
		// is also counted; discarding them keeps a later kill in the same test from seeing these.
		List<ItemEntity> drops = host.level.getEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
		drops.forEach(ItemEntity::discard);
		return drops;
	}

	@Test
	void creativeKillDropsTheMobsEssenceWhereItDied() {
		List<ItemEntity> drops = kill(zombie(20));
		assertEquals(1, drops.size());
		ItemEntity drop = drops.get(0);
		ItemStack stack = drop.getItem();
		assertEquals(DalreZoModItems.MOB_ESSENCE.get(), stack.getItem());
		assertEquals(1, stack.getCount());
		assertEquals("\u00A7fZombie Mob Essence", stack.getHoverName().getString());
		assertEquals("minecraft:zombie", stack.get(DataComponents.CUSTOM_DATA).copyTag().getString("entity"));
		// The drop sits exactly at the zombie's setPos coordinates, so the essence spawns where
		// the mob died and not at the player.
		assertEquals(List.of(1.5, 64.0, 2.5), List.of(drop.getX(), drop.getY(), drop.getZ()));
	}

	@Test
	void blacklistedMobOrMobKilledByNoPlayerDropsNothing() {
		DalreZoConfiguration.ESSENCE_BLACKLIST.set(List.of("minecraft:zombie"));
		assertEquals(List.of(), kill(zombie(20)));
		// With the default blacklist back, only the missing player attacker can explain an empty
		// result for the second zombie.
		DalreZoConfiguration.ESSENCE_BLACKLIST.set(DalreZoConfiguration.ESSENCE_BLACKLIST.getDefault());
		LivingEntity zombie = zombie(20);
		// Generic damage has no attacker, so this death is not a player kill.
		zombie.hurt(zombie.damageSources().generic(), 100);
		assertFalse(zombie.isAlive());
		assertTrue(host.level.getEntities().stream().noneMatch(ItemEntity.class::isInstance));
	}

	/** 100 max health: 1 + floor((100 - 20) / 20) = 5 rolls, the first certain in creative; without bonus rolls only that one. */
	@Test
	void bonusRollsByMaxHealthStayWithinTheirCount() {
		for (boolean bonus : new boolean[] { false, true }) {
			DalreZoConfiguration.ESSENCE_BONUS_ROLLS.set(bonus);
			// Rolls are random, so each setting is tried 20 times; with bonus on, any sum from 1
			// to 5 passes, and with bonus off, only exactly 1 passes.
			for (int i = 0; i < 20; i++) {
				// Summing the counts covers bonus essences whether they arrive as separate
				// entities or as one larger stack.
				int count = kill(zombie(100)).stream().mapToInt(e -> e.getItem().getCount()).sum();
				assertTrue(bonus ? count >= 1 && count <= 5 : count == 1, "bonus " + bonus + ": " + count);
			}
		}
	}
}
