// Stand-in for Minecraft's ParticleEngine: the sprite sets by particle id, and the living particles.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 implements class_3302 {
	private final Map<class_2960, class_702.class_4090> field_18300 = new HashMap<>();
	public final List<class_703> particles = new ArrayList<>();

	/**
	 * Only these two ids get sprite sets in this stub, where Minecraft's ParticleEngine registers
	 * one for every vanilla particle type with sprites; descriptions for any other id are skipped.
	 */
	public class_702() {
		// The vanilla particle types the mod falls back to.
		field_18300.put(class_2960.method_60656("effect"), new class_4090());
		field_18300.put(class_2960.method_60656("campfire_cosy_smoke"), new class_4090());
	}

	/**
	 * Reads the description of every particle with a sprite set, then binds each set to its textures.
	 */
	@Override
	public CompletableFuture<Void> method_25931(class_3302.class_4045 barrier, class_3300 resourceManager, Executor preparationExecutor, Executor reloadExecutor) {
		// In this stub the descriptions are read on the calling thread and both executors are
		// ignored, unlike Minecraft, which prepares them on the preparation executor.
		Map<class_2960, List<class_2960>> textures = new HashMap<>();
		resourceManager.particleDescriptions().forEach((id, resource) -> method_18836(id, resource).ifPresent(list -> textures.put(id, list)));
		return barrier.method_18352(textures).thenRun(() -> textures.forEach((id, list) -> field_18300.get(id).method_18838(list.stream().map(class_1058::new).toList())));
	}

	private Optional<List<class_2960>> method_18836(class_2960 id, class_3298 resource) {
		if (!field_18300.containsKey(id)) {
			return Optional.empty();
		}
		try (Reader reader = Files.newBufferedReader(resource.path())) {
			List<class_2960> textures = new ArrayList<>();
			for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
				textures.add(class_2960.read(texture.getAsString()).getOrThrow());
			}
			return Optional.of(textures);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Creates a particle through the provider registered for the options' type, and keeps it.
	 */
	public void createParticle(class_2394 options, class_638 level, double x, double y, double z, double xd, double yd, double zd) {
		class_707<class_2394> provider = ParticleFactoryRegistry.getInstance().get(options.method_10295());
		class_703 particle = provider == null ? null : provider.method_3090(options, level, x, y, z, xd, yd, zd);
		if (particle != null) {
			particles.add(particle);
		}
	}

	public void tick() {
		particles.forEach(class_703::method_3070);
		particles.removeIf(particle -> particle.removed);
	}

	public static class class_4090 implements class_4002 {
		private List<class_1058> field_18303 = List.of();

		@Override
		public class_1058 method_18138(int age, int lifetime) {
			return field_18303.get(age * (field_18303.size() - 1) / lifetime);
		}

		@Override
		public class_1058 method_18139(class_5819 random) {
			return field_18303.get(random.nextInt(field_18303.size()));
		}

		public void method_18838(List<class_1058> sprites) {
			field_18303 = List.copyOf(sprites);
		}
	}
}
