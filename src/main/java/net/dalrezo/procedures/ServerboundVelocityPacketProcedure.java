/*
 * Carries two whole-number velocity values from client to server and stores each, divided by 100,
 * as a double in the sending player's persistent data under "speedMultiplierX" and
 * "speedMultiplierZ". STREAM_CODEC sends both as 16-bit shorts in X-then-Z order. handleData acts
 * only on serverbound packets and runs the store on the main thread. registerMessage ties the
 * type, codec and handler together during common setup.
 */
package net.dalrezo.procedures;

import net.dalrezo.DalreZoMod;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ServerboundVelocityPacketProcedure(int velocityX, int velocityZ) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<ServerboundVelocityPacketProcedure> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "packet_motion"));
	public static final StreamCodec<RegistryFriendlyByteBuf, ServerboundVelocityPacketProcedure> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ServerboundVelocityPacketProcedure message) -> {
		// writeShort keeps only the low 16 bits, so values outside -32768 to 32767 wrap. The
		// reader must take the two shorts in the same X-then-Z order.
		buffer.writeShort(message.velocityX);
		buffer.writeShort(message.velocityZ);
	}, (RegistryFriendlyByteBuf buffer) -> new ServerboundVelocityPacketProcedure(buffer.readShort(), buffer.readShort()));
	@Override
	public CustomPacketPayload.Type<ServerboundVelocityPacketProcedure> type() {
		return TYPE;
	}

	public static void handleData(final ServerboundVelocityPacketProcedure message, final IPayloadContext context) {
		// A packet arriving in the clientbound direction is dropped without effect.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> {
				// The wire value is hundredths, so 150 is stored as 1.5 and -25 as -0.25.
				context.player().getPersistentData().putDouble("speedMultiplierX", message.velocityX/100.0);
				context.player().getPersistentData().putDouble("speedMultiplierZ", message.velocityZ/100.0);
			}).exceptionally(e -> {
				// If the queued work throws, the sender is disconnected with the exception message
				// as the reason.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DalreZoMod.addNetworkMessage(ServerboundVelocityPacketProcedure.TYPE, ServerboundVelocityPacketProcedure.STREAM_CODEC, ServerboundVelocityPacketProcedure::handleData);
	}
}
