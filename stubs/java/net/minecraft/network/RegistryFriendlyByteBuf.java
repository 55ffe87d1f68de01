// Stand-in for Minecraft: a byte buffer that may refer to registry entries.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
