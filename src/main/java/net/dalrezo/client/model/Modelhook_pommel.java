/*
 * Defines and draws a fixed entity model whose three boxes form one part, bb_main. createBodyLayer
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
 * Static hook pommel: a knob with a hook reaching toward -z and turning up.
 */
public class Modelhook_pommel<T extends Entity> extends EntityModel<T> {
	/**
	 * The root passed to the constructor must be baked from the definition registered under this
	 * key, or bb_main is missing.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelhook_pommel"), "main");
	public final ModelPart bb_main;

	public Modelhook_pommel(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * The knob spans -0.9..0.9 on x and z and y -1..0.2. The arm runs z -3.5..-0.9, from the
	 * knob's face outward, at y -0.5..0.3, and the upright, z -3.5..-2.7, climbs from the arm's
	 * top at -0.5 to -2.3.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The knob starts at y -1, under the handles' grips; the hook rises back to -2.3 at z -3.5.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-0.9F, -1.0F, -0.9F, 1.8F, 1.2F, 1.8F, new CubeDeformation(0.0F))
		.texOffs(0, 4).addBox(-0.5F, -0.5F, -3.5F, 1.0F, 0.8F, 2.6F, new CubeDeformation(0.0F))
		.texOffs(12, 0).addBox(-0.5F, -2.3F, -3.5F, 1.0F, 1.8F, 0.8F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// texOffs (0, 0), (0, 4) and (12, 0) keep the UVs inside the 32 by 32 texture.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so the pommel never moves.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
