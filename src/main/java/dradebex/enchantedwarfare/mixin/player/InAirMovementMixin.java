/*
 * Gives players extra horizontal air control during jumping and in-air attacks. At the head of
 * each living entity's travel call, it keeps only players. It looks up the held item's attack type
 * in WeaponRegistry and compares that type's jumping and in-air names with the type name stored in
 * the player's entity data. When either name matches and method_24828() is false, it rotates the
 * movement input into world space by yaw, scales it, adds it to the current velocity and caps the
 * horizontal speed.
 */
package dradebex.enchantedwarfare.mixin.player;

import dradebex.enchantedwarfare.registries.WeaponRegistry;
import dradebex.enchantedwarfare.util.data.AttackTypeData;
import dradebex.enchantedwarfare.util.data.IEntityDataSaver;
import dradebex.enchantedwarfare.util.logic.attack.AttackHelper;
import dradebex.enchantedwarfare.util.logic.attack.type.DefaultedAttackType;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class InAirMovementMixin {

	@Inject(method = "travel(Lnet/minecraft/util/math/Vec3d;)V", at = @At("HEAD"))
	public void travel(class_243 movementInput, CallbackInfo callbackInfo) {
		if ((Object) this instanceof class_1657) {
			class_1657 player = (class_1657)(Object) this;
			IEntityDataSaver dataSaver = (IEntityDataSaver) player;
			class_1792 heldItem = AttackHelper.getHeldItem(player);
			DefaultedAttackType type = WeaponRegistry.getType(heldItem);
			String typename = AttackTypeData.getType(dataSaver);
			if ((type.getJumpingName().equals(typename) || type.getInAirName().equals(typename))
					&& !player.method_24828()) {
				// The boost is added on every tick the conditions hold, so a full forward input
				// adds 0.15 to the velocity each tick on top of the motion already present.
				double horizontalBoost = 0.15;
				double maxHorizontalSpeed = 0.75;
				float yaw = player.method_36454();
				double yawRad = Math.toRadians(yaw);
				// Rotate the local movement input into world space using the player's yaw
				double globalX = movementInput.field_1352 * Math.cos(yawRad) - movementInput.field_1350 * Math.sin(yawRad);
				double globalZ = movementInput.field_1352 * Math.sin(yawRad) + movementInput.field_1350 * Math.cos(yawRad);
				class_243 boostedInput = new class_243(globalX * horizontalBoost, 0, globalZ * horizontalBoost);
				class_243 currentVelocity = player.method_18798();
				class_243 newVelocity = currentVelocity.method_1019(boostedInput);
				double horizontalSpeed = Math.sqrt(newVelocity.field_1352 * newVelocity.field_1352 + newVelocity.field_1350 * newVelocity.field_1350);
				// Only X and Z are scaled, so direction is kept and Y passes through: a horizontal
				// velocity of (0.6, 0.8) has speed 1.0, the scale is 0.75, and the result is
				// (0.45, 0.6).
				if (horizontalSpeed > maxHorizontalSpeed) {
					double scale = maxHorizontalSpeed / horizontalSpeed;
					newVelocity = new class_243(newVelocity.field_1352 * scale, newVelocity.field_1351, newVelocity.field_1350 * scale);
				}
				player.method_18799(newVelocity);
			}
		}
	}
}
