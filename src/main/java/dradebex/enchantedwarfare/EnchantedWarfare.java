/*
 * Starts the mod: reads or writes its JSON config, registers the swoosh sound, then maps the sword
 * and axe item classes to attack types.
 */
package dradebex.enchantedwarfare;

import dradebex.enchantedwarfare.configs.WarfareConfigs;
import dradebex.enchantedwarfare.registries.ModSounds;
import dradebex.enchantedwarfare.registries.WeaponRegistry;

import net.fabricmc.api.ModInitializer;

public class EnchantedWarfare implements ModInitializer {
	@Override
	public void onInitialize() {
		WarfareConfigs.load();
		ModSounds.registerSounds();
		WeaponRegistry.registerTypes();
	}
}
