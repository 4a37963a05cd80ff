package dradebex.enchantedwarfare.util.data;

import net.minecraft.class_1657;

// Client ticks since the player's current attack started.
public class SwingData {
	public static int getSwing(class_1657 player) {
		return ((IEntityDataSaver) player).getPersistentData().method_10550("swing");
	}

	public static void setSwing(class_1657 player, int swing) {
		((IEntityDataSaver) player).getPersistentData().method_10569("swing", swing);
	}
}
