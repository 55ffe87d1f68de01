/*
 * Defines and draws a fixed entity model of two overlapping boxes in one part, bb_main.
 * createBodyLayer builds the mesh, the constructor takes the baked root, and renderToBuffer draws
 * the part with the caller's pose, light, overlay and colour.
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
 * Static mob essence: a small cube crossed by a taller shard.
 */
public class Modelessence<T extends Entity> extends EntityModel<T> {
	/**
	 * The root passed to the constructor must be baked from the definition registered under this
	 * key, or getChild fails to find bb_main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelessence"), "main");
	public final ModelPart bb_main;

	public Modelessence(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * The cube spans -2..2 on x and z and y -4.5..-0.5; the shard, -1..1 on x and z, reaches one
	 * unit past the cube at both ends, from -5.5 to 0.5.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The shard spans y -5.5..0.5, 18.5..24.5 after the 24 offset. Both boxes' UVs lie on the painted
		// area of the 16 by 16 essence texture.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -4.5F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 8).addBox(-1.0F, -5.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// Unlike the other part models this uses a 16 by 16 texture, so the shard's texOffs (0, 8)
		// puts its UVs in the lower half.
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	/**
	 * Left empty, so the model keeps the layout from createBodyLayer.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
