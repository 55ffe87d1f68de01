// Stand-in for NeoForge: sends payloads. The stand-in's server and client share one process: a payload is
// encoded with its registered codec, decoded on the other side and handed to its handler with that side's flow.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	/** Stand-in: the client's player, set by the host when the world opens. */
	public static Player clientPlayer;
	/** Stand-in: the player whose client sends to the server. */
	public static ServerPlayer serverPlayer;
	private static final Connection CONNECTION = new Connection();

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		deliver(payload, PacketFlow.SERVERBOUND, serverPlayer);
		for (CustomPacketPayload p : payloads)
			deliver(p, PacketFlow.SERVERBOUND, serverPlayer);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		deliver(payload, PacketFlow.CLIENTBOUND, clientPlayer);
		for (CustomPacketPayload p : payloads)
			deliver(p, PacketFlow.CLIENTBOUND, clientPlayer);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(CustomPacketPayload payload, PacketFlow flow, Player receiver) {
		PayloadRegistrar.Registration<?> registration = PayloadRegistrar.REGISTERED.get(payload.type());
		if (registration == null)
			throw new IllegalStateException("Unregistered payload " + payload.type().id());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		((StreamCodec) registration.codec()).encode(buffer, payload);
		CustomPacketPayload received = (CustomPacketPayload) ((StreamCodec) registration.codec()).decode(buffer);
		((IPayloadHandler) registration.handler()).handle(received, new IPayloadContext() {
			public PacketFlow flow() {
				return flow;
			}

			public Player player() {
				return receiver;
			}

			public Connection connection() {
				return CONNECTION;
			}

			public CompletableFuture<Void> enqueueWork(Runnable task) {
				return standin.Host.enqueueWork(task);
			}
		});
	}
}
