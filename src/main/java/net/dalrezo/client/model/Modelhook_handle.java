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
 * Static hook handle: a grip and collar with a hook curling down toward -z.
 */
public class Modelhook_handle<T extends Entity> extends EntityModel<T> {
	/**
	 * The root passed to the constructor must be baked from the definition registered under this
	 * key, or bb_main is missing.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelhook_handle"), "main");
	public final ModelPart bb_main;

	public Modelhook_handle(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * The arm runs z -4.25..-1.25 at the collar's height, y -6.4..-5.6, starting at the collar's
	 * edge. The drop hangs under its end, z -4.25..-3.45 down to y -3.1, and the foot turns back
	 * in at z -3.45..-2.45 over y -3.9..-3.1.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The grip spans y -6..-1 as on the greatsword handle. The hook goes out to z -4.25, then down and back in.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-0.75F, -6.0F, -0.75F, 1.5F, 5.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(8, 0).addBox(-1.25F, -6.4F, -1.25F, 2.5F, 0.8F, 2.5F, new CubeDeformation(0.0F))
		.texOffs(0, 8).addBox(-0.5F, -6.4F, -4.25F, 1.0F, 0.8F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(16, 0).addBox(-0.5F, -5.6F, -4.25F, 1.0F, 2.5F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(16, 6).addBox(-0.5F, -3.9F, -3.45F, 1.0F, 0.8F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// texOffs up to (16, 6) keep all five boxes' UVs inside the 32 by 32 texture.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so the hook never moves.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
