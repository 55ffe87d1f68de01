// Stand-in for Minecraft: BlockEntityRenderDispatcher (the mod only passes it on).
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
