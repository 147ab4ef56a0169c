// Stand-in for Minecraft's PreparableReloadListener.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public interface class_3302 {
	CompletableFuture<Void> method_25931(class_4045 barrier, class_3300 resourceManager, Executor preparationExecutor, Executor reloadExecutor);

	/**
	 * Waits until every listener has prepared, then hands the prepared value on.
	 */
	interface class_4045 {
		CompletableFuture<Object> method_18352(Object prepared);
	}
}
