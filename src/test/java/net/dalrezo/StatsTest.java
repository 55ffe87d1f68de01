/*
 * Checks what a grafted weapon made of tagged parts does in play, against formulas worked in the
 * comments. It covers the attack stats a held weapon grants and how JSON part-stat overrides load
 * on the server and reach the client. It also covers part and weapon tooltips with and without
 * shift, the two-handed speed penalty with an offhand item, and which items repair or enchant the
 * weapon. Every test boots a fresh Host, and the static shift key is released after each test.
 */
package net.dalrezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.dalrezo.init.DalreZoModItems;
import net.dalrezo.network.DalreZoModVariables;
import net.dalrezo.procedures.GetPartAttackDamageProcedure;
import net.dalrezo.procedures.GetPartAttackSpeedProcedure;
import net.dalrezo.procedures.RenderWeaponTooltipProcedure;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import standin.Host;
import standin.Keys;

class StatsTest {
	/**
	 * JUnit creates a new test instance for each test method by default, so this initializer boots
	 * the Host once per test.
	 */
	private Host host = Host.start();

	@AfterEach
	void releaseShift() {
		// Keys.shift is static, so leaving it pressed would change the tooltips in later tests.
		Keys.shift = false;
	}

	/** A grafted weapon made of the given parts, all from one mob. */
	static ItemStack weapon(String mob, String... parts) {
		ItemStack stack = new ItemStack(DalreZoModItems.GRAFTED_WEAPON.get());
		for (String part : parts)
			CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString(part, mob));
		return stack;
	}

	/** The player carries the weapon in hotbar slot 1 for a tick, then selects it. */
	void hold(ItemStack weapon) {
		// The weapon goes in first and is selected on a later tick, and the final tick lets the
		// held-item stats update before the attributes are read.
		host.player.getInventory().setItem(1, weapon);
		host.tick();
		host.player.getInventory().selected = 1;
		host.tick();
	}

	List<String> tooltip(ItemStack stack) {
		// The first tooltip line, the item's name, is skipped so the comparisons cover only the
		// lines the mod adds.
		return stack.getTooltipLines(Item.TooltipContext.EMPTY, host.player, TooltipFlag.NORMAL).stream().skip(1).map(Component::getString).toList();
	}

	@Test
	void heldZombieWeaponGivesFormulaStats() {
		ItemStack weapon = weapon("minecraft:zombie", "pommel", "handle", "axe_head");
		hold(weapon);
		// 1 + 3 * 1.2 * (0.1 + 0.1 + 1.4)
		assertEquals(6.76, host.player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
		// 4 - 4 + 0.23 * 1.2 * (1 + 1 + 0.8)
		assertEquals(0.7728, host.player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
		// The same 2100 appears as the zombie weapon's durability line in the tooltip test.
		assertEquals(2100, weapon.getMaxDamage());
	}

	@Test
	void overrideFileChangesPartStatAndReachesClient() {
		// Filled by the spy listener with the overrides the server side held at reload time.
		List<Object> loaded = new ArrayList<>();
		// Runs after the mod's loader, before the player logs in: what the server loaded.
		Consumer<AddReloadListenerEvent> spy = event -> event.addListener(new SimpleJsonResourceReloadListener(new Gson(), "none") {
			@Override
			protected void apply(Map<ResourceLocation, JsonElement> map, ResourceManager manager, ProfilerFiller profiler) {
				loaded.addAll(DalreZoModVariables.weaponPartStatOverrides);
			}
		});
		NeoForge.EVENT_BUS.addListener(AddReloadListenerEvent.class, spy);
		try {
			host = Host.start();
		} finally {
			// Unregistering in finally keeps the spy off later boots even when this boot throws.
			NeoForge.EVENT_BUS.unregister(spy);
		}
		assertTrue(loaded.contains(JsonParser.parseString("{\"entity\":\"minecraft:polar_bear\",\"weapon_part\":\"axe_head\",\"attack_damage\":9}")));
		// Read after login, the same field now holds what the client received; equal contents with
		// distinct element objects show the values were sent and rebuilt, not shared.
		List<Object> client = DalreZoModVariables.weaponPartStatOverrides;
		assertEquals(3, loaded.size(), "an array file and a single-object file");
		assertEquals(loaded, client);
		for (int i = 0; i < loaded.size(); i++)
			assertNotSame(loaded.get(i), client.get(i), "decoded from the login message");
		// The polar bear axe-head override replaces the formula's damage with 9.
		assertEquals(9, GetPartAttackDamageProcedure.execute(host.level, "minecraft:polar_bear", "axe_head"));
		assertEquals(11, GetPartAttackDamageProcedure.execute(host.level, "minecraft:polar_bear", "halberd_head"));
		// No attack_speed in the override: the formula, 0.25 * 1.2 * 0.8.
		assertEquals(0.24, GetPartAttackSpeedProcedure.execute(host.level, "minecraft:polar_bear", "axe_head"), 1e-6);
		// The entry with no "entity" matches nothing: the formula, 3 * 1.2 * 1.4.
		assertEquals(5.04, GetPartAttackDamageProcedure.execute(host.level, "minecraft:zombie", "axe_head"), 1e-6);
	}

	@Test
	void tooltipsShowPartStatsAndWeaponComposition() {
		// The part's speed bonus is 0.23 * 1.2 * 0.8 = 0.2208, shown rounded as 0.221, and its
		// damage bonus is 3 * 1.2 * 1.4 = 5.04.
		assertEquals(List.of("§7Kin slayer: §c+33% damage against Zombies", "§7Attack speed bonus: §90.221", "§7Attack damage bonus: §95.04", "§7Durability bonus: §a700"),
				tooltip(GraftingTest.part(DalreZoModItems.AXE_HEAD.get(), "minecraft:zombie")));
		ItemStack weapon = weapon("minecraft:zombie", "pommel", "handle", "sword_blade");
		host.player.getInventory().setItem(1, weapon);
		host.tick();
		// The weapon's +99.0% is three times the part's 33%, one share per zombie part.
		List<String> kin = List.of("", "§7Kin slayer:", " §c+99.0% damage against Zombies", "");
		List<String> end = List.of("", "§7Durability: §f2100/2100");
		assertEquals(concat(kin, List.of("§7[Shift to show more info]"), end), tooltip(weapon));
		List<Component> lines = new ArrayList<>();
		RenderWeaponTooltipProcedure.execute(weapon, lines);
		// Calling the procedure directly on an empty list gives the same lines as the item's
		// tooltip without its name, so the weapon tooltip is exactly that procedure's output.
		assertEquals(concat(kin, List.of("§7[Shift to show more info]"), end), lines.stream().map(Component::getString).toList());
		Keys.shift = true;
		// With shift held, the hint line gives way to the composition, listed blade, handle, then
		// pommel, followed by one line that holds embedded newlines.
		assertEquals(concat(kin, List.of("§7Weapon composition:", " §eZombie Sword Blade", " §eZombie Handle", " §eZombie Pommel",
				"\n§7The weapon can also act as a shield\nthat fully blocks all ranged damage\nand 50% of melee damage"), end), tooltip(weapon));
	}

	/**
	 * Builds a new list, so none of the three inputs is changed.
	 */
	static List<String> concat(List<String> a, List<String> b, List<String> c) {
		List<String> all = new ArrayList<>(a);
		all.addAll(b);
		all.addAll(c);
		return all;
	}

	@Test
	void twoHandedWeaponHasNoAttackSpeedWithOffhandItem() {
		hold(weapon("minecraft:zombie", "twohanded_pommel", "handle", "axe_head"));
		// 4 - 4 + 0.23 * 1.2 * (0.8 + 1 + 0.8)
		assertEquals(0.7176, host.player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
		// Any offhand item drops attack speed to 0 for a two-handed weapon, and clearing the
		// offhand brings it back, so the penalty is worked out again on each tick.
		host.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.STICK));
		host.tick();
		assertEquals(0, host.player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
		host.player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		host.tick();
		assertEquals(0.7176, host.player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
	}

	@Test
	void weaponRepairsOnlyWithItsOwnMobsEssenceAndTakesSwordEnchantments() {
		ItemStack weapon = weapon("minecraft:zombie", "pommel", "handle", "axe_head");
		Item item = weapon.getItem();
		assertTrue(item.isValidRepairItem(weapon, GraftingTest.part(DalreZoModItems.MOB_ESSENCE.get(), "minecraft:zombie")));
		// Repair depends on the essence's entity tag matching the weapon's parts, not just on the
		// item being essence.
		assertFalse(item.isValidRepairItem(weapon, GraftingTest.part(DalreZoModItems.MOB_ESSENCE.get(), "minecraft:spider")));
		assertEquals(15, item.getEnchantmentValue());
		var enchantments = host.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
		for (var enchantment : List.of(enchantments.getOrThrow(Enchantments.SHARPNESS), enchantments.getOrThrow(Enchantments.LOOTING))) {
			assertTrue(item.supportsEnchantment(weapon, enchantment));
			// The stick must refuse the same enchantments, which shows that accepting them is
			// special to the weapon and not true of any item.
			assertFalse(Items.STICK.supportsEnchantment(new ItemStack(Items.STICK), enchantment));
		}
	}
}
