// Stand-in for NeoForge: posted when a living entity blocks a hit with a blocking item.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.damagesource.DamageContainer;

public class LivingShieldBlockEvent extends LivingEvent implements ICancellableEvent {
	private final DamageContainer container;
	private float blockedDamage;
	private float shieldDamage;
	private boolean blocked;

	public LivingShieldBlockEvent(LivingEntity blocker, DamageContainer container, boolean originalBlocked) {
		super(blocker);
		this.container = container;
		this.blocked = originalBlocked;
		this.blockedDamage = container.getNewDamage();
		this.shieldDamage = container.getNewDamage();
	}

	public DamageContainer getDamageContainer() {
		return container;
	}

	public DamageSource getDamageSource() {
		return container.getSource();
	}

	public float getOriginalBlockedDamage() {
		return container.getNewDamage();
	}

	public float getBlockedDamage() {
		return blockedDamage;
	}

	public void setBlockedDamage(float blocked) {
		this.blockedDamage = Math.max(0, Math.min(container.getNewDamage(), blocked));
	}

	public float shieldDamage() {
		return blocked ? shieldDamage : 0;
	}

	public void setShieldDamage(float damage) {
		this.shieldDamage = damage;
	}

	public boolean getBlocked() {
		return blocked;
	}

	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}
}
