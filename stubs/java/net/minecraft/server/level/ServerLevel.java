// Stand-in for Minecraft: the server's level; ticks its entities and drops a broken block's loot.
package net.minecraft.server.level;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import standin.ClasspathResources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public RecipeManager getRecipeManager() {
		return server.getRecipeManager();
	}

	/** Removes the block; when dropBlock, drops the item entries of its loot table (data/<ns>/loot_table/blocks/<id>.json). */
	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		BlockState state = getBlockState(pos);
		if (state.is(Blocks.AIR))
			return false;
		setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
		if (dropBlock)
			new ClasspathResources("data").getResource(id.withPath("loot_table/blocks/" + id.getPath() + ".json")).ifPresent(resource -> {
				try (Reader reader = resource.openAsReader()) {
					// Each minecraft:item entry of every pool drops exactly one item, ignoring
					// rolls, conditions, functions and other entry types, where the game evaluates
					// the full loot table.
					for (JsonElement pool : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pools"))
						for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
							if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item"))
								addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
										new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString())))));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			});
		return true;
	}

	public void tick() {
		for (Entity entity : getEntities())
			if (!entity.isRemoved())
				entity.tick();
	}
}
