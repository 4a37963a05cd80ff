/*
 * Gets the item of the player's method_6047 stack, for WeaponRegistry.getType to map.
 */
package dradebex.enchantedwarfare.util.logic.attack;

import net.minecraft.class_1657;
import net.minecraft.class_1792;

public class AttackHelper {
	public static class_1792 getHeldItem(class_1657 player) {
		return player.method_6047().method_7909();
	}
}
