// Stand-in host: a MultiBufferSource giving one recording VertexConsumer per RenderType (the stand-in's "drawing").
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

/**
 * Hands out one Recorder per RenderType, made on first request and kept in request order; rather
 * than drawing, each Recorder stores vertices, where addVertex starts one and the setters fill the
 * latest.
 */
public class RecordingBuffers implements MultiBufferSource {
	public final Map<RenderType, Recorder> buffers = new LinkedHashMap<>();

	@Override
	public VertexConsumer getBuffer(RenderType renderType) {
		return buffers.computeIfAbsent(renderType, k -> new Recorder());
	}

	public static class Vertex {
		public float x, y, z, u, v, nx, ny, nz;
		public int r, g, b, a, overlayU, overlayV, lightU, lightV;

		@Override
		public String toString() {
			return String.format(java.util.Locale.ROOT, "(%.4f, %.4f, %.4f) uv(%.4f, %.4f) n(%.2f, %.2f, %.2f)", x, y, z, u, v, nx, ny, nz);
		}
	}

	public static class Recorder implements VertexConsumer {
		public final List<Vertex> vertices = new ArrayList<>();

		private Vertex last() {
			return vertices.get(vertices.size() - 1);
		}

		@Override
		public VertexConsumer addVertex(float x, float y, float z) {
			Vertex v = new Vertex();
			v.x = x;
			v.y = y;
			v.z = z;
			vertices.add(v);
			return this;
		}

		@Override
		public VertexConsumer setColor(int red, int green, int blue, int alpha) {
			Vertex v = last();
			v.r = red;
			v.g = green;
			v.b = blue;
			v.a = alpha;
			return this;
		}

		@Override
		public VertexConsumer setUv(float u, float v) {
			last().u = u;
			last().v = v;
			return this;
		}

		@Override
		public VertexConsumer setUv1(int u, int v) {
			last().overlayU = u;
			last().overlayV = v;
			return this;
		}

		@Override
		public VertexConsumer setUv2(int u, int v) {
			last().lightU = u;
			last().lightV = v;
			return this;
		}

		@Override
		public VertexConsumer setNormal(float normalX, float normalY, float normalZ) {
			last().nx = normalX;
			last().ny = normalY;
			last().nz = normalZ;
			return this;
		}
	}
}
