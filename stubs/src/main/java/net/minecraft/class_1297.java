// Stand-in for Minecraft's Entity.
package net.minecraft;

public abstract class class_1297 {
	private final class_1937 level;

	/**
	 * Takes only the level, while Minecraft's Entity constructor also takes an entity type.
	 */
	protected class_1297(class_1937 level) {
		this.level = level;
	}

	public class_1937 method_37908() {
		return level;
	}

	public class_5455 method_56673() {
		return level.registryAccess;
	}
}
