/*
 * Builds a fixed spiked pommel model. createBodyLayer puts four boxes into one part, bb_main. The
 * constructor fetches that part from the baked root by the same name, and renderToBuffer draws it
 * with the caller's light, overlay and color. setupAnim does nothing, so the shape is identical
 * every frame.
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
 * Static spiked pommel: a knob with a spike below and two side spikes along z.
 */
public class Modelspiked_pommel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelspiked_pommel"), "main");
	public final ModelPart bb_main;

	public Modelspiked_pommel(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * Knob: x and z -1..1, y -1..0.5. Below it, a neck (y 0.5..2, 1 wide) and a tip (y 2..3, 0.5
	 * wide) form the stepped bottom spike. The last box is a bar 4 long along z (-2..2) at y
	 * -0.5..0.1, passing through the knob so it sticks out 1 on each side.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The knob starts at y -1, under the handles' grips; the bottom spike reaches y 3.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 1.5F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(8, 0).addBox(-0.5F, 0.5F, -0.5F, 1.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(8, 4).addBox(-0.25F, 2.0F, -0.25F, 0.5F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(0, 4).addBox(-0.3F, -0.5F, -2.0F, 0.6F, 0.6F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// All UV offsets, (0,0), (8,0), (8,4) and (0,4), fall inside the 32x32 texture.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Left empty; the pommel has no moving parts.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		// Renders the single part holding all four boxes.
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
