/*
 * Ties the mod's attack timing to class_310: its tick is held back while
 * EnchantedWarfareClient.freezeFrames is positive and otherwise advances the player's swing count
 * in persistent data, and each attack first runs ClientAttackHelper.startAttack, which picks the
 * attack type and sets that count back to 0.
 */
package dradebex.enchantedwarfare.mixin.client;

import dradebex.enchantedwarfare.EnchantedWarfareClient;
import dradebex.enchantedwarfare.util.data.SwingData;
import dradebex.enchantedwarfare.util.logic.attack.ClientAttackHelper;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

@Mixin(class_310.class)
public class MinecraftClientMixin {
	// Each freeze frame skips a client tick; a tick that runs moves the swing on by one.
	@Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	private void tick(CallbackInfo callbackInfo) {
		class_310 client = (class_310) (Object) this;
		if (EnchantedWarfareClient.freezeFrames > 0) {
			EnchantedWarfareClient.freezeFrames--;
			// A cancelled tick runs none of its body, so the swing count also stays put during a
			// freeze.
			callbackInfo.cancel();
		} else if (client.field_1724 != null) {
			SwingData.setSwing(client.field_1724, SwingData.getSwing(client.field_1724) + 1);
		}
	}

	@Inject(method = "doAttack", at = @At("HEAD"))
	private void doAttack(CallbackInfoReturnable<Boolean> callbackInfo) {
		ClientAttackHelper.startAttack(((class_310) (Object) this).field_1724);
	}
}
