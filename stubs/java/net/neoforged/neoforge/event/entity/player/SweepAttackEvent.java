// Stand-in for NeoForge: decides whether a player's attack sweeps.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SweepAttackEvent extends PlayerEvent {
	private final Entity target;
	private boolean sweeping;

	public SweepAttackEvent(Player player, Entity target, boolean isVanillaSweep) {
		super(player);
		this.target = target;
		this.sweeping = isVanillaSweep;
	}

	public Entity getTarget() {
		return target;
	}

	public boolean isSweeping() {
		return sweeping;
	}

	public void setSweeping(boolean sweeping) {
		this.sweeping = sweeping;
	}
}
