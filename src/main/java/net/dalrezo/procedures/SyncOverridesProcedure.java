/*
 * Copies the server's list of weapon-part stat overrides to each player who logs in, sending one
 * OverrideMessage per JSON object. Only the first message has clearArray set, so the client
 * empties its list once and then appends each entry in order. The client handler parses each
 * string back into a JsonObject and uses an empty object if parsing fails. When the server list is
 * empty no message is sent, and the client keeps whatever list it had.
 */
package net.dalrezo.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.dalrezo.DalreZoMod;
import net.dalrezo.network.DalreZoModVariables;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public class SyncOverridesProcedure {

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		boolean clear = true;
		for(Object entry : DalreZoModVariables.weaponPartStatOverrides){
			// Every entry is cast to JsonObject, so the list must hold only JsonObject values.
			JsonObject override = (JsonObject) entry;
			// The cast relies on the logged-in entity being a ServerPlayer, which holds for this
			// server-side login event.
			PacketDistributor.sendToPlayer((ServerPlayer) event.getEntity(), new OverrideMessage(override.toString(), clear));
			// Clearing is requested only once, so entries received later append instead of wiping
			// earlier ones.
			if(clear){clear = false;}
		}
	}

	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
	public record OverrideMessage (String override, boolean clearArray) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<OverrideMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "init_override"));
		public static final StreamCodec<RegistryFriendlyByteBuf, OverrideMessage> STREAM_CODEC = StreamCodec.of(
				(buffer, message) -> {
					// Writes the object as its JSON text, followed by the clear flag, in the order
					// the decoder reads them.
					buffer.writeUtf(message.override);
					buffer.writeBoolean(message.clearArray);
				},
				buffer -> new OverrideMessage(buffer.readUtf(), buffer.readBoolean())
		);
		@Override
		public CustomPacketPayload.Type<OverrideMessage> type() {
			return TYPE;
		}

		public static void handleData(final OverrideMessage message, final IPayloadContext context) {
			// Messages arriving in the serverbound direction are ignored.
			if (context.flow() == PacketFlow.CLIENTBOUND) {
				context.enqueueWork(() -> {
					// Clearing runs before the add, so the first entry of a new login sync
					// replaces any stale list.
					if(message.clearArray){DalreZoModVariables.weaponPartStatOverrides.clear();}
					DalreZoModVariables.weaponPartStatOverrides.add(new Object(){
						public JsonObject parse(String rawJson){
							try{
								return new Gson().fromJson(rawJson, JsonObject.class);
							}catch(Exception e){
								DalreZoMod.LOGGER.error(e);
							}
							// Invalid JSON is logged and replaced by an empty object, so the list
							// still gains one entry for each message.
							return new Gson().fromJson("{}", JsonObject.class);
						}
					}.parse(message.override));
				}).exceptionally(e -> {
                    // If the queued work throws, the client disconnects with the exception
                    // message.
                    context.connection().disconnect(Component.literal(e.getMessage()));
                    return null;
                });
			}
		}

		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			DalreZoMod.addNetworkMessage(OverrideMessage.TYPE, OverrideMessage.STREAM_CODEC, OverrideMessage::handleData);
		}
	}
}
