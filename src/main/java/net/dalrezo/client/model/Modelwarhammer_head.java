/*
 * Builds and draws a static hammer-head model in one part, bb_main. The part holds a shaft, a
 * block at its top whose face toward negative Z carries four small corner studs, and a thin spike
 * above. One tilted child piece reaches toward positive Z. createBodyLayer describes it on a 16 by
 * 16 texture, the constructor takes bb_main from the baked root, and rendering it draws the child
 * along with it.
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

public class Modelwarhammer_head<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelwarhammer_head"), "main");
	public final ModelPart bb_main;

	public Modelwarhammer_head(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The four 0.75 studs sit at X -1.1 or 0.4 and Y -16 or -14.5. These are the corners of
		// the 2.25 square face whose left edge is at -1.1 and top at -16. All four share Z -3.5 to
		// -2.75, directly in front of that face.
		PartDefinition bb_main = partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(1, 0).addBox(-0.625F, -15.0F, -0.75F, 1.25F, 9.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(-1, -1).addBox(-0.85F, -15.75F, -1.5F, 1.75F, 1.75F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1, 0).addBox(-1.1F, -16.0F, -2.75F, 2.25F, 2.25F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(1, 1).addBox(-1.1F, -16.0F, -3.5F, 0.75F, 0.75F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(1, 1).addBox(0.4F, -16.0F, -3.5F, 0.75F, 0.75F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(1, 1).addBox(0.4F, -14.5F, -3.5F, 0.75F, 0.75F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(1, 1).addBox(-1.1F, -14.5F, -3.5F, 0.75F, 0.75F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(2, 1).addBox(-0.35F, -19.5F, -0.25F, 0.75F, 3.75F, 0.75F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		// The pivot is relative to bb_main, so it sits at Y 15 from the root. The box lies 5.75 to
		// 6.75 units above that pivot and runs 3.5 deep along positive Z. It is tilted by -0.1745
		// radians, about 10 degrees.
		bb_main.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(-1, -2).addBox(-0.5F, -6.75F, 0.0F, 1.25F, 1.0F, 3.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1F, -9.0F, 0.25F, -0.1745F, 0.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		// Drawing bb_main also draws cube_r1, since it was attached as a child in createBodyLayer.
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
