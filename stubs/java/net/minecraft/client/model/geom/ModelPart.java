// Stand-in for Minecraft 1.21.1: ModelPart, baked cubes and child parts sent as quads to a VertexConsumer.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * Unlike Minecraft's ModelPart, this stub keeps no initial pose, no xScale, yScale or zScale and
 * no skipDraw flag, so there is no resetPose and every visible part draws its cubes.
 */
public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public void loadPose(PartPose pose) {
		x = pose.x;
		y = pose.y;
		z = pose.z;
		xRot = pose.xRot;
		yRot = pose.yRot;
		zRot = pose.zRot;
	}

	public ModelPart getChild(String name) {
		ModelPart part = children.get(name);
		if (part == null)
			throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
		render(poseStack, buffer, packedLight, packedOverlay, -1);
	}

	public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		if (!visible || cubes.isEmpty() && children.isEmpty())
			return;
		poseStack.pushPose();
		translateAndRotate(poseStack);
		for (Cube cube : cubes)
			cube.compile(poseStack.last(), buffer, packedLight, packedOverlay, color);
		for (ModelPart child : children.values())
			child.render(poseStack, buffer, packedLight, packedOverlay, color);
		poseStack.popPose();
	}

	/**
	 * Only translates and rotates; Minecraft's translateAndRotate also scales when a part's scale
	 * is not 1.
	 */
	public void translateAndRotate(PoseStack poseStack) {
		poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
		if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F)
			poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
	}

	public static class Cube {
		private final Polygon[] polygons = new Polygon[6];
		public final float minX, minY, minZ, maxX, maxY, maxZ;

		/**
		 * Always builds all six faces, unlike Minecraft's Cube, which takes a set of visible
		 * directions and builds a polygon only for each of those.
		 */
		public Cube(int texU, int texV, float originX, float originY, float originZ, float dimX, float dimY, float dimZ, float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
			minX = originX;
			minY = originY;
			minZ = originZ;
			maxX = originX + dimX;
			maxY = originY + dimY;
			maxZ = originZ + dimZ;
			float x1 = maxX + growX, y1 = maxY + growY, z1 = maxZ + growZ;
			float x0 = originX - growX, y0 = originY - growY, z0 = originZ - growZ;
			if (mirror) {
				float t = x1;
				x1 = x0;
				x0 = t;
			}
			Vertex v7 = new Vertex(x0, y0, z0, 0, 0), v0 = new Vertex(x1, y0, z0, 0, 8), v1 = new Vertex(x1, y1, z0, 8, 8), v2 = new Vertex(x0, y1, z0, 8, 0);
			Vertex v3 = new Vertex(x0, y0, z1, 0, 0), v4 = new Vertex(x1, y0, z1, 0, 8), v5 = new Vertex(x1, y1, z1, 8, 8), v6 = new Vertex(x0, y1, z1, 8, 0);
			float u0 = texU, u1 = texU + dimZ, u2 = texU + dimZ + dimX, u3 = texU + dimZ + dimX + dimX, u4 = texU + dimZ + dimX + dimZ, u5 = texU + dimZ + dimX + dimZ + dimX;
			float w0 = texV, w1 = texV + dimZ, w2 = texV + dimZ + dimY;
			polygons[0] = new Polygon(new Vertex[] { v4, v3, v7, v0 }, u1, w0, u2, w1, texWidth, texHeight, mirror, 0, -1, 0); // down
			polygons[1] = new Polygon(new Vertex[] { v1, v2, v6, v5 }, u2, w1, u3, w0, texWidth, texHeight, mirror, 0, 1, 0); // up
			polygons[2] = new Polygon(new Vertex[] { v7, v3, v6, v2 }, u0, w1, u1, w2, texWidth, texHeight, mirror, -1, 0, 0); // west
			polygons[3] = new Polygon(new Vertex[] { v0, v7, v2, v1 }, u1, w1, u2, w2, texWidth, texHeight, mirror, 0, 0, -1); // north
			polygons[4] = new Polygon(new Vertex[] { v4, v0, v1, v5 }, u2, w1, u4, w2, texWidth, texHeight, mirror, 1, 0, 0); // east
			polygons[5] = new Polygon(new Vertex[] { v3, v4, v5, v6 }, u4, w1, u5, w2, texWidth, texHeight, mirror, 0, 0, 1); // south
		}

		public void compile(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
			Matrix4f matrix = pose.pose();
			Vector3f scratch = new Vector3f();
			for (Polygon polygon : polygons) {
				Vector3f n = pose.transformNormal(polygon.normal, scratch);
				float nx = n.x(), ny = n.y(), nz = n.z();
				for (Vertex vertex : polygon.vertices) {
					Vector3f p = matrix.transformPosition(vertex.pos.x() / 16.0F, vertex.pos.y() / 16.0F, vertex.pos.z() / 16.0F, scratch);
					buffer.addVertex(p.x(), p.y(), p.z(), color, vertex.u, vertex.v, packedOverlay, packedLight, nx, ny, nz);
				}
			}
		}
	}

	static class Polygon {
		final Vertex[] vertices;
		final Vector3f normal;

		Polygon(Vertex[] vertices, float u1, float v1, float u2, float v2, float texWidth, float texHeight, boolean mirror, float nx, float ny, float nz) {
			this.vertices = vertices;
			vertices[0] = vertices[0].remap(u2 / texWidth, v1 / texHeight);
			vertices[1] = vertices[1].remap(u1 / texWidth, v1 / texHeight);
			vertices[2] = vertices[2].remap(u1 / texWidth, v2 / texHeight);
			vertices[3] = vertices[3].remap(u2 / texWidth, v2 / texHeight);
			if (mirror)
				for (int i = 0; i < vertices.length / 2; i++) {
					Vertex t = vertices[i];
					vertices[i] = vertices[vertices.length - 1 - i];
					vertices[vertices.length - 1 - i] = t;
				}
			normal = new Vector3f(mirror ? -nx : nx, ny, nz);
		}
	}

	static class Vertex {
		final Vector3f pos;
		final float u, v;

		Vertex(float x, float y, float z, float u, float v) {
			this(new Vector3f(x, y, z), u, v);
		}

		Vertex(Vector3f pos, float u, float v) {
			this.pos = pos;
			this.u = u;
			this.v = v;
		}

		Vertex remap(float u, float v) {
			return new Vertex(pos, u, v);
		}
	}
}
