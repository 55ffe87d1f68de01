// Stand-in for Minecraft: a source of random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		Random random = new Random();
		return new RandomSource() {
			public double nextDouble() {
				return random.nextDouble();
			}

			public int nextInt(int bound) {
				return random.nextInt(bound);
			}

			public float nextFloat() {
				return random.nextFloat();
			}
		};
	}

	double nextDouble();

	int nextInt(int bound);

	float nextFloat();
}
