package net.dalrezo.procedures;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.SweepAttackEvent;

@EventBusSubscriber
public class ScytheHeadProcedure {
	@SubscribeEvent
	public static void onSweepAttack(SweepAttackEvent event) {
		Player entity = event.getEntity();
		if (!event.isSweeping() || !HasWeaponPartProcedure.execute(entity, "scythe_head"))
			return;
		Vec3 look = new Vec3(entity.getLookAngle().x, 0, entity.getLookAngle().z).normalize();
		// The arc is the half circle in front of the player, 3 blocks around it. Each mob in it
		// takes the weapon's full attack damage; the lower vanilla sweep hit that follows is then
		// ignored by the hurt cooldown.
		for (LivingEntity _ent : entity.level().getEntitiesOfClass(LivingEntity.class, entity.getBoundingBox().inflate(3, 1, 3))) {
			if (_ent != entity && _ent != event.getTarget() && new Vec3(_ent.getX() - entity.getX(), 0, _ent.getZ() - entity.getZ()).normalize().dot(look) > 0)
				_ent.hurt(entity.damageSources().playerAttack(entity), (float) entity.getAttributeValue(Attributes.ATTACK_DAMAGE));
		}
	}
}
