// Stand-in for Minecraft: ItemRenderer, item models and the custom-renderer path of builtin/entity items.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class ItemRenderer {
	private static final BakedModel ITEM_MODEL = new BakedModel() {
	};

	public BakedModel getModel(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
		return ITEM_MODEL;
	}

	// As vanilla for a builtin/entity model: display transform, -0.5 shift, then the item's custom renderer.
	public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource bufferSource, @Nullable Level level, int seed) {
		if (stack.isEmpty())
			return;
		BlockEntityWithoutLevelRenderer renderer = IClientItemExtensions.of(stack).getCustomRenderer();
		// Items without a custom renderer draw nothing here, unlike Minecraft, which draws their
		// item model.
		if (renderer == null)
			return;
		boolean leftHand = displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
		poseStack.pushPose();
		getModel(stack, level, null, seed).applyTransform(displayContext, poseStack, leftHand);
		poseStack.translate(-0.5F, -0.5F, -0.5F);
		renderer.renderByItem(stack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		poseStack.popPose();
	}

	public static VertexConsumer getFoilBufferDirect(MultiBufferSource bufferSource, RenderType renderType, boolean noEntity, boolean withGlint) {
		// Ignores withGlint and noEntity: no glint layer is ever combined, unlike Minecraft.
		return bufferSource.getBuffer(renderType);
	}
}
