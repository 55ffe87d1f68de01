/*
 * Draws the spiked-handle item as an entity-style model textured from a mob id in the stack's
 * custom data, using the spider when the id is empty. The texture is that entity renderer's
 * location run through GraftedTextures.graftTexture. Placement starts from the display transforms
 * of a plain spiked-handle stack and adds offsets for each context. These offsets differ from the
 * blade parts: they raise the inventory pivot and lower the first-person pivot less. All
 * transforms are bracketed by one pushPose and popPose.
 */
package net.dalrezo.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.dalrezo.GraftedTextures;
import net.dalrezo.DalreZoMod;
import net.dalrezo.client.model.Modelspiked_handle;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SpikedHandleItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Provides the layer that is baked into a fresh handle model on each render call.
     */
    private final EntityModelSet entityModelSet;
    /**
     * Serves only as the key for fetching the item model whose display transforms open each draw.
     */
    private final ItemStack transformSource;

    public SpikedHandleItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
        super(blockEntityRenderDispatcher, entityModelSet);
        this.entityModelSet = entityModelSet;
        transformSource = new ItemStack(DalreZoModItems.SPIKED_HANDLE.get());
    }

    @Override
    public void renderByItem(ItemStack itemstack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        CompoundTag tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        String entity_tag = tag.getString("entity");
        // Without a stored entity the part is drawn with the spider's texture
        if (entity_tag.equals("")) {
            entity_tag = "minecraft:spider";
        }
        if (!entity_tag.equals("")) {
            Modelspiked_handle modelspiked_handle = new Modelspiked_handle<Entity>(this.entityModelSet.bakeLayer(Modelspiked_handle.LAYER_LOCATION));
            Minecraft mc = Minecraft.getInstance();
            // The entity made from the id matters only because its renderer supplies the texture.
            Entity entity_to_copy = DalreZoMod.getEntityFromId(entity_tag, mc.level);
            ResourceLocation tag_texture = GraftedTextures.graftTexture(mc.getEntityRenderDispatcher().getRenderer(entity_to_copy).getTextureLocation(entity_to_copy));
            if (modelspiked_handle == null) {
                return;
            }
            poseStack.pushPose();
            Minecraft.getInstance().getItemRenderer().getModel(transformSource, null, null, 0)
                    .applyTransform(displayContext, poseStack, isLeftHand(displayContext));
            // The pivot is centred at 0.5 on x and z, at height 1.5 in GUI and FIXED and 2
            // elsewhere.
            poseStack.translate(0.5D, isInventory(displayContext) ? 1.5D : 2D, 0.5D);
            // Y is flipped in every context; GUI adds a z flip, which turns the pair into a
            // 180-degree rotation about x instead of a mirror.
            poseStack.scale(1.0F, -1.0F, displayContext == ItemDisplayContext.GUI ? -1.0F : 1.0F);
            // After the turn about y, the -0.25 step goes through the flipped y and so raises the
            // pivot, for example from 1.5 to 1.75 in GUI.
            if (displayContext == ItemDisplayContext.GUI || displayContext == ItemDisplayContext.FIXED) {
                poseStack.mulPose(Axis.YP.rotationDegrees(90));
                poseStack.translate(0f, -0.25f, 0f);
            }

            // Read through the flipped y, the 0.2 step lowers the first-person pivot from 2 to
            // 1.8; x moves 0.2 toward the hand and z moves -0.2.
            if (displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND) {
                poseStack.translate(0.2f, 0.2f, -0.2f);
            }

            if (displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
                poseStack.translate(-0.2f, 0.2f, -0.2f);
            }

            // Uses a translucent entity render type on the grafted texture, with the glint only
            // for foil stacks.
            VertexConsumer vertexconsumer = ItemRenderer.getFoilBufferDirect(bufferSource, RenderType.entityTranslucent(tag_texture), false, itemstack.hasFoil());
            modelspiked_handle.renderToBuffer(poseStack, vertexconsumer, packedLight, packedOverlay);
            poseStack.popPose();
        }
    }

    /**
     * Matches first- and third-person left hand, choosing the left-hand display transform.
     */
    private static boolean isLeftHand(ItemDisplayContext type) {
        return type == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || type == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
    }

    /**
     * GUI and FIXED take the lower pivot, the turn and the -0.25 step.
     */
    private static boolean isInventory(ItemDisplayContext type) {
        return type == ItemDisplayContext.GUI || type == ItemDisplayContext.FIXED;
    }
}
