// Stand-in for Minecraft: PoseStack, a stack of model (Matrix4f) and normal (Matrix3f) transforms on joml.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class PoseStack {
	private final Deque<Pose> poseStack = new ArrayDeque<>();

	public PoseStack() {
		poseStack.addLast(new Pose(new Matrix4f(), new Matrix3f()));
	}

	public void translate(double x, double y, double z) {
		translate((float) x, (float) y, (float) z);
	}

	public void translate(float x, float y, float z) {
		poseStack.getLast().pose.translate(x, y, z);
	}

	public void scale(float x, float y, float z) {
		Pose last = poseStack.getLast();
		last.pose.scale(x, y, z);
		if (Math.abs(x) == Math.abs(y) && Math.abs(y) == Math.abs(z)) {
			if (x < 0.0F || y < 0.0F || z < 0.0F)
				last.normal.scale(Math.signum(x), Math.signum(y), Math.signum(z));
		} else {
			last.normal.scale(1.0F / x, 1.0F / y, 1.0F / z);
			last.trustedNormals = false;
		}
	}

	public void mulPose(Quaternionf quaternion) {
		Pose last = poseStack.getLast();
		last.pose.rotate(quaternion);
		last.normal.rotate(quaternion);
	}

	public void pushPose() {
		Pose last = poseStack.getLast();
		Pose copy = new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal));
		copy.trustedNormals = last.trustedNormals;
		poseStack.addLast(copy);
	}

	public void popPose() {
		poseStack.removeLast();
	}

	public Pose last() {
		return poseStack.getLast();
	}

	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;
		boolean trustedNormals = true;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f pose() {
			return pose;
		}

		public Matrix3f normal() {
			return normal;
		}

		public Vector3f transformNormal(Vector3f normal, Vector3f destination) {
			Vector3f v = this.normal.transform(normal.x, normal.y, normal.z, destination);
			return trustedNormals ? v : v.normalize();
		}
	}
}
