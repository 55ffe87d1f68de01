/*
 * Builds and draws a two-part model whose parts both hang directly off the root. blade is a stack
 * of thin boxes reaching along negative Z, and pole is a long upright shaft. createBodyLayer
 * describes them on a 32 by 32 texture, and the constructor pulls both parts out of the baked root
 * by name. renderToBuffer draws each part with the same light, overlay and color. setupAnim leaves
 * the pose untouched, so the model is static.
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

public class Modelscythe_head<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelscythe_head"), "main");
	public final ModelPart blade;
	public final ModelPart pole;

	public Modelscythe_head(ModelPart root) {
		// Both names must match those used in createBodyLayer, or the lookup fails.
		this.blade = root.getChild("blade");
		this.pole = root.getChild("pole");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The offset (0, 3, -0.25) is measured from the root, not from the pole. The boxes step
		// from Z -0.5 out to -11.75 while their heights shrink from 3.5 to 0.75 and their top
		// edges move down, so the profile tapers toward the tip.
		partdefinition.addOrReplaceChild("blade", CubeListBuilder.create().texOffs(14, 11).addBox(-0.25F, 1.75F, -8.25F, 0.5F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(4, 16).addBox(-0.25F, 2.0F, -9.25F, 0.5F, 1.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(16, 5).addBox(-0.25F, 2.5F, -10.25F, 0.5F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(16, 8).addBox(-0.25F, 3.0F, -11.0F, 0.5F, 1.0F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(12, 16).addBox(-0.25F, 3.25F, -11.75F, 0.5F, 0.75F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(4, 12).addBox(-0.25F, 1.5F, -7.25F, 0.5F, 2.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(4, 0).addBox(-0.25F, 1.115F, -5.75F, 0.5F, 2.5F, 2.5F, new CubeDeformation(0.0F))
		.texOffs(10, 12).addBox(-0.5F, 0.625F, -1.0F, 1.0F, 3.25F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(4, 6).addBox(-0.75F, 0.625F, -0.5F, 1.5F, 3.5F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(12, 3).addBox(-0.25F, 0.75F, -3.25F, 0.5F, 3.0F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(12, 7).addBox(-0.25F, 0.75F, -2.0F, 0.5F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 3.0F, -0.25F));

		// With offset Y 17, the long box spans Y -9.9 to 0.9 locally, which is 7.1 to 17.9 from
		// the root. The short cap above it spans 3.35 to 6.65, leaving a 0.45 gap between the two.
		partdefinition.addOrReplaceChild("pole", CubeListBuilder.create().texOffs(8, 16).addBox(-0.5F, -13.65F, -0.25F, 1.0F, 3.3F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-0.5F, -9.9F, -0.25F, 1.0F, 10.8F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 17.0F, -0.25F));
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		// Each part applies its own offset to the pose stack while drawing, so no extra transform
		// is needed here.
		blade.render(poseStack, buffer, packedLight, packedOverlay, color);
		pole.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
