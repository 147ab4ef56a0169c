// Stand-in for Minecraft's ClientLevel: its particles go to the client's particle engine.
package net.minecraft;

public class class_638 extends class_1937 {
	private final class_702 particleEngine;

	public class_638(class_702 particleEngine, long seed) {
		super(seed);
		this.particleEngine = particleEngine;
	}

	@Override
	public void method_17452(class_2394 options, boolean force, double x, double y, double z, double xd, double yd, double zd) {
		particleEngine.createParticle(options, this, x, y, z, xd, yd, zd);
	}
}
