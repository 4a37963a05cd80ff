package dradebex.enchantedwarfare;

import net.fabricmc.api.ClientModInitializer;

public class EnchantedWarfareClient implements ClientModInitializer {
	// Client ticks still to skip after a crit.
	public static int freezeFrames;

	@Override
	public void onInitializeClient() {
	}
}
