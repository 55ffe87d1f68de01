/*
 * Draws a composite weapon from up to nineteen parts, each a baked entity model textured from an
 * entity named in the stack's custom data. renderByItem calls renderPart once per part key in a
 * fixed order. renderPart reads the entity id under its key and draws nothing when that id is
 * empty. Otherwise it picks the model class for the key, resolves the entity's texture through its
 * renderer and GraftedTextures.graftTexture, and draws the part under shared item transforms. Each
 * part pushes and pops its own pose, so all parts start from the caller's pose and share one
 * origin.
 */
package net.dalrezo.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.dalrezo.GraftedTextures;
import net.dalrezo.DalreZoMod;
import net.dalrezo.client.model.Modelaxe_head;
import net.dalrezo.client.model.Modelbroadsword_blade;
import net.dalrezo.client.model.Modelgreatsword_handle;
import net.dalrezo.client.model.Modelhalberd_head;
import net.dalrezo.client.model.Modelhandle;
import net.dalrezo.client.model.Modelhook_handle;
import net.dalrezo.client.model.Modelhook_pommel;
import net.dalrezo.client.model.Modelmace_head;
import net.dalrezo.client.model.Modelpike_head;
import net.dalrezo.client.model.Modelpommel;
import net.dalrezo.client.model.Modelrapier_handle;
import net.dalrezo.client.model.Modelsaber_blade;
import net.dalrezo.client.model.Modelscythe_head;
import net.dalrezo.client.model.Modelserraded_blade;
import net.dalrezo.client.model.Modelspiked_handle;
import net.dalrezo.client.model.Modelspiked_pommel;
import net.dalrezo.client.model.Modelsword_blade;
import net.dalrezo.client.model.Modeltwohanded_pommel;
import net.dalrezo.client.model.Modelwarhammer_head;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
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
public class GraftedWeaponItemRenderer extends BlockEntityWithoutLevelRenderer 
{
	/**
	 * Baking source for every part model; each drawn part bakes a fresh part tree per call.
	 */
	private final EntityModelSet entityModelSet;
	/**
	 * Data-free stack of the grafted weapon item, used only to fetch its item model's display
	 * transforms for every part.
	 */
	private final ItemStack transformSource;
	
