/*
 * Draws the sword blade item with an entity-style model whose texture comes from an entity type id
 * stored in the stack's custom data. Each call to renderByItem reads the id, resolves an entity
 * and its renderer's texture, passes that through GraftedTextures.graftTexture and bakes a fresh
 * model layer. It then applies the item model's display transforms plus fixed per-context offsets
 * and draws translucent geometry, with glint if the stack has foil.
 */
package net.dalrezo.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.dalrezo.GraftedTextures;
import net.dalrezo.DalreZoMod;
import net.dalrezo.client.model.Modelsword_blade;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SwordBladeItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Used to bake the blade's model layer again on every render call.
     */
    private final EntityModelSet entityModelSet;
    /**
     * A plain stack of this item, used only to look up its baked item model and borrow that
     * model's display transforms.
     */
    private final ItemStack transformSource;

    public SwordBladeItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
        super(blockEntityRenderDispatcher, entityModelSet);
        this.entityModelSet = entityModelSet;
        this.transformSource = new ItemStack(DalreZoModItems.SWORD_BLADE.get());
    }

    @Override
    public void renderByItem(ItemStack itemstack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {

        // A stack without custom data falls back to an empty tag, so a missing key gives an empty
        // string rather than null.
        String tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");

        // Use the spider texture when no grafted entity is stored
        if(tag.equals("")) {
            tag = "minecraft:spider";
        }

        if (!tag.equals("")) {
            Modelsword_blade modelsword_blade = new Modelsword_blade<>(this.entityModelSet.bakeLayer(Modelsword_blade.LAYER_LOCATION));

            Minecraft mc = Minecraft.getInstance();

            // The entity is used only to ask its renderer which texture it draws with.
            Entity entity = DalreZoMod.getEntityFromId(tag, mc.level);

            EntityRenderer<? super Entity> renderer = mc.getEntityRenderDispatcher().getRenderer(entity);

            ResourceLocation origin_texture = renderer.getTextureLocation(entity);

            // The blade is drawn with this derived texture, not with the entity's own texture.
            ResourceLocation tag_texture = GraftedTextures.graftTexture(origin_texture);


            if(modelsword_blade == null) {
                return;
            }

            // Paired with popPose below, so none of these transforms leak into whatever renders
            // after this item.
            poseStack.pushPose();

            // Reuse the item model's display transforms for this context
            Minecraft.getInstance().getItemRenderer()
                    .getModel(this.transformSource, null, null, 0)
                    .applyTransform(
                            displayContext,
                            poseStack,
                            isLeftHand(displayContext));

            // GUI and FIXED lift the model by 1.5 instead of 2.0.
            poseStack.translate(0.5, isInventory(displayContext) ? 1.5 : 2.0, 0.5);

            // In GUI the scale is (1, -1, -1), which equals a 180° turn about X and does not
            // mirror the model. Elsewhere the scale is (1, -1, 1), a mirror image.
            poseStack.scale(1.0F, -1.0F, displayContext == ItemDisplayContext.GUI ? -1.0F : 1.0F);

            // In inventory and item-frame views the blade turns 90° about Y and then moves +0.3
            // along its flipped Y axis.
            if(displayContext == ItemDisplayContext.GUI || displayContext == ItemDisplayContext.FIXED) {
                poseStack.mulPose(Axis.YP.rotationDegrees(90.0F));
                poseStack.translate(0, 0.3, 0);
            }

            // First-person offsets differ only in the sign of X between the two hands.
            if(displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND) poseStack.translate(0.2, 0.5, -0.2);
            if(displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) poseStack.translate(-0.2, 0.5, -0.2);

            VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(bufferSource, RenderType.entityTranslucent(tag_texture), false, itemstack.hasFoil());


            modelsword_blade.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay);

            poseStack.popPose();
        }
    }

    /**
     * Tells applyTransform which hand's display transforms to apply.
     */
    private static boolean isLeftHand(ItemDisplayContext type) {
        return type == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || type == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
    }
    private static boolean isInventory(ItemDisplayContext type) {
        return type == ItemDisplayContext.GUI || type == ItemDisplayContext.FIXED;
    }
}
