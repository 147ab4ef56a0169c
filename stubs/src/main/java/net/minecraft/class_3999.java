// Stand-in for Minecraft's ParticleRenderType.
package net.minecraft;

/**
 * Defines only two of Minecraft's particle render types.
 */
public record class_3999(String name) {
	public static final class_3999 field_17827 = new class_3999("TERRAIN_SHEET");
	public static final class_3999 field_17829 = new class_3999("PARTICLE_SHEET_OPAQUE");

	@Override
	public String toString() {
		return name;
	}
}
