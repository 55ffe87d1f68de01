/*
 * Sends the local player's horizontal velocity to the server on a left-click press while holding a
 * grafted weapon whose custom data has a non-empty saber_blade string.
 */
package net.dalrezo.procedures;

import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(Dist.CLIENT)
public class SendVelocityToServerProcedure {

	@SubscribeEvent
	public static void execute(InputEvent.MouseButton.Pre event) {

		// Button 0 is the left button and action 1 is a press, so releases and other buttons are
		// ignored.
		if (event.getButton() == 0 && event.getAction() == 1) {
			Player entity = Minecraft.getInstance().player;
			if (entity == null)
				return;
			ItemStack itemstack = ItemStack.EMPTY;
			itemstack = entity.getMainHandItem();
			if (itemstack.getItem() == DalreZoModItems.GRAFTED_WEAPON.get()) {
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("saber_blade").isEmpty()) {
					return;
				}
			} else {
				return;
			}
			// Each velocity component is scaled by 100 and truncated to an int, so an x of 0.2357
			// is sent as 23 and -0.2357 as -23.
			PacketDistributor.sendToServer(new ServerboundVelocityPacketProcedure((int) (entity.getDeltaMovement().x() * 100), (int) (entity.getDeltaMovement().z() * 100)));
		}
	}
}
