/*
 * Draws the broadsword blade item as a baked entity model, textured from an entity named in the
 * stack's custom data. renderByItem takes the id stored under "entity", using the spider id when
 * absent, and resolves it to an entity in the client level. It then gets that entity's texture
 * from its renderer and derives the drawn texture with GraftedTextures.graftTexture. The pose
 * comes from the item's display transforms, followed by fixed offsets for each display context.
 */
package net.dalrezo.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.dalrezo.GraftedTextures;
import net.dalrezo.DalreZoMod;
import net.dalrezo.client.model.Modelbroadsword_blade;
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
public class BroadswordBladeItemRenderer extends BlockEntityWithoutLevelRenderer 
{
	/**
	 * Model layer source; the blade's part tree is baked from it on each call to renderByItem.
	 */
	private final EntityModelSet entityModelSet;
	/**
	 * A stack of the blade item with no data, kept only so its item model's display transforms can
	 * be looked up.
	 */
	private final ItemStack transformSource;
	
	public BroadswordBladeItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) 
	{
		super(blockEntityRenderDispatcher, entityModelSet);
		this.entityModelSet = entityModelSet;
		this.transformSource = new ItemStack(DalreZoModItems.BROADSWORD_BLADE.get());
	}	
	
	@Override
	public void renderByItem(ItemStack itemstack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) 
	{
		// A missing key reads as an empty string from CompoundTag.getString, which sends a blank
		// stack to the fallback id.
		CompoundTag nbt = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
		String tag = nbt.getString("entity");
		//fallback entity
		if (tag.equals(""))
			tag = "minecraft:spider";
		
		//transform graft entity texture
		if (!tag.equals(""))
		{
			Modelbroadsword_blade modelbroadsword_blade = new Modelbroadsword_blade(this.entityModelSet.bakeLayer(Modelbroadsword_blade.LAYER_LOCATION));
			
			var mc = Minecraft.getInstance();
			// Entity built from the id in the client level; its renderer supplies the base
			// texture.
			Entity entity = DalreZoMod.getEntityFromId(tag, mc.level);
			var renderer = mc.getEntityRenderDispatcher().getRenderer(entity);
			var texture = renderer.getTextureLocation(entity);
			ResourceLocation tag_texture = GraftedTextures.graftTexture(texture);
			if (modelbroadsword_blade == null)
				return;
			
			// Pushed so the transforms below stay local to this blade and are dropped by popPose.
			poseStack.pushPose();
			// Uses the item's own display transform for the context, mirrored for either left-hand
			// context.
			Minecraft.getInstance().getItemRenderer().getModel(transformSource, null, null, 0).applyTransform(displayContext, poseStack, isLeftHand(displayContext));		
			// Centres the model in the block space, 1.5 up in GUI and item frames and 2 up when
			// held.
			poseStack.translate(0.5, isInventory(displayContext) ? 1.5 : 2, 0.5);
			// Y is negated because entity models point Y down; GUI also negates Z, giving (1, -1,
			// -1) there.
			poseStack.scale(1, -1, (displayContext == ItemDisplayContext.GUI) ? -1 : 1);
			// GUI and item frames rotate the blade 90 degrees about Y and lift it by 0.3.
			if (displayContext == ItemDisplayContext.GUI || displayContext == ItemDisplayContext.FIXED) 
			{
				poseStack.mulPose(Axis.YP.rotationDegrees(90));
				poseStack.translate(0, 0.3f, 0);
			}
			// Held in first person, the blade moves 0.5 up and 0.2 back, shifted 0.2 right or left
			// by hand.
			if (displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND)
				poseStack.translate(0.2, 0.5, -0.2);
			if (displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND)
				poseStack.translate(-0.2, 0.5, -0.2);
			
			// Draws with a translucent entity layer over the derived texture, plus glint when the
			// stack has foil.
			VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(bufferSource, RenderType.entityTranslucent(tag_texture), false, itemstack.hasFoil());
			modelbroadsword_blade.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay);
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
