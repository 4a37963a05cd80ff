/*
 * Mixin-generated getter for the player's inventory field; callers cast a player to this interface
 * to read it.
 */
package dradebex.enchantedwarfare.mixin.player;

import net.minecraft.class_1657;
import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1657.class)
public interface PlayerEntityAccessor {
    @Accessor
    class_1661 getInventory();
}
