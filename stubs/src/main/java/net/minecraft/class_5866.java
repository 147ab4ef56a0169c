// Stand-in for Minecraft's UniformFloat: samples in [min, max).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record class_5866(float min, float max) implements class_5863 {
	public static final MapCodec<class_5866> CODEC = RecordCodecBuilder.<class_5866>mapCodec(instance -> instance.group(
			Codec.FLOAT.fieldOf("min_inclusive").forGetter(class_5866::min),
			Codec.FLOAT.fieldOf("max_exclusive").forGetter(class_5866::max)
	).apply(instance, class_5866::new)).validate(u -> u.max > u.min ? DataResult.success(u) : DataResult.error("Max must be larger than min: " + u));

	/**
	 * Unlike Minecraft's UniformFloat.of, which throws unless max exceeds min, this accepts any
	 * pair, so the codec's validate is the only check.
	 */
	public static class_5866 method_33934(float min, float max) {
		return new class_5866(min, max);
	}

	public float method_33920(class_5819 random) {
		return min + random.nextFloat() * (max - min);
	}

	public class_5864 method_33923() {
		return class_5864.field_29009;
	}

	public float method_33915() {
		return min;
	}

	public float method_33921() {
		return max;
	}
}
