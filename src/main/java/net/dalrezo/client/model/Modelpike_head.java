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
 * Static pike head: a thin shaft, a socket and a long tapering point.
 */
public class Modelpike_head<T extends Entity> extends EntityModel<T> {
	/**
	 * The root passed to the constructor must be baked from the definition registered under this
	 * key, or bb_main is missing.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelpike_head"), "main");
	public final ModelPart bb_main;

	public Modelpike_head(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * The 1.5 socket spans y -17..-15.5, covering the shaft's top half unit. Three tiers rise from
	 * it, -20..-17, -22..-20 and -23..-22, narrowing in x from 0.8 to 0.6 to 0.4 and in z from 1.8
	 * to 1.0 to 0.4.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The shaft spans y -16..-6, 8..18 after the 24 offset; the point rises to -23.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, -16.0F, -0.5F, 1.0F, 10.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(8, 0).addBox(-0.75F, -17.0F, -0.75F, 1.5F, 1.5F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(8, 4).addBox(-0.4F, -20.0F, -0.9F, 0.8F, 3.0F, 1.8F, new CubeDeformation(0.0F))
		.texOffs(8, 10).addBox(-0.3F, -22.0F, -0.5F, 0.6F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(16, 0).addBox(-0.2F, -23.0F, -0.2F, 0.4F, 1.0F, 0.4F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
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
