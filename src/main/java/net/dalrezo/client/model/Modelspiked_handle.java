/*
 * Builds and draws a static handle model in one part, bb_main. The part holds a square grip under
 * a wider collar, a bar running from the collar toward negative Z, and a thinner spike beyond it.
 * Four child pieces tilted about X step downward from the bar. createBodyLayer describes it on a
 * 16 by 16 texture, the constructor takes bb_main from the baked root, and rendering that part
 * also draws its children.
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

public class Modelspiked_handle<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelspiked_handle"), "main");
	public final ModelPart bb_main;

	public Modelspiked_handle(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The returned PartDefinition is kept so the rotated children can be attached to bb_main
		// and inherit its offset of 24 units down.
		PartDefinition bb_main = partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(1, 0).addBox(-0.75F, -6.0F, -0.75F, 1.5F, 5.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(0, -1).addBox(-1.25F, -6.4F, -1.25F, 2.5F, 0.8F, 2.5F, new CubeDeformation(0.0F))
		.texOffs(-1, -3).addBox(-0.5F, -6.4F, -5.75F, 1.0F, 0.8F, 4.5F, new CubeDeformation(0.0F))
		.texOffs(-1, -3).addBox(-0.25F, -6.3F, -10.25F, 0.5F, 0.55F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		// cube_r1 to cube_r3 form a curve. Their pivots step down in Y from -4.15 to -2.65 to
		// -1.15 while the X tilt grows from 0.1745 to 0.5672 to 1.0036 radians, about 10, 32.5 and
		// 57.5 degrees. Their lengths along Z shrink from 2.25 to 2.0 to 1.5.
		bb_main.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(2, -1).addBox(-0.25F, -0.4F, -1.0F, 0.5F, 0.55F, 2.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.15F, -4.5F, 0.1745F, 0.0F, 0.0F));

		bb_main.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(2, 0).addBox(-0.25F, -0.4F, -0.75F, 0.5F, 0.55F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -2.65F, -4.25F, 0.5672F, 0.0F, 0.0F));

		bb_main.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(2, 0).addBox(-0.25F, -0.4F, -0.25F, 0.5F, 0.55F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.15F, -3.5F, 1.0036F, 0.0F, 0.0F));

		// Unlike the others, this piece is shifted 0.1 along X and is 1.25 wide. Before its tilt
		// of 0.1309 radians, about 7.5 degrees, its box spans Y -6.1 to -1.8 locally, reaching
		// from the bar's height down toward the curved pieces.
		bb_main.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(3, 1).addBox(-0.75F, -0.9F, -1.25F, 1.25F, 4.3F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -5.2F, -2.5F, 0.1309F, 0.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
