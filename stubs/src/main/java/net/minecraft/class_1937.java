// Stand-in for Minecraft's Level: a seeded random source and the registry access.
package net.minecraft;

public abstract class class_1937 implements class_1936 {
	private final class_5819 random;
	final class_5455 registryAccess = new class_5455() {
	};

	protected class_1937(long seed) {
		this.random = new class_5819(seed);
	}

	public class_5819 method_8409() {
		return random;
	}

	public abstract void method_17452(class_2394 options, boolean force, double x, double y, double z, double xd, double yd, double zd);
}
