/*
 * JUnit tests that exercise the weapon part abilities in a Host started fresh before each test,
 * which supplies a level, a player and tick control. Each test builds a grafted weapon, equips it
 * with hold so its attribute modifiers apply, and spawns mobs beside the player. It then checks
 * health, armor wear, effects or cooldowns after attacks and ticks. Config values changed through
 * config are put back to their defaults after each test.
 */
package net.dalrezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import standin.Host;

class AbilitiesTest {
	/**
	 * Tolerance for health comparisons, which carry float rounding from the damage arithmetic.
	 */
	private static final float D = 1e-4F;
	private Host host;
	private final List<ModConfigSpec.ConfigValue<Double>> changed = new ArrayList<>();

	@BeforeEach
	void start() {
		host = Host.start();
	}

	@AfterEach
	void restore() {
		// Each recorded value is reset to its default, not to the value it held before, so every
		// change must go through config.
		changed.forEach(v -> v.set(v.getDefault()));
	}

	private void config(ModConfigSpec.ConfigValue<Double> value, double v) {
		changed.add(value);
		value.set(v);
	}

	/** A grafted weapon with these parts (from spiders), its stats cached: attack damage 1 + extra with the player's. */
	static ItemStack weapon(double extra, String... parts) {
		// The calculated flag marks the stored stats as already computed, so attack_damage is used
		// as given, on top of the player's base 1.
		ItemStack stack = new ItemStack(DalreZoModItems.GRAFTED_WEAPON.get());
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
			for (String part : parts)
				tag.putString(part, "minecraft:spider");
			tag.putBoolean("calculated", true);
			tag.putDouble("attack_damage", extra);
		});
		return stack;
	}

	/** The weapon lies in hotbar slot 1 for a tick, then the player selects it; its modifiers apply on that tick. */
	private ItemStack hold(ItemStack weapon) {
		// Switching from slot 0 to slot 1 makes the second tick a change of held item, even when
		// an earlier hold left slot 1 selected.
		host.player.getInventory().selected = 0;
		host.player.getInventory().items.set(1, weapon);
		host.tick();
		host.player.getInventory().selected = 1;
		host.tick();
		return weapon;
	}

	private <T extends LivingEntity> T spawn(EntityType<T> type, double x, double z) {
		T mob = type.create(host.level);
		mob.setPos(x, 64, z);
		host.level.addFreshEntity(mob);
		return mob;
	}

	/** A zombie in full iron armour: 2 + 15 armour once it has ticked. */
	private Zombie armouredZombie() {
		Zombie zombie = spawn(EntityType.ZOMBIE, 0, 2);
		zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
		zombie.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
		zombie.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
		zombie.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
		// 17 is the zombie's base 2 plus iron armor of 2 + 6 + 5 + 2.
		host.tick();
		assertEquals(17, zombie.getArmorValue());
		return zombie;
	}

	private void mobHits(LivingEntity mob, float amount) {
		// A mob attack has the zombie as both direct and source entity, which the holder abilities
		// read as the attacker.
		host.player.hurt(mob.damageSources().mobAttack(mob), amount);
	}

	@Test
	void kinSlayerDealsMoreAgainstThePartsMobs() {
		// Stats computed by the mod: spider axe head 2*1.2*1.4 = 3.36, zombie handle and pommel 3*1.2*0.1 = 0.36 each.
		ItemStack stack = new ItemStack(DalreZoModItems.GRAFTED_WEAPON.get());
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
			tag.putString("pommel", "minecraft:zombie");
			tag.putString("handle", "minecraft:zombie");
			tag.putString("axe_head", "minecraft:spider");
		});
		hold(stack);
		// 1 + 3.36 + 0.36 + 0.36 = 5.08.
		assertEquals(5.08, host.player.getAttributeValue(Attributes.ATTACK_DAMAGE), D);
		// The spider and zombie match parts of the weapon; the polar bear matches none and takes
		// plain damage.
		LivingEntity spider = spawn(EntityType.SPIDER, 0, 2), zombie = spawn(EntityType.ZOMBIE, 2, 2), bear = spawn(EntityType.POLAR_BEAR, -2, 2);
		host.player.attack(spider);
		host.player.attack(zombie);
		host.player.attack(bear);
		// The spider axe head gives 33 percent: 16 health minus 5.08 * 1.33.
		assertEquals(16 - 5.08F * 1.33F, spider.getHealth(), D);
		// Zombie handle and pommel merged: 33 + 33 percent; then the zombie's 2 armour: * (1 - 0.4 / 25).
		assertEquals(20 - 5.08F * 1.66F * 0.984F, zombie.getHealth(), D);
		assertEquals(30 - 5.08F, bear.getHealth(), D);
	}

	@Test
	void hookHandleDisarmsMobsAndDisablesPlayersWeapons() {
		// 100 makes the disarm certain on this hit.
		config(DalreZoConfiguration.HOOK_HANDLE_CHANCE, 100);
		hold(weapon(3, "pommel", "hook_handle", "axe_head"));
		Zombie zombie = spawn(EntityType.ZOMBIE, 0, 2);
		zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
		host.player.attack(zombie);
		assertTrue(zombie.getMainHandItem().isEmpty());
		// The disarmed sword is dropped into the level as an item entity.
		assertTrue(host.level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(Items.IRON_SWORD)));
		// A zombie with a hook handle hits the player, who holds a sword.
		Zombie hooker = spawn(EntityType.ZOMBIE, 0, 2);
		hooker.setItemSlot(EquipmentSlot.MAINHAND, weapon(3, "pommel", "hook_handle", "axe_head"));
		ItemStack sword = new ItemStack(Items.IRON_SWORD);
		host.player.setItemInHand(InteractionHand.MAIN_HAND, sword);
		mobHits(hooker, 3);
		// A player is not disarmed: the held sword goes on cooldown and is flagged with
		// hook_cooldown.
		assertTrue(host.player.getCooldowns().isOnCooldown(Items.IRON_SWORD));
		assertTrue(sword.get(DataComponents.CUSTOM_DATA).copyTag().getBoolean("hook_cooldown"));
		// For 39 more ticks the attack speed stays 0; on the next tick it returns to 4 and the
		// flag is cleared.
		host.tick(39);
		assertEquals(0, host.player.getAttributeValue(Attributes.ATTACK_SPEED));
		host.tick();
		assertEquals(4, host.player.getAttributeValue(Attributes.ATTACK_SPEED));
		assertFalse(sword.get(DataComponents.CUSTOM_DATA).copyTag().getBoolean("hook_cooldown"));
	}

	@Test
	void hookPommelDisarmsTheAttacker() {
		config(DalreZoConfiguration.HOOK_POMMEL_CHANCE, 100);
		hold(weapon(3, "hook_pommel", "handle", "axe_head"));
		Zombie zombie = spawn(EntityType.ZOMBIE, 0, 2);
		zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
		mobHits(zombie, 3);
		assertTrue(zombie.getMainHandItem().isEmpty());
		assertTrue(host.level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(Items.IRON_SWORD)));
	}

	@Test
	void greatswordHandleNegatesAndRapierHandleReducesHits() {
		// At 100 the greatsword handle cancels both the melee hit and the arrow, so hurt returns
		// false and health stays 20.
		config(DalreZoConfiguration.GREATSWORD_HANDLE_NEGATION_CHANCE, 100);
		hold(weapon(3, "pommel", "greatsword_handle", "axe_head"));
		Zombie zombie = spawn(EntityType.ZOMBIE, 0, 2);
		assertFalse(host.player.hurt(zombie.damageSources().mobAttack(zombie), 5));
		Arrow arrow = EntityType.ARROW.create(host.level);
		arrow.setPos(0, 64, 2);
		assertFalse(host.player.hurt(host.level.damageSources().arrow(arrow, zombie), 5));
		assertEquals(20, host.player.getHealth());
		// The default rapier negation of 0.1 leaves 90% of the 5 damage.
		hold(weapon(3, "pommel", "rapier_handle", "axe_head"));
		mobHits(zombie, 5);
		assertEquals(20 - 5 * 0.9F, host.player.getHealth(), D);
	}

	@Test
	void pikeHeadAndSpikedPommelAgainstArmour() {
		// Base 1 + 3 gives 4 attack damage, cut by the default 0.05 per piece over 4 pieces.
		hold(weapon(3, "pommel", "handle", "pike_head"));
		Zombie zombie = armouredZombie();
		host.player.attack(zombie);
		// 4 * (1 - 0.05 * 4) = 3.2; armour 17: 3.2 * (1 - (17 - 3.2 / 2) / 25).
		assertEquals(20 - 3.2F * (1 - 15.4F / 25), zombie.getHealth(), D);
		// 19 extra gives 20 attack damage, enough for armor to take off 5.6.
		hold(weapon(19, "spiked_pommel", "handle", "axe_head"));
		zombie = armouredZombie();
		host.player.attack(zombie);
		// 20 against armour 17 takes off 20 * (17 - 10) / 25 = 5.6, of which the armour keeps 80%.
		float dealt = 20 - 5.6F * 0.8F;
		assertEquals(20 - dealt, zombie.getHealth(), D);
		// Each piece wears (int)(15.52 / 4) = 3 through the mace head routine.
		for (ItemStack armour : zombie.getArmorSlots())
			assertEquals((int) (dealt / 4), armour.getDamageValue());
	}

	@Test
	void maceHeadBoostsCriticalsAndWearsArmour() {
		hold(weapon(3, "pommel", "handle", "mace_head"));
		LivingEntity spider = spawn(EntityType.SPIDER, 0, 2);
		// Falling and off the ground makes this attack a critical, 1.5 times, which the mace head
		// raises by 1.35.
		host.player.fallDistance = 1;
		host.player.setOnGround(false);
		host.player.attack(spider);
		assertEquals(16 - 4 * 1.5F * 1.35F, spider.getHealth(), D);
		host.player.fallDistance = 0;
		host.player.setOnGround(true);
		hold(weapon(19, "pommel", "handle", "mace_head"));
		Zombie zombie = armouredZombie();
		host.player.attack(zombie);
		// 20 damage minus the 5.6 armor takes off leaves 14.4, so each piece wears (int)(14.4 / 4)
		// = 3.
		assertEquals(20 - 14.4F, zombie.getHealth(), D);
		for (ItemStack armour : zombie.getArmorSlots())
			assertEquals(3, armour.getDamageValue());
	}

	@Test
	void saberBladeDealsMoreWithTheVelocitySentOnLeftClick() {
		hold(weapon(3, "pommel", "handle", "saber_blade"));
		host.player.setDeltaMovement(0.3, 0, -0.2);
		// A left-click input event sends the player's horizontal velocity, which is stored on the
		// server during the next tick.
		NeoForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(0, 1, 0));
		CompoundTag data = host.player.getPersistentData();
		assertEquals(0, data.getDouble("speedMultiplierX"), "the server handles the packet later");
		host.tick();
		assertEquals(0.3, data.getDouble("speedMultiplierX"));
		assertEquals(-0.2, data.getDouble("speedMultiplierZ"));
		LivingEntity spider = spawn(EntityType.SPIDER, 0, 2);
		host.player.attack(spider);
		// sqrt(0.09 + 0.04) ≈ 0.36, so damage 4 is raised by about 36%.
		assertEquals(16 - 4 * (1 + Math.sqrt(0.3 * 0.3 + 0.2 * 0.2)), spider.getHealth(), D);
	}

	@Test
	void scytheHeadSweepsFullDamageInFront() {
		hold(weapon(3, "pommel", "handle", "scythe_head"));
		// beside lies on the target's side of the player and within 3 blocks; behind lies on the
		// opposite side, outside the half circle.
		LivingEntity target = spawn(EntityType.SPIDER, 0, 2), beside = spawn(EntityType.SPIDER, 1.5, 2), behind = spawn(EntityType.SPIDER, 0, -2);
		host.player.attack(target);
		// The target and the spider beside it each take the full 4; the one behind is untouched.
		assertEquals(12, target.getHealth());
		assertEquals(12, beside.getHealth());
		assertEquals(16, behind.getHealth());
	}

	@Test
	void serradedBladeAndSpikedHandleDamageOverTime() {
		hold(weapon(3, "pommel", "handle", "serraded_blade"));
		LivingEntity spider = spawn(EntityType.SPIDER, 0, 2);
		spider.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 0));
		host.player.attack(spider);
		// After 9 ticks only the hit, 4 reduced by Resistance to 3.2, has landed; the tenth tick
		// adds the first DOT hit of 0.8.
		host.tick(9);
		assertEquals(16 - 3.2F, spider.getHealth(), D);
		host.tick();
		assertEquals(16 - 4, spider.getHealth(), D);
		// Resistance takes 20% off the hit, not off the 8 hits of 3.2 * 0.25 over 80 ticks; then none.
		host.tick(90);
		assertEquals(16 - 3.2F - 8 * 0.8F, spider.getHealth(), D);
		hold(weapon(3, "pommel", "spiked_handle", "axe_head"));
		Zombie zombie = spawn(EntityType.ZOMBIE, 0, 2);
		// The player holds the spiked handle, so the zombie hitting for 5 takes the DOT.
		mobHits(zombie, 5);
		assertEquals(15, host.player.getHealth());
		// 4 hits of 5 * 0.15 in 40 ticks; magic ignores the zombie's armour.
		host.tick(60);
		assertEquals(17, zombie.getHealth());
	}

	@Test
	void warhammerHeadSlowsAndBypassesResistance() {
		// The bypass chance is a fraction, so 1 makes it certain.
		config(DalreZoConfiguration.WARHAMMER_HEAD_BYPASS_CHANCE, 1);
		hold(weapon(3, "pommel", "handle", "warhammer_head"));
		Zombie zombie = spawn(EntityType.ZOMBIE, 0, 2);
		zombie.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 0));
		host.player.attack(zombie);
		// The full 4 lands despite Resistance, leaving 16.
		assertEquals(16, zombie.getHealth());
		MobEffectInstance slowness = zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN);
		// Amplifier 1 is Slowness 2; 80 ticks is the default duration.
		assertEquals(1, slowness.getAmplifier());
		assertEquals(80, slowness.getDuration());
	}

	@Test
	void bladesBlockAsShields() {
		ItemStack sword = hold(weapon(3, "pommel", "handle", "sword_blade"));
		// Using a sword-blade weapon raises it like a shield; held for 5 ticks, it halves a melee
		// hit.
		sword.use(host.level, host.player, InteractionHand.MAIN_HAND);
		host.tick(5);
		Zombie zombie = spawn(EntityType.ZOMBIE, 0, 2);
		mobHits(zombie, 5);
		assertEquals(20 - 5 * 0.5F, host.player.getHealth(), D);
		host.player.stopUsingItem();
		hold(weapon(3, "pommel", "handle", "broadsword_blade"));
		host.player.startUsingItem(InteractionHand.MAIN_HAND);
		host.tick(5);
		// Resetting invulnerableTime lets the next hit land at once instead of being ignored by
		// the hurt cooldown.
		host.player.invulnerableTime = 0;
		Arrow arrow = EntityType.ARROW.create(host.level);
		arrow.setPos(0, 64, 2);
		host.player.hurt(host.level.damageSources().arrow(arrow, zombie), 5);
		// The broadsword blade lets the arrow's full 5 through, down from 17.5.
		assertEquals(17.5F - 5, host.player.getHealth(), D);
		host.player.invulnerableTime = 0;
		// The melee hit is fully blocked, so hurt returns false and health stays 12.5.
		assertFalse(host.player.hurt(zombie.damageSources().mobAttack(zombie), 5));
		assertEquals(12.5F, host.player.getHealth(), D);
	}
}
