/*
 * Defines and draws a fixed entity model whose boxes are all merged into one part, bb_main.
 * createBodyLayer builds the mesh, a ModelPart baked from it goes to the constructor, and
 * renderToBuffer draws that part under whatever pose the caller set.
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
 * Static axe head: a shaft with a bit reaching toward -z and a small back nub.
 */
public class Modelaxe_head<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this layer; the root handed to the constructor must come from the definition made
	 * by createBodyLayer, or getChild finds no bb_main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelaxe_head"), "main");
	public final ModelPart bb_main;

	public Modelaxe_head(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * The bit runs z -5..-0.75, start -5 plus depth 4.25, meeting the shaft's front face; its edge
	 * box covers z -6..-5 over y -19..-12, one unit past each end of the bit's -18..-13. The back
	 * nub fills z 0.75..1.75 over y -16.5..-14.5.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The shaft spans y -17..-6, 7..18 after the 24 offset. The bit sits at the top, z -6..-0.75.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-0.625F, -17.0F, -0.75F, 1.25F, 11.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(8, 0).addBox(-0.4F, -18.0F, -5.0F, 0.8F, 5.0F, 4.25F, new CubeDeformation(0.0F))
		.texOffs(8, 10).addBox(-0.3F, -19.0F, -6.0F, 0.6F, 7.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-0.5F, -16.5F, 0.75F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// Every texOffs, up to (8, 10) and (0, 14), must keep its box's UVs inside this 32 by 32
		// texture.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so no box moves; every frame shows the layout from createBodyLayer.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
