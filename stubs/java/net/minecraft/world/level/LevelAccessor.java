// Stand-in for Minecraft: what procedures may ask of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {
	boolean isClientSide();

	RegistryAccess registryAccess();

	RandomSource getRandom();

	BlockState getBlockState(BlockPos pos);

	MinecraftServer getServer();
}
