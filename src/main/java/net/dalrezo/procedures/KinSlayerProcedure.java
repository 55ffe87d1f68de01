package net.dalrezo.procedures;

import net.dalrezo.init.DalreZoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * A melee hit with a grafted weapon deals the kin slayer percent of each part made from the
 * target's mob type more damage.
 */
@EventBusSubscriber
public class KinSlayerProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		execute(event, event.getEntity(), event.getSource().getDirectEntity(), event.getSource().getEntity());
	}

	private static void execute(LivingIncomingDamageEvent event, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		if (immediatesourceentity != sourceentity || !(sourceentity instanceof LivingEntity _livEnt) || _livEnt.getMainHandItem().getItem() != DalreZoModItems.GRAFTED_WEAPON.get())
			return;
		ItemStack held = _livEnt.getMainHandItem();
		CompoundTag tag = held.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
		String target = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();
		double percent = 0;
		// A position merged into an earlier one has its *_entity name cleared and its value already
		// added to that earlier one, so it is skipped here.
		if (target.equals(tag.getString(GetTopWeaponPartProcedure.execute(held))))
			percent = percent + tag.getDouble("kin_slayer_top");
		if (!tag.getString("middle_entity").isEmpty() && target.equals(tag.getString(GetMiddleWeaponPartProcedure.execute(held))))
			percent = percent + tag.getDouble("kin_slayer_middle");
		if (!tag.getString("bottom_entity").isEmpty() && target.equals(tag.getString(GetBottomWeaponPartProcedure.execute(held))))
			percent = percent + tag.getDouble("kin_slayer_bottom");
		event.setAmount((float) (event.getAmount() * (1 + percent / 100.0)));
	}
}
