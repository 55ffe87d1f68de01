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
 * Static mace head: a shaft topped by a block with two crossed flanges.
 */
public class Modelmace_head<T extends Entity> extends EntityModel<T> {
	/**
	 * The root passed to the constructor must be baked from the definition registered under this
	 * key, or bb_main is missing.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelmace_head"), "main");
	public final ModelPart bb_main;

	public Modelmace_head(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * The head block is 3.5 wide, -1.75..1.75 on x and z. Each flange is 4.5 long, standing 0.5
	 * past the block on both sides, one along x and one along z, over y -17.25..-14.75. A one-unit
	 * cap sits on top at y -19..-18.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The shaft spans y -14..-6, 10..18 after the 24 offset; the head spans -18..-14.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-0.625F, -14.0F, -0.75F, 1.25F, 8.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(8, 0).addBox(-1.75F, -18.0F, -1.75F, 3.5F, 4.0F, 3.5F, new CubeDeformation(0.0F))
		.texOffs(0, 16).addBox(-2.25F, -17.25F, -0.5F, 4.5F, 2.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 20).addBox(-0.5F, -17.25F, -2.25F, 1.0F, 2.5F, 4.5F, new CubeDeformation(0.0F))
		.texOffs(16, 16).addBox(-0.5F, -19.0F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// texOffs up to (16, 16) keep the five boxes' UVs inside the 32 by 32 texture.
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
