// Stand-in for Minecraft's RegistryOps: another format's ops; nothing here reads the registry access.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.List;
import java.util.Map;

public class class_6903<T> implements DynamicOps<T> {
	private final DynamicOps<T> delegate;

	private class_6903(DynamicOps<T> delegate) {
		this.delegate = delegate;
	}

	/**
	 * The lookup argument is ignored in this stub, unlike Minecraft's RegistryOps, which keeps it
	 * so that registry-aware codecs can resolve registry entries while encoding or decoding.
	 */
	public static <T> class_6903<T> method_46632(DynamicOps<T> delegate, class_7225.class_7874 lookup) {
		return new class_6903<>(delegate);
	}

	public T createNumeric(Number value) {
		return delegate.createNumeric(value);
	}

	public T createString(String value) {
		return delegate.createString(value);
	}

	public T createList(List<T> values) {
		return delegate.createList(values);
	}

	public T createMap(Map<String, T> values) {
		return delegate.createMap(values);
	}

	public DataResult<Number> getNumberValue(T input) {
		return delegate.getNumberValue(input);
	}

	public DataResult<String> getStringValue(T input) {
		return delegate.getStringValue(input);
	}

	public DataResult<List<T>> getList(T input) {
		return delegate.getList(input);
	}

	public DataResult<Map<String, T>> getMap(T input) {
		return delegate.getMap(input);
	}
}
