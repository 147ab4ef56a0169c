// Stand-in for Fabric Loader: set as the JVM's system class loader, it defines the game, Fabric API and
// the mod (with its tests and example) itself, through Mixin's transformer, applies the mixin configs
// that each fabric.mod.json names, and calls the mods' entrypoints.
package net.fabricmc.loader.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class StandInClassLoader extends URLClassLoader {
	private static final String[] OWN = {"net.minecraft.", "net.fabricmc.fabric.", "com.galsarel."};
	private static boolean started;
	private IMixinTransformer transformer;

	static {
		ClassLoader.registerAsParallelCapable();
	}

	public StandInClassLoader(ClassLoader parent) {
		super(new URL[0], parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		boolean own = false;
		for (String prefix : OWN) {
			own |= name.startsWith(prefix);
		}
		if (!own) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes;
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					if (in == null) {
						throw new ClassNotFoundException(name);
					}
					bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}

	/**
	 * Boots Mixin on the first class it transforms: booting while the JVM sets up its class loader fails.
	 */
	private synchronized IMixinTransformer transformer() {
		if (transformer == null) {
			MixinBootstrap.init();
			for (JsonObject mod : mods()) {
				if (mod.has("mixins")) {
					// Each entry must be a plain config name, since getAsString fails on an
					// object; Fabric Loader also accepts an object that gives the config and an
					// environment.
					mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
				}
			}
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			transformer = StandInMixinService.transformerFactory.createTransformer();
			MixinExtrasBootstrap.init();
			StandInMixinService.phaseSetter.accept(MixinEnvironment.Phase.DEFAULT);
		}
		return transformer;
	}

	/**
	 * Lets a -javaagent be added to the class path.
	 */
	void appendToClassPathForInstrumentation(String path) throws IOException {
		addURL(Path.of(path).toUri().toURL());
	}

	/**
	 * Every fabric.mod.json on the class path.
	 */
	static List<JsonObject> mods() {
		List<JsonObject> mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
				try (InputStream in = url.openStream()) {
					mods.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return mods;
	}

	/**
	 * Calls every `main` entrypoint, then every `client` one, once.
	 */
	public static synchronized void runEntrypoints() {
		if (started) {
			return;
		}
		started = true;
		for (Object entrypoint : entrypoints("main")) {
			((ModInitializer) entrypoint).onInitialize();
		}
		for (Object entrypoint : entrypoints("client")) {
			((ClientModInitializer) entrypoint).onInitializeClient();
		}
	}

	private static List<Object> entrypoints(String kind) {
		List<Object> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods()) {
			JsonObject all = mod.getAsJsonObject("entrypoints");
			JsonArray names = all == null ? null : all.getAsJsonArray(kind);
			for (JsonElement name : names == null ? new JsonArray() : names) {
				try {
					// Only a plain class name with a no-argument constructor works here; Fabric
					// Loader also accepts Class::member references and objects that name a
					// language adapter.
					entrypoints.add(Class.forName(name.getAsString(), true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot create entrypoint " + name, e);
				}
			}
		}
		return entrypoints;
	}
}
