// Stand-in for Minecraft's ConstantFloat.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record class_5862(float value) implements class_5863 {
	public static final MapCodec<class_5862> CODEC = Codec.FLOAT.fieldOf("value").xmap(class_5862::new, class_5862::value);

	public static class_5862 method_33908(float value) {
		return new class_5862(value);
	}

	public float method_33920(class_5819 random) {
		return value;
	}

	public class_5864 method_33923() {
		return class_5864.field_29008;
	}

	public float method_33915() {
		return value;
	}

	public float method_33921() {
		return value;
	}
}
