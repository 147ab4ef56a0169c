// Stand-in for Minecraft's UniformInt: samples in [min, max].
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record class_6019(int min, int max) implements class_6017 {
	public static final MapCodec<class_6019> CODEC = RecordCodecBuilder.<class_6019>mapCodec(instance -> instance.group(
			Codec.INT.fieldOf("min_inclusive").forGetter(class_6019::min),
			Codec.INT.fieldOf("max_inclusive").forGetter(class_6019::max)
	).apply(instance, class_6019::new)).validate(u -> u.max >= u.min ? DataResult.success(u) : DataResult.error("Max must be at least min: " + u));

	/**
	 * Unlike Minecraft's UniformInt.of, which throws when max is below min, this accepts any pair,
	 * so the codec's validate is the only check.
	 */
	public static class_6019 method_35017(int min, int max) {
		return new class_6019(min, max);
	}

	public int method_35008(class_5819 random) {
		return min + random.nextInt(max - min + 1);
	}

	public class_6018 method_35012() {
		return class_6018.field_29948;
	}

	public int method_35009() {
		return min;
	}

	public int method_35011() {
		return max;
	}
}
