/*
 * Maps a weapon part key to the multi-line ability text shown in its tooltip. Where a part's
 * effect is tunable, the current configuration value is scaled to the unit the sentence uses,
 * formatted with DecimalFormat and spliced into the text, so the tooltip follows the config on
 * every call. Keys without a listed ability produce an empty string.
 */
package net.dalrezo.procedures;

import java.text.DecimalFormat;

import net.dalrezo.configuration.DalreZoConfiguration;

public class GetPartAbilityTooltipProcedure {

	/**
	 * Null input and any key with no branch here (for example axe_head or halberd_head) both fall
	 * through to an empty string, so the result is never null.
	 */
	public static String execute(String weaponPart) {
		if (weaponPart == null)
			return "";
		if (weaponPart.equals("broadsword_blade")) {
			return "\u00A77The weapon can also act as a shield\nthat blocks all incoming melee damage";
		} else if (weaponPart.equals("hook_handle")) {
			// The chance value is printed unscaled before the % sign. Pattern ### drops the
			// fraction with DecimalFormat's default half-even rounding, so 12.5 shows as 12 and
			// 13.5 shows as 14.
			return "\u00A77Mobs hit with this weapon have a " + new DecimalFormat("###").format(DalreZoConfiguration.HOOK_HANDLE_CHANCE.get()) + "%\nchance of dropping their held item,\nor in the case of players, having their\nweapon temporarily disabled";
		} else if (weaponPart.equals("greatsword_handle")) {
			return "\u00A77While the weapon is held, you have a " + new DecimalFormat("###").format(DalreZoConfiguration.GREATSWORD_HANDLE_NEGATION_CHANCE.get()) + "%\nchance of negating all received damage\nfrom any melee or ranged attack";
		} else if (weaponPart.equals("hook_pommel")) {
			return "\u00A77When attacked while this weapon is held,\nthere is a " + new DecimalFormat("###").format(DalreZoConfiguration.HOOK_POMMEL_CHANCE.get()) + "% chance of the attacking mobs\nbeing disarmed, or in the case of players,\ntheir weapon being temporarily disabled";
		} else if (weaponPart.equals("mace_head")) {
			// Fractional config values are multiplied by 100 for display, so a multiplier of 0.5
			// reads as 50% more damage.
			return "\u00A77Critical strikes deal " + new DecimalFormat("###").format(DalreZoConfiguration.MACE_HEAD_CRITICAL_MULTIPLIER.get() * 100.0) + "% more damage\nand scale with fall height, while any\nattack deals more damage to armor";
		} else if (weaponPart.equals("pike_head")) {
			return "\u00A77Deals " + new DecimalFormat("###").format(DalreZoConfiguration.PIKE_HEAD_ARMOR_DAMAGE.get() * 100.0) + "% less damage for each armor\npiece the enemy has equipped";
		} else if (weaponPart.equals("rapier_handle")) {
			return "\u00A77Negates " + new DecimalFormat("###").format(DalreZoConfiguration.RAPIER_HANDLE_DAMAGE_NEGATION.get() * 100.0) + "% of incoming damage from\nattacks while the weapon is held";
		} else if (weaponPart.equals("saber_blade")) {
			return "\u00A77Deals increased damage the faster\nyou are moving horizontally";
		} else if (weaponPart.equals("scythe_head")) {
			return "\u00A77Attacks have a very wide sweeping\nradius and deal the entirety of the\nweapon's damage to all mobs caught\nin the arc of the swing";
		} else if (weaponPart.equals("serraded_blade")) {
			// The per-second share is the damage value times 2 times 100, so 0.05 shows as 10.
			// Pattern ##.### keeps up to three decimals, so 0.0125 shows as 2.5. The duration is
			// in ticks divided by 20, so 100 shows as 5 seconds.
			return "\u00A77Attacks apply a DOT effect that\ndeals " + new DecimalFormat("##.###").format(DalreZoConfiguration.SERRADED_BLADE_DAMAGE.get() * 2.0 * 100.0) + "% of total weapon damage\nper second for " + new DecimalFormat("###").format(DalreZoConfiguration.SERRADED_BLADE_DURATION.get() / 20.0) + " seconds and\nbypasses all damage resistance";
		} else if (weaponPart.equals("spiked_handle")) {
			// Uses the same arithmetic as the serraded blade text, with its own damage and
			// duration keys.
			return "\u00A77Getting attacked applies a DOT\neffect that deals " + new DecimalFormat("##.###").format(DalreZoConfiguration.SPIKED_HANDLE_DAMAGE.get() * 2.0 * 100.0) + "% of total\nweapon damage per second for \n" + new DecimalFormat("###").format(DalreZoConfiguration.SPIKED_HANDLE_DURATION.get() / 20.0) + " seconds and bypasses all\ndamage resistance";
		} else if (weaponPart.equals("spiked_pommel")) {
			return "\u00A77" + new DecimalFormat("###").format(DalreZoConfiguration.SPIKED_POMMEL_PIERCING_DAMAGE.get() * 100.0) + "% of total weapon damage bypasses\nall damage resistance and deals more\ndamage to armor";
		} else if (weaponPart.equals("twohanded_pommel")) {
			return "\u00A77The weapon cannot be wielded while\nholding an item in the offhand";
		} else if (weaponPart.equals("warhammer_head")) {
			// Pattern ## also rounds half-even, so a 60-tick duration reads 3 and a 50-tick
			// duration reads 2. The bypass chance is a fraction scaled by 100.
			return "\u00A77Applies Slowness " + new DecimalFormat("##").format(DalreZoConfiguration.WARHAMMER_HEAD_SLOWNESS.get()) + " for " + new DecimalFormat("##").format(DalreZoConfiguration.WARHAMMER_HEAD_SLOWNESS_DURATION.get() / 20.0) + " seconds on\nhit and has a " + new DecimalFormat("###").format(DalreZoConfiguration.WARHAMMER_HEAD_BYPASS_CHANCE.get() * 100.0) + "% chance to bypass\nall damage resistance";
		} else if (weaponPart.equals("sword_blade")) {
			return "\u00A77The weapon can also act as a shield\nthat fully blocks all ranged damage\nand " + new DecimalFormat("###").format(DalreZoConfiguration.SWORD_BLADE_MELEE_BLOCK.get() * 100.0) + "% of melee damage";
		}
		// Reached only for part keys that have no ability text.
		return "";
	}

}
