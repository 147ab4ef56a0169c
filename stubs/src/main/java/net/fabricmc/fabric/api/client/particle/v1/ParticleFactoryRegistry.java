// Stand-in for Fabric API's ParticleFactoryRegistry: the provider of each particle type.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry {
	private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
	private final Map<class_2396<?>, class_707<?>> providers = new HashMap<>();

	public static ParticleFactoryRegistry getInstance() {
		return INSTANCE;
	}

	public <T extends class_2394> void register(class_2396<T> type, class_707<T> provider) {
		providers.put(type, provider);
	}

	/**
	 * The provider registered for the type, or null.
	 */
	@SuppressWarnings("unchecked")
	public class_707<class_2394> get(class_2396<?> type) {
		return (class_707<class_2394>) providers.get(type);
	}
}
