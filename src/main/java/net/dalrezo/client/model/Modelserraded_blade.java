/*
 * Builds and draws a flat blade model. createBodyLayer defines one part, bb_main, holding a long
 * thin slab and a column of small teeth along its negative-Z edge. Three child parts tilted about
 * X continue the blade past its top. The constructor keeps only bb_main from the baked root, and
 * rendering it also draws the three children, each under its parent's transform. setupAnim is
 * empty, so nothing moves.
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

public class Modelserraded_blade<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelserraded_blade"), "main");
	public final ModelPart bb_main;

	public Modelserraded_blade(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The teeth repeat every 2 units. Each is 1.35 tall and starts at Y -8.1, -10.1 and so on
		// up to -18.1, leaving 0.65 of slab between neighbours. They sit at Z -1.5 to -0.75, just
		// in front of the slab's face at -0.75.
		PartDefinition bb_main = partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(1, 0).addBox(-0.4F, -18.0F, -0.75F, 0.8F, 12.0F, 1.75F, new CubeDeformation(0.0F))
		.texOffs(2, 1).addBox(-0.3F, -8.1F, -1.5F, 0.6F, 1.35F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(2, 1).addBox(-0.3F, -10.1F, -1.5F, 0.6F, 1.35F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(2, 1).addBox(-0.3F, -12.1F, -1.5F, 0.6F, 1.35F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(2, 1).addBox(-0.3F, -14.1F, -1.5F, 0.6F, 1.35F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(2, 1).addBox(-0.3F, -16.1F, -1.5F, 0.6F, 1.35F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(2, 1).addBox(-0.3F, -18.1F, -1.5F, 0.6F, 1.35F, 0.75F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		// Child offsets are relative to bb_main and also serve as the rotation pivot. This tooth
		// therefore pivots at Y -19.5 locally, 4.5 from the root, and tilts by -0.3054 radians,
		// about -17.5 degrees.
		bb_main.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(2, 1).addBox(-0.2F, -2.1F, 0.25F, 0.4F, 1.35F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -19.5F, -1.0F, -0.3054F, 0.0F, 0.0F));

		bb_main.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(2, 1).addBox(-0.2F, -2.1F, 0.25F, 0.4F, 1.35F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -18.0F, -1.75F, -0.3054F, 0.0F, 0.0F));

		// This piece keeps the slab's depth of 1.75 and rises 3 units from its pivot at Y -17.75.
		// With the same tilt as the two teeth above, it carries the blade's tip along that angle.
		bb_main.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(1, 0).addBox(-0.3F, -3.0F, -0.75F, 0.6F, 3.0F, 1.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -17.75F, 0.0F, -0.3054F, 0.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		// Rendering bb_main also draws cube_r1 to cube_r3, because they were added as its
		// children.
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
