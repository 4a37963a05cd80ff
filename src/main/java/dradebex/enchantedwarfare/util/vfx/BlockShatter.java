package dradebex.enchantedwarfare.util.vfx;

import net.minecraft.*;

public class BlockShatter {
	// Breaking particles of the solid blocks under pos within radius, e.g. 13 for radius 2.
	public static void shatter(class_1937 world, class_243 pos, int radius) {
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				class_2338 blockPos = class_2338.method_49638(pos).method_10069(x, -1, z);
				if (x * x + z * z <= radius * radius && !world.method_8320(blockPos).method_26215())
					world.method_31595(blockPos, world.method_8320(blockPos));
			}
		}
	}
}
