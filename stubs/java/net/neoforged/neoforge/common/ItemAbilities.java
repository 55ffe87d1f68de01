// Stand-in for NeoForge: the item abilities the mod and the host use.
package net.neoforged.neoforge.common;

import java.util.Set;

public final class ItemAbilities {
	public static final ItemAbility SHIELD_BLOCK = ItemAbility.get("shield_block");
	public static final ItemAbility SWORD_SWEEP = ItemAbility.get("sword_sweep");
	public static final Set<ItemAbility> DEFAULT_SHIELD_ACTIONS = Set.of(SHIELD_BLOCK);
}
