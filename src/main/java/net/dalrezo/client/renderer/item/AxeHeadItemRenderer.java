/*
 * Draws the axe head item as a baked entity model, textured from the texture of an entity named in
 * the stack's custom data. renderByItem reads an id under "entity", using the spider id when it is
 * missing. It resolves that id to an entity in the client level and asks the entity's renderer for
 * its texture. That texture goes through GraftedTextures.graftTexture, and the model is drawn
 * under the item's display transforms plus per-context offsets.
 */
package net.dalrezo.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.dalrezo.GraftedTextures;
import net.dalrezo.DalreZoMod;
import net.dalrezo.client.model.Modelaxe_head;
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
public class AxeHeadItemRenderer extends BlockEntityWithoutLevelRenderer 
{
	/**
	 * Used to bake the model layer; a new part tree is baked on every render call.
	 */
	private final EntityModelSet entityModelSet;
	/**
	 * A plain stack of the axe head item, used only to fetch its item model's display transforms,
	 * so they apply whatever custom data the rendered stack carries.
	 */
	private final ItemStack transformSource;
	
	public AxeHeadItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) 
	{
		super(blockEntityRenderDispatcher, entityModelSet);
		this.entityModelSet = entityModelSet;
		this.transformSource = new ItemStack(DalreZoModItems.AXE_HEAD.get());
	}	
	
	@Override
	public void renderByItem(ItemStack itemstack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) 
	{
		// copyTag yields a copy, and CompoundTag.getString returns an empty string for a missing
		// key, so a stack with no custom data reaches the fallback below.
		CompoundTag nbt = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
		String tag = nbt.getString("entity");
		//fallback entity
		if (tag.equals(""))
			tag = "minecraft:spider";
		
		//transform graft entity texture
		if (!tag.equals(""))
		{
			Modelaxe_head modelaxe_head = new Modelaxe_head(this.entityModelSet.bakeLayer(Modelaxe_head.LAYER_LOCATION));
			
			var mc = Minecraft.getInstance();
			Entity entity = DalreZoMod.getEntityFromId(tag, mc.level);
			var renderer = mc.getEntityRenderDispatcher().getRenderer(entity);
			var texture = renderer.getTextureLocation(entity);
			ResourceLocation tag_texture = GraftedTextures.graftTexture(texture);
			if (modelaxe_head == null)
				return;
			
			// Every transform below is undone by popPose, so the caller gets its pose stack back
			// unchanged.
			poseStack.pushPose();
			// Applies the display transform for this context; the left-hand flag mirrors it for
			// both left-hand contexts.
			Minecraft.getInstance().getItemRenderer().getModel(transformSource, null, null, 0).applyTransform(displayContext, poseStack, isLeftHand(displayContext));		
			// Moves the origin to the block centre, raised 1.5 in GUI and item frames and 2
			// elsewhere.
			poseStack.translate(0.5, isInventory(displayContext) ? 1.5 : 2, 0.5);
			// Mirrors Y, as entity models are built with Y pointing down; in GUI Z is flipped as
			// well, e.g. GUI scales by (1, -1, -1) and a held item by (1, -1, 1).
			poseStack.scale(1, -1, (displayContext == ItemDisplayContext.GUI) ? -1 : 1);
			// GUI and item frames get a quarter turn about Y and a further 0.3 lift.
			if (displayContext == ItemDisplayContext.GUI || displayContext == ItemDisplayContext.FIXED) 
			{
				poseStack.mulPose(Axis.YP.rotationDegrees(90));
				poseStack.translate(0, 0.3f, 0);
			}
			// First-person offsets differ only in X sign: +0.2 for the right hand, -0.2 for the
			// left.
			if (displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND)
				poseStack.translate(0.2, 0.5, -0.2);
			if (displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND)
				poseStack.translate(-0.2, 0.5, -0.2);
			
			// Translucent entity layer with the derived texture; the last argument adds the glint
			// layer when the stack has foil.
			VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(bufferSource, RenderType.entityTranslucent(tag_texture), false, itemstack.hasFoil());
			modelaxe_head.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay);
			poseStack.popPose();
		}
	}
	
	private static boolean isLeftHand(ItemDisplayContext type) 
	{
		return type == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || type == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
	}
	
	private static boolean isInventory(ItemDisplayContext type) 
	{
		return type == ItemDisplayContext.GUI || type == ItemDisplayContext.FIXED;
	}
}
