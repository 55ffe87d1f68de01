/*
 * Wooden block with strength 2.5 that, when used with an empty hand, opens the surgerer menu for
 * the player who used it.
 */
package net.dalrezo.block;

import net.dalrezo.world.inventory.SurgererMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class SurgeryTableBlock extends Block {
	public SurgeryTableBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2.5f));
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// Only the server-side player opens the menu; the client side just returns SUCCESS.
		if (entity instanceof ServerPlayer player)
			player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new SurgererMenu(id, inventory, null), Component.translatable("gui.grafted_weaponry.surgerer")));
		return InteractionResult.SUCCESS;
	}
}
