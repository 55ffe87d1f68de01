/*
 * Builds and draws a static one-part model. createBodyLayer describes ten boxes in a part named
 * bb_main on a 16 by 16 texture. The baked root of that definition is passed to the constructor,
 * which keeps bb_main, and renderToBuffer draws that part. The boxes form a square grip under a
 * wider collar, two long arms along Z, and a rectangular loop of four bars around the grip.
 * setupAnim does nothing, so the part keeps its built pose on every frame.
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

public class Modelgreatsword_handle<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("grafted_weaponry", "modelgreatsword_handle"), "main");
	public final ModelPart bb_main;

	public Modelgreatsword_handle(ModelPart root) {
		// The name must match the one given in createBodyLayer, or the child lookup fails.
		this.bb_main = root.getChild("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The part's pivot sits 24 units down, and model Y grows downward, so negative box Y
		// values rise above it. For example, the grip spans Y -6 to -1 locally, which is 18 to 23
		// from the root. The returned PartDefinition is not kept because no children hang off this
		// part.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(1, 0).addBox(-0.75F, -6.0F, -0.75F, 1.5F, 5.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(0, -1).addBox(-1.25F, -6.4F, -1.25F, 2.5F, 0.8F, 2.5F, new CubeDeformation(0.0F))
		.texOffs(-5, -7).addBox(-0.5F, -6.4F, -9.75F, 1.0F, 0.8F, 8.5F, new CubeDeformation(0.0F))
		.texOffs(-5, -7).addBox(-0.5F, -6.4F, 1.25F, 1.0F, 0.8F, 8.5F, new CubeDeformation(0.0F))
		.texOffs(3, 1).addBox(0.5F, -6.4F, 2.25F, 4.0F, 0.8F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(3, 1).addBox(0.5F, -6.4F, -3.25F, 4.0F, 0.8F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(2, -3).addBox(3.5F, -6.4F, -2.25F, 1.0F, 0.8F, 4.5F, new CubeDeformation(0.0F))
		.texOffs(3, 1).addBox(-4.5F, -6.4F, 2.25F, 4.0F, 0.8F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(3, 1).addBox(-4.5F, -6.4F, -3.25F, 4.0F, 0.8F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(2, -3).addBox(-4.5F, -6.4F, -2.25F, 1.0F, 0.8F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	/**
	 * The empty body leaves every box where createBodyLayer put it, whatever entity state is
	 * passed in.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
