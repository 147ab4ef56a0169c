// Stand-in for Minecraft's TextureSheetParticle: a particle drawn as one sprite of a sprite set.
package net.minecraft;

import java.util.Locale;

public abstract class class_4003 extends class_703 {
	protected class_1058 sprite;
	protected float quadSize;

	protected class_4003(class_638 level, double x, double y, double z) {
		super(level, x, y, z);
		this.quadSize = 0.1F * (level.method_8409().nextFloat() * 0.5F + 0.5F) * 2.0F;
	}

	public class_703 method_3087(float scale) {
		quadSize *= scale;
		return this;
	}

	public void method_18140(class_4002 set) {
		sprite = set.method_18139(level.method_8409());
	}

	public void method_18142(class_4002 set) {
		if (!removed) {
			sprite = set.method_18138(field_3866, field_3847);
		}
	}

	/**
	 * What would be drawn of the particle this frame.
	 */
	@Override
	public String toString() {
		return String.format(Locale.ROOT, "pos=%.3f,%.3f,%.3f age=%d/%d sprite=%s color=%.3f,%.3f,%.3f,%.3f size=%.3f light=%d type=%s ground=%b",
				field_3874, field_3854, field_3871, field_3866, field_3847, sprite, field_3861, field_3842, field_3859, field_3841, quadSize, method_3068(1.0F), method_18122(), field_3845);
	}
}
