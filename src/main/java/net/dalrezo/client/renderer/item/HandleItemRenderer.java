/*
 * Draws the handle item as a baked model whose texture is borrowed from an entity. The entity id
 * is read from the stack's custom data under "entity", and the texture is run through
 * GraftedTextures.graftTexture. renderByItem looks the entity up in the client level and reads the
 * texture from that entity's renderer. It then applies, in order, the display transform of a plain
 * handle stack, a base offset, a Y flip, and context-specific shifts. All pose changes are
 * bracketed by one pushPose and popPose.
 */
package net.dalrezo.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.dalrezo.GraftedTextures;
import net.dalrezo.DalreZoMod;
import net.dalrezo.client.model.Modelhandle;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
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
public class HandleItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Held so renderByItem can bake the handle layer each time.
     */
    private final EntityModelSet entityModelSet;

    /**
     * A plain handle stack whose item model supplies the display transform for each context.
     */
    private final ItemStack transformSource;

    public HandleItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
        super(blockEntityRenderDispatcher, entityModelSet);

        this.entityModelSet = entityModelSet;
        this.transformSource = new ItemStack(DalreZoModItems.HANDLE.get());
    }

    @Override
    public void renderByItem(ItemStack itemstack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Missing custom data becomes an empty compound, and reading an absent "entity" key
        // returns "". Both cases fall through to the default below.
        String tag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
        // Stacks without a grafted entity fall back to the spider texture
        if (tag.equals("")) {
            tag = "minecraft:spider";
        }
        if (!tag.equals("")) {
            // Baked anew per call rather than cached.
            Modelhandle modelhandle = new Modelhandle<>(this.entityModelSet.bakeLayer(Modelhandle.LAYER_LOCATION));
            Minecraft mc = Minecraft.getInstance();
            Entity entity = DalreZoMod.getEntityFromId(tag, mc.level);
            // Uses the texture the resolved entity's renderer gives for that entity.
            ResourceLocation tag_texture = mc.getEntityRenderDispatcher().getRenderer(entity).getTextureLocation(entity);
            tag_texture = GraftedTextures.graftTexture(tag_texture);
            if (modelhandle == null) {
                return;
            }
            poseStack.pushPose();
            // Looks up the item model with a null level, a null entity and seed 0, then applies
            // its display transform for the current context. The transform is mirrored for left
            // hands.
            Minecraft.getInstance().getItemRenderer().getModel(this.transformSource, null, null, 0).applyTransform(displayContext, poseStack, isLeftHand(displayContext));
            // Centres on x and z. The lift is 1.5 in GUI and item frames and 2 in all other
            // contexts.
            poseStack.translate(0.5, isInventory(displayContext) ? 1.5 : 2, 0.5);
            // The y flip rights the model, and GUI additionally negates z. From here on, local y
            // is inverted against the outer frame.
            poseStack.scale(1.0f, -1f, displayContext == ItemDisplayContext.GUI ? -1.0f : 1.0f);
            if (displayContext == ItemDisplayContext.GUI || displayContext == ItemDisplayContext.FIXED) {
                poseStack.mulPose(Axis.YP.rotationDegrees(90.f));
                // With y inverted, −0.25 raises the model by 0.25. The GUI and frame lift
                // therefore becomes 1.75.
                poseStack.translate(0.0, -0.25, 0.0);
            }
            if (displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND) {
                // +0.2 in the flipped frame lowers the model 0.2. x is ±0.2 depending on the hand.
                poseStack.translate(0.2f, 0.2f, -0.2f);
            }
            if (displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
                poseStack.translate(-0.2f, 0.2f, -0.2f);
            }

            // Translucent entity render type for the grafted texture. The glint buffer is used
            // when the stack has foil.
            VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(bufferSource, RenderType.entityTranslucent(tag_texture), false, itemstack.hasFoil());
            modelhandle.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay);
            // Balances the pushPose above.
            poseStack.popPose();
        }
    }

    /**
     * Matches first- and third-person left hands, so the item's display transform is mirrored for
     * them.
     */
    private static boolean isLeftHand(ItemDisplayContext type) {
        return type == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || type == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
    }

    /**
     * Both GUI and FIXED (item frames) take the 1.5 lift and the quarter turn.
     */
    private static boolean isInventory(ItemDisplayContext type) {
        return (type == ItemDisplayContext.GUI || type == ItemDisplayContext.FIXED);
    }
}
