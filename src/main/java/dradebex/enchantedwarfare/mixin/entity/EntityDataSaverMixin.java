/*
 * Gives every class_1297 its own class_2487, created with the entity and reached by casting to
 * IEntityDataSaver, where SwingData and AttackTypeData keep their values.
 */
package dradebex.enchantedwarfare.mixin.entity;

import dradebex.enchantedwarfare.util.data.IEntityDataSaver;

import net.minecraft.class_1297;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1297.class)
public class EntityDataSaverMixin implements IEntityDataSaver {
	@Unique
	private class_2487 persistentData = new class_2487();

	@Override
	public class_2487 getPersistentData() {
		return persistentData;
	}
}
