/*
 * Cast target for entities that carry the mod's class_2487 data.
 */
package dradebex.enchantedwarfare.util.data;

import net.minecraft.class_2487;

public interface IEntityDataSaver {
	class_2487 getPersistentData();
}
