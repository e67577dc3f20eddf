// Fabric API replacement.
package net.fabricmc.fabric.api.registry;

import java.util.ArrayList;
import net.minecraft.class_1845;

public interface FabricBrewingRecipeRegistryBuilder {
	Event BUILD = new Event();

	void build(class_1845.class_9665 builder);

	/**
	 * Registration only appends; Fabric's events also support ordered phases.
	 */
	final class Event extends ArrayList<FabricBrewingRecipeRegistryBuilder> {
		public void register(FabricBrewingRecipeRegistryBuilder callback) {
			add(callback);
		}
	}
}
