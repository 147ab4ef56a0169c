// Stand-in for Minecraft's Registry: values by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<V> {
	private final Map<class_2960, V> values = new HashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		// A repeated id silently replaces the old value here, while Minecraft's registries throw
		// on a duplicate key.
		registry.values.put(id, value);
		return value;
	}

	public V get(class_2960 id) {
		return values.get(id);
	}
}
