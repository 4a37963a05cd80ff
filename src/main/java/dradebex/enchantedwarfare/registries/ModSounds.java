/*
 * Registers the enchantedwarfare:swoosh sound at startup and keeps it in SWOOSH, which stays null
 * until registerSounds runs.
 */
package dradebex.enchantedwarfare.registries;

import net.minecraft.*;

public class ModSounds {
	public static class_3414 SWOOSH;

	public static void registerSounds() {
		class_2960 id = new class_2960("enchantedwarfare", "swoosh");
		SWOOSH = class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
	}
}
