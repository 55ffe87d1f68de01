/*
 * Draws the mace head item as a custom baked model whose texture comes from an entity named in the
 * stack's custom data. renderByItem reads the entity id, falling back to a spider when the id is
 * empty. It obtains an entity for that id through DalreZoMod.getEntityFromId in the client level
 * and takes the texture that entity's renderer reports. That texture passes through
 * GraftedTextures.graftTexture before the model is drawn. The model is placed with the item's own
 * display transforms plus offsets for each context, all between pushPose and popPose.
 */
package net.dalrezo.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.dalrezo.GraftedTextures;
import net.dalrezo.DalreZoMod;
import net.dalrezo.client.model.Modelmace_head;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MaceHeadItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Used to bake the model layer; a new model is built from it on every render call.
     */
    private final EntityModelSet entityModelSet;
    /**
     * A plain stack of the item with no custom data, used only to look up the baked item model
     * whose display transforms position the custom model.
     */
    private final ItemStack transformSource;

    public MaceHeadItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
        super(blockEntityRenderDispatcher, entityModelSet);
        this.entityModelSet = entityModelSet;
        this.transformSource = new ItemStack(DalreZoModItems.MACE_HEAD.get());
    }

    @Override
    public void renderByItem(ItemStack itemstack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // A stack without the component reads as CustomData.EMPTY and a missing key reads as "",
        // so any untagged stack takes the spider default.
        String tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
        if (tag.equals("")) {
            tag = "minecraft:spider";
        }

        if (tag.equals("")) {
            return;
        }
        Model model = new Modelmace_head(this.entityModelSet.bakeLayer(Modelmace_head.LAYER_LOCATION));
        Minecraft mc = Minecraft.getInstance();
        Entity entity = DalreZoMod.getEntityFromId(tag, mc.level);
        // The texture is whatever the entity's own renderer returns for this instance, and
        // graftTexture's result is the texture actually bound.
        ResourceLocation tag_texture = GraftedTextures.graftTexture(mc.getEntityRenderDispatcher().getRenderer(entity).getTextureLocation(entity));
        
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
        // Y is flipped for the entity-style model. In GUI, Z is flipped as well, so diag(1,-1,-1)
        // is a half turn about X rather than a mirror.
        poseStack.scale(defaultScale, -defaultScale, displayContext == ItemDisplayContext.GUI ? -defaultScale : defaultScale);
        // After the Y flip, a +0.3 translate moves the model down, so in GUI and item frames it
        // ends at height 1.5 - 0.3 = 1.2.
        if (displayContext == ItemDisplayContext.GUI || displayContext == ItemDisplayContext.FIXED) {
            poseStack.mulPose(Axis.YP.rotationDegrees(90));
            poseStack.translate(0f, 0.3f, 0f);
        }
        // Right hand: x 0.5 + 0.2 = 0.7, height 2.0 - 0.5 = 1.5, z 0.5 - 0.2 = 0.3. The left hand
        // uses x 0.3 instead.
        if (displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND) {
            poseStack.translate(0.2f, 0.5f, -0.2f);
        }
        if (displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
            poseStack.translate(-0.2f, 0.5f, -0.2f);
        }
        // The render type is translucent entity with the grafted texture, and the glint layer is
        // added only when the stack has foil.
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
