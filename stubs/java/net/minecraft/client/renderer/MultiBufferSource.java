// Stand-in for Minecraft: MultiBufferSource, gives the VertexConsumer of a RenderType.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);
}
