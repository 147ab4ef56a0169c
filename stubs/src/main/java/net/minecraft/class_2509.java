// Stand-in for Minecraft's NbtOps. NBT has no boolean: booleans are bytes.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.ByteBinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.DoubleBinaryTag;
import net.kyori.adventure.nbt.FloatBinaryTag;
import net.kyori.adventure.nbt.IntBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.NumberBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;

public class class_2509 implements DynamicOps<class_2520> {
	public static final class_2509 field_11560 = new class_2509();

	public class_2520 createNumeric(Number value) {
		return new class_2520(value instanceof Byte b ? ByteBinaryTag.byteBinaryTag(b)
				: value instanceof Integer i ? IntBinaryTag.intBinaryTag(i)
				: value instanceof Float f ? FloatBinaryTag.floatBinaryTag(f)
				: DoubleBinaryTag.doubleBinaryTag(value.doubleValue()));
	}

	public class_2520 createString(String value) {
		return new class_2520(StringBinaryTag.stringBinaryTag(value));
	}

	public class_2520 createList(List<class_2520> values) {
		// Always builds a list tag, while NbtOps turns all-byte, all-int or all-long lists into
		// array tags.
		return new class_2520(ListBinaryTag.from(values.stream().map(t -> t.tag).toList()));
	}

	public class_2520 createMap(Map<String, class_2520> values) {
		CompoundBinaryTag.Builder builder = CompoundBinaryTag.builder();
		values.forEach((key, value) -> builder.put(key, value.tag));
		return new class_2487(builder.build());
	}

	public DataResult<Number> getNumberValue(class_2520 input) {
		// Every number comes back as a Double, while NbtOps returns the tag's own type, such as
		// Integer for an int tag.
		return input.tag instanceof NumberBinaryTag n ? DataResult.success(n.doubleValue()) : DataResult.error("Not a number: " + input);
	}

	public DataResult<String> getStringValue(class_2520 input) {
		return input.tag instanceof StringBinaryTag s ? DataResult.success(s.value()) : DataResult.error("Not a string: " + input);
	}

	public DataResult<List<class_2520>> getList(class_2520 input) {
		return input.tag instanceof ListBinaryTag list ? DataResult.success(list.stream().map(class_2520::new).toList()) : DataResult.error("Not a list: " + input);
	}

	public DataResult<Map<String, class_2520>> getMap(class_2520 input) {
		if (!(input.tag instanceof CompoundBinaryTag compound)) {
			return DataResult.error("Not a map: " + input);
		}
		Map<String, class_2520> map = new LinkedHashMap<>();
		for (String key : compound.keySet()) {
			BinaryTag value = compound.get(key);
			map.put(key, value instanceof CompoundBinaryTag c ? new class_2487(c) : new class_2520(value));
		}
		return DataResult.success(map);
	}
}