	public GraftedWeaponItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) 
	{
		super(blockEntityRenderDispatcher, entityModelSet);
		this.entityModelSet = entityModelSet;
		this.transformSource = new ItemStack(DalreZoModItems.GRAFTED_WEAPON.get());
	}	
	
	/**
	 * Parts are drawn in this order. Keys absent from the custom data are skipped inside
	 * renderPart, so only the parts a stack names appear.
	 */
	@Override
	public void renderByItem(ItemStack itemstack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) 
	{
		renderPart("broadsword_blade", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("axe_head", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("halberd_head", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("mace_head", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("pike_head", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("saber_blade", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("scythe_head", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("serraded_blade", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("warhammer_head", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("sword_blade", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("handle", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("hook_handle", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("greatsword_handle", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("rapier_handle", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("spiked_handle", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("pommel", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("hook_pommel", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("spiked_pommel", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
		renderPart("twohanded_pommel", itemstack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
	}
	
	/**
	 * Renders one part named by type and leaves the caller's pose as it found it. The custom data
	 * is copied again for each of the nineteen calls.
	 */
	private void renderPart(String type, ItemStack itemstack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay)
	{
		CompoundTag nbt = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
		// No fallback entity here: a missing key reads as an empty string, so that part is simply
		// not drawn.
		String tag = nbt.getString(type);

		//transform graft entity texture
		if (!tag.equals(""))
		{
			// Raw EntityModel so one variable can hold whichever part model the switch selects.
			EntityModel model;
			switch(type)
			{
			case "broadsword_blade":
				model = new Modelbroadsword_blade(this.entityModelSet.bakeLayer(Modelbroadsword_blade.LAYER_LOCATION)); break;
			case "axe_head":
				model = new Modelaxe_head(this.entityModelSet.bakeLayer(Modelaxe_head.LAYER_LOCATION)); break;
			case "halberd_head":
				model = new Modelhalberd_head(this.entityModelSet.bakeLayer(Modelhalberd_head.LAYER_LOCATION)); break;
			case "mace_head":
				model = new Modelmace_head(this.entityModelSet.bakeLayer(Modelmace_head.LAYER_LOCATION)); break;
			case "pike_head":
				model = new Modelpike_head(this.entityModelSet.bakeLayer(Modelpike_head.LAYER_LOCATION)); break;
			case "saber_blade":
				model = new Modelsaber_blade(this.entityModelSet.bakeLayer(Modelsaber_blade.LAYER_LOCATION)); break;
			case "scythe_head":
				model = new Modelscythe_head(this.entityModelSet.bakeLayer(Modelscythe_head.LAYER_LOCATION)); break;
			case "serraded_blade":
				model = new Modelserraded_blade(this.entityModelSet.bakeLayer(Modelserraded_blade.LAYER_LOCATION)); break;
			case "warhammer_head":
				model = new Modelwarhammer_head(this.entityModelSet.bakeLayer(Modelwarhammer_head.LAYER_LOCATION)); break;
			case "sword_blade":
				model = new Modelsword_blade(this.entityModelSet.bakeLayer(Modelsword_blade.LAYER_LOCATION)); break;
			case "handle":
				model = new Modelhandle(this.entityModelSet.bakeLayer(Modelhandle.LAYER_LOCATION)); break;
			case "hook_handle":
				model = new Modelhook_handle(this.entityModelSet.bakeLayer(Modelhook_handle.LAYER_LOCATION)); break;
			case "greatsword_handle":
				model = new Modelgreatsword_handle(this.entityModelSet.bakeLayer(Modelgreatsword_handle.LAYER_LOCATION)); break;
			case "rapier_handle":
				model = new Modelrapier_handle(this.entityModelSet.bakeLayer(Modelrapier_handle.LAYER_LOCATION)); break;
			case "spiked_handle":
				model = new Modelspiked_handle(this.entityModelSet.bakeLayer(Modelspiked_handle.LAYER_LOCATION)); break;
			case "pommel":
				model = new Modelpommel(this.entityModelSet.bakeLayer(Modelpommel.LAYER_LOCATION)); break;
			case "hook_pommel":
				model = new Modelhook_pommel(this.entityModelSet.bakeLayer(Modelhook_pommel.LAYER_LOCATION)); break;
			case "spiked_pommel":
				model = new Modelspiked_pommel(this.entityModelSet.bakeLayer(Modelspiked_pommel.LAYER_LOCATION)); break;
			case "twohanded_pommel":
				model = new Modeltwohanded_pommel(this.entityModelSet.bakeLayer(Modeltwohanded_pommel.LAYER_LOCATION)); break;
			// A type with no case returns before any pose change, drawing nothing.
			default:
				return;
			}
			
			var mc = Minecraft.getInstance();
			// The id is resolved in the client level, and the texture is taken from that entity's
			// own renderer.
			Entity entity = DalreZoMod.getEntityFromId(tag, mc.level);
			var renderer = mc.getEntityRenderDispatcher().getRenderer(entity);
			var texture = renderer.getTextureLocation(entity);
			ResourceLocation tag_texture = GraftedTextures.graftTexture(texture);
			
			// Each part pushes here and pops at the end, so offsets for one part never carry into
			// the next.
			poseStack.pushPose();
			// Every part takes the same display transform from the weapon item's model, mirrored
			// for left-hand contexts, so the parts stay aligned.
			Minecraft.getInstance().getItemRenderer().getModel(transformSource, null, null, 0).applyTransform(displayContext, poseStack, isLeftHand(displayContext));		
			// Origin at the block centre, raised 1.5 in GUI and item frames and 2 otherwise.
			poseStack.translate(0.5, isInventory(displayContext) ? 1.5 : 2, 0.5);
			// Negates Y because entity models point Y down; in GUI Z is negated too, so the scale
			// is (1, -1, -1) there and (1, -1, 1) elsewhere.
			poseStack.scale(1, -1, (displayContext == ItemDisplayContext.GUI) ? -1 : 1);
			// Blocking holds only while the local player is using an item of the same Item as this
			// stack, and only if the stack also names a broadsword_blade or sword_blade entity. It
			// depends on the whole stack's data, not on type, so every part gets the same answer
			// and the weapon turns as one piece.
			boolean blocking = mc.player.isUsingItem() && mc.player.getUseItem().is(itemstack.getItem());
			if (blocking)
				blocking = !nbt.getString("broadsword_blade").isEmpty() || !nbt.getString("sword_blade").isEmpty();
			if (displayContext == ItemDisplayContext.GUI || displayContext == ItemDisplayContext.FIXED) 
			{
				// GUI and item frames turn the parts a quarter turn about Y, with no extra lift.
				poseStack.mulPose(Axis.YP.rotationDegrees(90));
			}
			if (displayContext == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND)
			{
				// First-person right hand: 0.2 right, 0.2 up, 0.2 back.
				poseStack.translate(0.2, 0.2, -0.2);
				// Order matters: yaw 90, then pitch 35, then a move of (0, -0.4, -0.9) in the
				// rotated frame, then yaw -15. Reordering these steps puts the weapon in a
				// different place.
				if (blocking)
				{
					poseStack.mulPose(Axis.YP.rotationDegrees(90));
					poseStack.mulPose(Axis.XP.rotationDegrees(35));
					poseStack.translate(0, -0.4f, -0.9f);
					poseStack.mulPose(Axis.YP.rotationDegrees(-15));
				}
			}
			// Left hand mirrors only the X offset; there is no blocking pose on this side.
			if (displayContext == ItemDisplayContext.FIRST_PERSON_LEFT_HAND)
				poseStack.translate(-0.2, 0.2, -0.2);
			// Both third-person hands share one offset: 0.34 up and 0.05 along Z.
			if (displayContext == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND || displayContext == ItemDisplayContext.THIRD_PERSON_LEFT_HAND)
				poseStack.translate(0, 0.34f, 0.05f);
			
			// Translucent entity layer over the derived texture; the glint layer is added when the
			// stack has foil.
			VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(bufferSource, RenderType.entityTranslucent(tag_texture), false, itemstack.hasFoil());
			model.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay);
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
