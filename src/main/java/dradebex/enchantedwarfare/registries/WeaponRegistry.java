package dradebex.enchantedwarfare.registries;

import dradebex.enchantedwarfare.util.logic.attack.type.DefaultedAttackType;

import java.util.*;

import net.minecraft.*;

public class WeaponRegistry {
	private static final Map<Class<?>, DefaultedAttackType> TYPES = new HashMap<>();

	public static void registerTypes() {
		TYPES.put(class_1829.class, new DefaultedAttackType("sword", false));
		TYPES.put(class_1743.class, new DefaultedAttackType("axe", true));
	}

	// By the item's class; any other item, the empty hand too, gets the default type.
	public static DefaultedAttackType getType(class_1792 item) {
		return TYPES.getOrDefault(item.getClass(), new DefaultedAttackType("default", false));
	}
}
