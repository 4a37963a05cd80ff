package dradebex.enchantedwarfare.util.data;

import net.minecraft.class_1297;

// The name of the entity's current attack, e.g. "sword_strong"; "" when none.
public class AttackTypeData {
	public static String getType(IEntityDataSaver entity) {
		return entity.getPersistentData().method_10558("attack_type");
	}

	public static String getType(class_1297 entity) {
		return getType((IEntityDataSaver) entity);
	}

	public static void setType(IEntityDataSaver entity, String type) {
		entity.getPersistentData().method_10582("attack_type", type);
	}
}
