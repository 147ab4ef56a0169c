// Stand-in for Fabric Loader's Environment: marks what exists on one side only. The stand-in is a
// client, so nothing is stripped.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
