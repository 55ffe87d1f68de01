// Stand-in for NeoForge: posted around taking damage off a living entity's health.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.damagesource.DamageContainer;

public abstract class LivingDamageEvent extends LivingEvent {
	protected final DamageContainer container;

	protected LivingDamageEvent(LivingEntity entity, DamageContainer container) {
		super(entity);
		this.container = container;
	}

	public DamageSource getSource() {
		return container.getSource();
	}

	public float getOriginalDamage() {
		return container.getOriginalDamage();
	}

	public float getNewDamage() {
		return container.getNewDamage();
	}

	public float getBlockedDamage() {
		return container.getBlockedDamage();
	}

	public float getReduction(DamageContainer.Reduction type) {
		return container.getReduction(type);
	}

	public static class Pre extends LivingDamageEvent {
		public Pre(LivingEntity entity, DamageContainer container) {
			super(entity, container);
		}

		public void setNewDamage(float damage) {
			container.setNewDamage(damage);
		}
	}

	public static class Post extends LivingDamageEvent {
		public Post(LivingEntity entity, DamageContainer container) {
			super(entity, container);
		}
	}
}
