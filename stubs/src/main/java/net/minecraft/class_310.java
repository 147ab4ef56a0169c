// Stand-in for Minecraft's client (Mojang name Minecraft): starts the mods, then holds the particle
// engine, a level with ground below y = 0 and no light, the player in it, and the resource packs.
package net.minecraft;

import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.standin.StandInClassLoader;

public class class_310 {
	private static class_310 instance;
	public final class_702 field_1713 = new class_702();
	public final class_638 level = new class_638(field_1713, 0L);
	public final class_746 player = new class_746(level);
	/**
	 * The stand-in vanilla pack, then the packs handed to the client.
	 */
	public final List<Path> packs = new ArrayList<>();

	private class_310(Path... packs) {
		try {
			this.packs.add(Path.of(class_310.class.getResource("/vanilla").toURI()));
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		this.packs.addAll(List.of(packs));
	}

	/**
	 * Starts a new client: the mods' entrypoints run with the first one, and the resources load.
	 */
	public static class_310 start(Path... packs) {
		StandInClassLoader.runEntrypoints();
		instance = new class_310(packs);
		instance.reload();
		return instance;
	}

	public static class_310 method_1551() {
		return instance;
	}

	/**
	 * The block atlas: a placeholder sprite named by the requested id.
	 */
	public Function<class_2960, class_1058> method_1549(class_2960 atlas) {
		return class_1058::new;
	}

	public void reload() {
		field_1713.method_25931(CompletableFuture::completedFuture, new class_3300(packs), Runnable::run, Runnable::run).join();
	}

	public void tick() {
		field_1713.tick();
	}

	/**
	 * A payload from the server: its type id, then the bytes of the codec registered for that id.
	 */
	public void receive(class_9129 buf) {
		ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().decode(buf), player);
	}
}
