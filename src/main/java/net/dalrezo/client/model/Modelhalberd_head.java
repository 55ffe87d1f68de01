/*
 * Defines and draws a fixed entity model whose five boxes form one part, bb_main. createBodyLayer
 * builds the mesh, the constructor takes the baked root, and renderToBuffer draws that part with
 * the caller's pose, light, overlay and colour.
 */
package net.dalrezo.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Static halberd head: a shaft with a spear point, an axe blade toward -z and a back spike.
 */
public class Modelhalberd_head<T extends Entity> extends EntityModel<T> {
	/**
	 * The root passed to the constructor must be baked from the definition registered under this
	 * key, or bb_main is missing.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelhalberd_head"), "main");
	public final ModelPart bb_main;

	public Modelhalberd_head(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * The blade fills z -4..-0.75 over y -17..-13 and its edge z -5..-4 over y -18..-12. The
	 * point, -0.35..0.35 on x and z, stands on the shaft top from -22 to -18, and the back spike
	 * runs z 0.75..3.25 at y -15.5..-14.5.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The shaft spans y -18..-6, 6..18 after the 24 offset; the point rises to -22.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-0.625F, -18.0F, -0.75F, 1.25F, 12.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(8, 0).addBox(-0.4F, -17.0F, -4.0F, 0.8F, 4.0F, 3.25F, new CubeDeformation(0.0F))
		.texOffs(8, 8).addBox(-0.3F, -18.0F, -5.0F, 0.6F, 6.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-0.35F, -22.0F, -0.35F, 0.7F, 4.0F, 0.7F, new CubeDeformation(0.0F))
		.texOffs(16, 0).addBox(-0.3F, -15.5F, 0.75F, 0.6F, 1.0F, 2.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// texOffs up to (16, 0) keep all five boxes' UVs inside the 32 by 32 texture.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so the head never moves.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
