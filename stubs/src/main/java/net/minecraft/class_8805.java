// Stand-in for Minecraft's ColorRGBA: a packed colour, written as `#` and hex digits.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public record class_8805(int comp_1971) {
	public static final Codec<class_8805> field_46234 = Codec.STRING.comapFlatMap(text -> {
		try {
			if (text.startsWith("#")) {
				return DataResult.success(new class_8805((int) Long.parseLong(text.substring(1), 16)));
			}
		} catch (NumberFormatException e) {
			// reported below
		}
		return DataResult.error("Not a colour: " + text);
	}, color -> String.format("#%08X", color.comp_1971));
}
