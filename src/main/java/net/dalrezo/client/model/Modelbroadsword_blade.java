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
 * Static broadsword blade: a wide core with a stepped point.
 */
public class Modelbroadsword_blade<T extends Entity> extends EntityModel<T> {
	/**
	 * The root passed to the constructor must be baked from the definition registered under this
	 * key, or bb_main is missing.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelbroadsword_blade"), "main");
	public final ModelPart bb_main;

	public Modelbroadsword_blade(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * Above the core's top at -18 the point narrows in two steps: -19.5..-18 at z -1.25..1.25,
	 * then -20.5..-19.5 at z -0.6..0.6, while x thins from 1.0 to 0.8 to 0.6. The tip ends at y
	 * 3.5 after the offset.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The core spans y -18..-6, 6..18 after the 24 offset, and z -1.75..1.75.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, -18.0F, -1.75F, 1.0F, 12.0F, 3.5F, new CubeDeformation(0.0F))
		.texOffs(10, 0).addBox(-0.4F, -19.5F, -1.25F, 0.8F, 1.5F, 2.5F, new CubeDeformation(0.0F))
		.texOffs(10, 5).addBox(-0.3F, -20.5F, -0.6F, 0.6F, 1.0F, 1.2F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// The steps' texOffs at (10, 0) and (10, 5) keep their UVs beside the core's inside the 32
		// by 32 texture.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so the blade never moves.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
