/*
 * Draws the mob essence item as a custom baked model. Its texture comes from
 * GraftedTextures.recolorEssenceTexture, fed the entity id in the stack's custom data, or a polar
 * bear id when that is empty. No entity instance is created; the id string goes straight to the
 * texture helper. The model is shrunk to 0.6 and placed with the item's display transforms plus
 * per-context turns, all between pushPose and popPose.
 */
package net.dalrezo.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.dalrezo.GraftedTextures;
import net.dalrezo.client.model.Modelessence;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MobEssenceItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Used to bake the model layer; a new model is built from it on every render call.
     */
    private final EntityModelSet entityModelSet;
    /**
     * A plain stack of the item with no custom data, used only to look up the baked item model
     * whose display transforms position the custom model.
     */
    private final ItemStack transformSource;

    public MobEssenceItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
        super(blockEntityRenderDispatcher, entityModelSet);
        this.entityModelSet = entityModelSet;
        this.transformSource = new ItemStack(DalreZoModItems.MOB_ESSENCE.get());
    }

    @Override
    public void renderByItem(ItemStack itemstack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // A stack without the component reads as CustomData.EMPTY and a missing key reads as "",
        // which selects the polar bear texture below.
        String tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
        Model model = new Modelessence(this.entityModelSet.bakeLayer(Modelessence.LAYER_LOCATION));
        ResourceLocation tag_texture;
        if (tag.equals("")) {
            tag_texture = GraftedTextures.recolorEssenceTexture("minecraft:polar_bear");
        } else {
            tag_texture = GraftedTextures.recolorEssenceTexture(tag);
        }

        if (model == null) return;

        // Every transform below is undone by popPose, so the caller's pose stack is unchanged
        // afterwards.
        poseStack.pushPose();
        float defaultScale = 1.0f;
        // Applies the item model's display transform for this context; isLeftHand is true for both
        // first- and third-person left hands.
        Minecraft.getInstance().getItemRenderer().getModel(this.transformSource, null, null, 0).applyTransform(displayContext, poseStack, isLeftHand(displayContext));

        // GUI and item-frame contexts lift the model by 1.5, all others by 2.0.
        poseStack.translate(0.5, isInventory(displayContext) ? 1.5 : 2.0, 0.5);
        // Y is flipped for the entity-style model. In GUI, Z is flipped too, making diag(1,-1,-1)
        // a half turn about X.
        poseStack.scale(defaultScale, -defaultScale, displayContext == ItemDisplayContext.GUI ? -defaultScale : defaultScale);
        // Scaling after the flip makes later translates 0.6 as large and pointing down. The +1.0
        // therefore lowers the model by 0.6: height 2.0 - 0.6 = 1.4 in hand and 1.5 - 0.6 = 0.9 in
        // an item frame.
        poseStack.scale(0.6f, 0.6f, 0.6f);
        poseStack.translate(0f, 1.0f, 0.0f);

        // First-person hands turn the model a quarter turn about Y, in opposite directions for
        // right and left.
        if (displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND) {
            poseStack.mulPose(Axis.YP.rotationDegrees(90));
        }
        if (displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
            poseStack.mulPose(Axis.YP.rotationDegrees(-90));
        }
        // In flipped, scaled space, -0.5 raises the model by 0.3, so in GUI its height is 1.5 -
        // 0.6 + 0.3 = 1.2.
        if (displayContext == ItemDisplayContext.GUI) {
            poseStack.translate(0f, -0.5f, 0f);
        }

        VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(bufferSource, RenderType.entityTranslucent(tag_texture), false, itemstack.hasFoil());
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay);
        poseStack.popPose();
    }
 
    private static boolean isLeftHand(ItemDisplayContext type) {
        return type == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || type == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
    }

    private static boolean isInventory(ItemDisplayContext type) {
        return type == ItemDisplayContext.GUI || type == ItemDisplayContext.FIXED;
    }
}
