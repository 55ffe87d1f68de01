// Stand-in for NeoForge: changes one reduction of a hurt.
package net.neoforged.neoforge.common.damagesource;

@FunctionalInterface
public interface IReductionFunction {
	float modify(DamageContainer container, float reductionIn);
}
