// Stand-in for Minecraft's RandomSource: a seeded source of random numbers.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
	public class_5819(long seed) {
		super(seed);
	}
}
