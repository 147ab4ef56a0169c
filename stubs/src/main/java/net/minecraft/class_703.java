// Stand-in for Minecraft's Particle: position, motion, colour, age and lifetime of one particle.
package net.minecraft;

public abstract class class_703 {
	protected final class_638 level;
	protected double field_3874;
	protected double field_3854;
	protected double field_3871;
	protected double field_3858;
	protected double field_3838;
	protected double field_3856;
	protected double field_3852;
	protected double field_3869;
	protected double field_3850;
	protected float field_3861 = 1.0F;
	protected float field_3842 = 1.0F;
	protected float field_3859 = 1.0F;
	protected float field_3841 = 1.0F;
	protected float field_28786 = 0.98F;
	protected float field_3844;
	protected int field_3866;
	protected int field_3847;
	protected boolean field_3845;
	boolean removed;

	protected class_703(class_638 level, double x, double y, double z) {
		this.level = level;
		this.field_3874 = this.field_3858 = x;
		this.field_3854 = this.field_3838 = y;
		this.field_3871 = this.field_3856 = z;
		this.field_3847 = (int) (4.0F / (level.method_8409().nextFloat() * 0.9F + 0.1F));
	}

	public void method_3070() {
		if (field_3866++ >= field_3847) {
			method_3085();
		}
	}

	/**
	 * The stand-in level is solid below y = 0 alone: a move down across it stops there, on the ground.
	 */
	public void method_3069(double dx, double dy, double dz) {
		double y = field_3854 + dy;
		field_3845 = dy < 0 && y < 0 && field_3854 >= 0;
		field_3874 += dx;
		field_3854 = field_3845 ? 0 : y;
		field_3871 += dz;
	}

	public void method_3085() {
		removed = true;
	}

	public void method_3077(int lifetime) {
		field_3847 = lifetime;
	}

	/**
	 * The light at the particle's block: the stand-in level has no light anywhere.
	 */
	protected int method_3068(float tickDelta) {
		return 0;
	}

	/**
	 * There is no renderer here.
	 */
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
	}

	public abstract class_3999 method_18122();
}
