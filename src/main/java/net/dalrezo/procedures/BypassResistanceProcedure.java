package net.dalrezo.procedures;

import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class BypassResistanceProcedure {
	/**
	 * Keeps only the given share of what armor, enchantments and effects take off the hit: 0
	 * bypasses all damage resistance, 0.8 lets 20% of it through. Modifiers chain, so shares
	 * multiply.
	 */
	public static void execute(LivingIncomingDamageEvent event, double kept) {
		event.addReductionModifier(DamageContainer.Reduction.ARMOR, (container, reduction) -> (float) (reduction * kept));
		event.addReductionModifier(DamageContainer.Reduction.ENCHANTMENTS, (container, reduction) -> (float) (reduction * kept));
		event.addReductionModifier(DamageContainer.Reduction.MOB_EFFECTS, (container, reduction) -> (float) (reduction * kept));
	}
}
