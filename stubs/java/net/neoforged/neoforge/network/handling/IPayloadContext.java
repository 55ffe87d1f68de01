// Stand-in for NeoForge: the context a payload is handled in.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	PacketFlow flow();

	Player player();

	Connection connection();

	/** Runs the work on the main thread (the stand-in's only thread, so at once). */
	CompletableFuture<Void> enqueueWork(Runnable task);
}
