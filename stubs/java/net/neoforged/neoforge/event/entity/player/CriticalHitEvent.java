// Stand-in for NeoForge: decides whether a player's attack is a critical hit and its damage multiplier.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CriticalHitEvent extends PlayerEvent {
	private final Entity target;
	private final boolean vanillaCritical;
	private float damageMultiplier;
	private boolean criticalHit;

	public CriticalHitEvent(Player player, Entity target, float damageMultiplier, boolean isCriticalHit) {
		super(player);
		this.target = target;
		this.damageMultiplier = damageMultiplier;
		this.vanillaCritical = isCriticalHit;
		this.criticalHit = isCriticalHit;
	}

	public Entity getTarget() {
		return target;
	}

	public float getDamageMultiplier() {
		return damageMultiplier;
	}

	public void setDamageMultiplier(float damageMultiplier) {
		this.damageMultiplier = damageMultiplier;
	}

	public boolean isCriticalHit() {
		return criticalHit;
	}

	public void setCriticalHit(boolean criticalHit) {
		this.criticalHit = criticalHit;
	}

	public boolean isVanillaCritical() {
		return vanillaCritical;
	}
}
