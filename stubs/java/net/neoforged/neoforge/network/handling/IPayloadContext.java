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

	/** Queues the work for the receiving side's main thread: it runs after the event or tick in hand. */
	CompletableFuture<Void> enqueueWork(Runnable task);
}
