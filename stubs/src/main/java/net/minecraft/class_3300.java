// Stand-in for Minecraft's ResourceManager: resource pack folders, the later one winning.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class class_3300 {
	private final List<Path> packs;

	public class_3300(List<Path> packs) {
		this.packs = packs;
	}

	/**
	 * Every assets/<namespace>/particles/<name>.json, by the id namespace:name.
	 */
	public Map<class_2960, class_3298> particleDescriptions() {
		Map<class_2960, class_3298> found = new HashMap<>();
		for (Path pack : packs) {
			Path assets = pack.resolve("assets");
			if (!Files.isDirectory(assets)) {
				continue;
			}
			// Only JSON files directly inside a particles folder of a folder pack are found;
			// Minecraft also reads nested folders and zipped packs.
			try (Stream<Path> files = Files.find(assets, 3, (file, attributes) -> file.getNameCount() - assets.getNameCount() == 3
					&& file.getParent().getFileName().toString().equals("particles") && file.toString().endsWith(".json"))) {
				files.forEach(file -> {
					String name = file.getFileName().toString();
					found.put(class_2960.method_60655(file.getParent().getParent().getFileName().toString(), name.substring(0, name.length() - 5)), new class_3298(file));
				});
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return found;
	}
}
