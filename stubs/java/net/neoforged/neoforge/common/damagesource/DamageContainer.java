// Stand-in for NeoForge: the state of one hurt: its source, amounts, reductions and blocked damage.
package net.neoforged.neoforge.common.damagesource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;

public class DamageContainer {
	private final DamageSource source;
	private final float originalDamage;
	private float newDamage;
	private float blockedDamage;
	private final Map<Reduction, Float> reductions = new EnumMap<>(Reduction.class);
	private final Map<Reduction, List<IReductionFunction>> reductionFunctions = new EnumMap<>(Reduction.class);

	public DamageContainer(DamageSource source, float originalDamage) {
		this.source = source;
		this.originalDamage = originalDamage;
		this.newDamage = originalDamage;
	}

	public DamageSource getSource() {
		return source;
	}

	public float getOriginalDamage() {
		return originalDamage;
	}

	public float getNewDamage() {
		return newDamage;
	}

	public void setNewDamage(float damage) {
		this.newDamage = damage;
	}

	public float getBlockedDamage() {
		return blockedDamage;
	}

	public void setBlockedDamage(float blocked) {
		this.blockedDamage = blocked;
	}

	public void addModifier(Reduction type, IReductionFunction function) {
		reductionFunctions.computeIfAbsent(type, t -> new ArrayList<>()).add(function);
	}

	public float getReduction(Reduction type) {
		return reductions.getOrDefault(type, 0F);
	}

	/** Runs the reduction through its modifiers and takes the result off the damage. */
	public void setReduction(Reduction type, float reduction) {
		for (IReductionFunction function : reductionFunctions.getOrDefault(type, List.of()))
			reduction = function.modify(this, reduction);
		reductions.put(type, reduction);
		newDamage -= Math.max(0, reduction);
	}

	public enum Reduction {
		INVULNERABILITY, MOB_EFFECTS, ARMOR, ENCHANTMENTS, ABSORPTION
	}
}
