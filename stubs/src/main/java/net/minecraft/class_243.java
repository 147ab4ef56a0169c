// Stand-in for Minecraft's Vec3.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

public class class_243 {
	public static final class_9139<ByteBuf, class_243> field_52694 = class_9139.of(buf -> new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()), (buf, v) -> {
		buf.writeDouble(v.field_1352);
		buf.writeDouble(v.field_1351);
		buf.writeDouble(v.field_1350);
	});

	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	@Override
	public boolean equals(Object o) {
		// Uses ==, so 0.0 equals -0.0 and NaN never equals itself, unlike Vec3's Double.compare.
		return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
	}

	@Override
	public int hashCode() {
		return Objects.hash(field_1352, field_1351, field_1350);
	}
}
