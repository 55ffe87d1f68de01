// Stand-in for Minecraft: a source of damage: its type, the direct entity and the responsible entity.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity directEntity;
	private final Entity causingEntity;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	public Entity getEntity() {
		return causingEntity;
	}

	public Entity getDirectEntity() {
		return directEntity;
	}

	public boolean isDirect() {
		return causingEntity == directEntity;
	}

	/**
	 * No explicit source position is stored, so this is null without a direct entity, while the
	 * game's DamageSource can carry a fixed position.
	 */
	public Vec3 getSourcePosition() {
		return directEntity != null ? directEntity.position() : null;
	}

	public boolean is(TagKey<DamageType> tag) {
		return type.value().tags().contains(tag);
	}

	public Holder<DamageType> typeHolder() {
		return type;
	}

	public String getMsgId() {
		return type.value().msgId();
	}

	@Override
	public String toString() {
		return "DamageSource (" + getMsgId() + ")";
	}
}
