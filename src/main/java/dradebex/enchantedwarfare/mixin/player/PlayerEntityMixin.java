/*
 * Reworks player combat through mixin injections into the player class. The attack injection
 * always cancels the method it hooks. When the target passes its two checks, the injection builds
 * damage from the attack attribute, the enchantment bonus, knockback, a crit roll and multipliers
 * chosen by the attack type name stored in the player's entity data. It then applies the hit,
 * knockback, enchantment hooks, item wear, stats and effects. Jump adds a client-side leap during
 * late strong swings, and getEquippedStack hides the off-hand item behind two-handed weapons. Tick
 * records vertical speed.
 */
package dradebex.enchantedwarfare.mixin.player;

import java.awt.Color;

import dradebex.enchantedwarfare.EnchantedWarfareClient;
import dradebex.enchantedwarfare.configs.WarfareConfigs;
import dradebex.enchantedwarfare.registries.ModSounds;
import dradebex.enchantedwarfare.registries.WeaponRegistry;
import dradebex.enchantedwarfare.util.data.AttackTypeData;
import dradebex.enchantedwarfare.util.data.IEntityDataSaver;
import dradebex.enchantedwarfare.util.data.SwingData;
import dradebex.enchantedwarfare.util.logic.attack.AttackHelper;
import dradebex.enchantedwarfare.util.logic.attack.ClientAttackHelper;
import dradebex.enchantedwarfare.util.logic.attack.type.DefaultedAttackType;
import dradebex.enchantedwarfare.util.vfx.BlockShatter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1508;
import net.minecraft.class_1657;
import net.minecraft.class_1677;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import team.lodestar.lodestone.handlers.ScreenshakeHandler;
import team.lodestar.lodestone.registry.common.particle.LodestoneParticleRegistry;
import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.screenshake.PositionedScreenshakeInstance;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
	/**
	 * Holds the vertical velocity read at the head of the most recent tick; it is written here and
	 * not read anywhere in this class.
	 */
	float prevYVel = 0;
	@Inject(method = "tick()V", at = @At("HEAD"))
	public void tick(CallbackInfo callbackInfo) {
		class_1657 user = ((class_1657) (Object) this);
		prevYVel = (float) user.method_18798().method_10214();
	}

	/**
	 * Creates the fireball with a zero power vector, then gives it a real velocity through
	 * method_7485 at speed 1.5 with 0.2 divergence, built from the shooter's yaw and offset pitch.
	 */
	@Unique
	@NotNull
	private static class_1677 getSmallFireballEntity(class_1937 world, class_1657 user) {
		// The fireball leaves on the look direction with pitchOffset added to its pitch, so at pitch 0
		// dirY is -sin(-20°) ≈ 0.34, aiming above the crosshair.
		class_1677 fireballEntity = new class_1677(world, user, 0, 0, 0);
		float pitch = user.method_36455();
		float yaw = user.method_36454();
		float pitchOffset = -20f;
		float speed = 1.5f;
		float divergence = 0.2f;

		// 0.017453292 is pi/180, converting degrees to radians; at yaw 0 and pitch 0 this gives
		// dirX 0 and dirZ 1.
		float dirX = -class_3532.method_15374(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
		float dirY = -class_3532.method_15374((pitch + pitchOffset) * 0.017453292F);
		float dirZ = class_3532.method_15362(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);

		fireballEntity.method_7485(dirX, dirY, dirZ, speed, divergence);
		class_243 userVelocity = user.method_18798();
		// The shooter's horizontal velocity is always inherited, but their vertical velocity only
		// while airborne, so a grounded shooter's Y motion never bends the shot.
		fireballEntity.method_18799(fireballEntity.method_18798().method_1031(userVelocity.field_1352, user.method_24828() ? 0.0 : userVelocity.field_1351, userVelocity.field_1350));
		return fireballEntity;
	}

	/**
	 * Runs after the jump has already set the player's velocity, so the leap below replaces the
	 * normal jump motion rather than being added to it.
	 */
	@Inject(method = "jump", at = @At("TAIL"))
	@Environment(EnvType.CLIENT)
	public void jump(CallbackInfo callbackInfo) {
		class_1657 user = ((class_1657) (Object) this);
		if (user.method_37908().method_8608()) {
			IEntityDataSaver dataSaver = ((IEntityDataSaver) user);
			class_1792 heldItem = AttackHelper.getHeldItem(user);
			DefaultedAttackType type = WeaponRegistry.getType(heldItem);
			// The leap needs the stored type to be the strong attack and the swing to be at least
			// halfway through the current strong combo step; with an attack time of 20, swing 10
			// qualifies but swing 9 does not.
			if (type.getStrongName().equals(AttackTypeData.getType(dataSaver))
					&& SwingData.getSwing(user) >= type.getCurrentStrongComboState(user).getAttackTime() / 2) {
				// Horizontal motion is damped to 70% while vertical is set outright to 0.7, so the
				// leap height does not depend on the normal jump.
				class_243 vel = new class_243(user.method_18798().field_1352 * 0.7, 0.7F, user.method_18798().field_1350 * 0.7);
				// The random integer lies between -20 and 20, giving a sound pitch between 0.8 and
				// 1.2.
				user.method_5783(ModSounds.SWOOSH, 1, 1 - (user.method_37908().method_8409().method_39332(-20, 20) / 100f));
				user.method_18799(vel);
				BlockShatter.shatter(user.method_37908(), user.method_19538(), 2);
				if (user.method_37908().method_8608())
					ClientAttackHelper.startJumpingAttack(type, user);
			}
		}
	}

	/**
	 * The callback is cancelled on every path, so this body fully replaces the hooked method for
	 * players, including when the target check fails.
	 */
	@Inject(method = "attack(Lnet/minecraft/entity/Entity;)V", at = @At("HEAD"), cancellable = true)
	public void attack(class_1297 target, CallbackInfo callbackInfo) {
		class_1657 attacker = ((class_1657) (Object) this);
		IEntityDataSaver dataSaver = ((IEntityDataSaver) attacker);
		class_1792 heldItem = AttackHelper.getHeldItem(attacker);
		DefaultedAttackType type = WeaponRegistry.getType(heldItem);

		// The hit logic runs only when method_5732() is true and method_5698 returns false;
		// otherwise only the final cancel runs.
		if (target.method_5732() && !target.method_5698(attacker)) {
			attacker.method_7261(0.5F);
			// A legged jumping combo step deals a flat 3 damage with no crit, sprint or
			// enchantment bonus, then returns early.
			if (type.getJumpingName().equals(AttackTypeData.getType(dataSaver))
					&& type.getCurrentJumpingComboState(attacker).isLegged()) {

				attacker.method_37908().method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(), class_3417.field_14999, attacker.method_5634(), 1.0F, 1.0F);
				boolean damaged = target.method_5643(attacker.method_48923().method_48802(attacker), 3);
				class_243 targetPos = target.method_19538();
				class_243 attackerPos = attacker.method_19538();

				// The push runs from the attacker's next position to the target and is not
				// normalized, so a target 2 blocks ahead of a still attacker is pushed 2.4 and
				// farther targets are pushed harder.
				class_243 vel = targetPos.method_1020(attackerPos.method_1019(attacker.method_18798())).method_1021(1.2);

				if (damaged) {
					target.method_45319(vel);
					attacker.method_6114(target);
					if (target instanceof class_1309 attackedLivingEntity) {
						class_1890.method_8210(attackedLivingEntity, attacker);
					}
					class_1890.method_8213(attacker, target);
				}
				callbackInfo.cancel();
				return;
			}
			// The enchantment bonus is measured against the target's group, and non-living targets
			// use the group constant in the else branch.
			float damage = (float) attacker.method_26825(class_5134.field_23721);
			float enchantmentDamage;
			if (target instanceof class_1309) {
				enchantmentDamage = class_1890.method_8218(attacker.method_6047(), ((class_1309) target).method_6046());
			} else {
				enchantmentDamage = class_1890.method_8218(attacker.method_6047(), class_1310.field_6290);
			}


			// If both damage sources total zero or less, the swing ends here with no sound,
			// knockback or hit.
			if (damage + enchantmentDamage <= 0.0F) {
				callbackInfo.cancel();
				return;
			}
			boolean damaged;
			// Knockback starts at 1, adds the knockback enchantment level and gains one more while
			// sprinting, so a sprinting hit with level 2 gives 4.
			int knockback = 1;
			knockback += class_1890.method_8205(attacker);

			if (attacker.method_5624()) {
					attacker.method_37908().method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(), class_3417.field_14999, attacker.method_5634(), 1.0F, 1.0F);
					knockback++;
			}

			boolean crit = false;

				// In positional mode, a crit needs a fall distance above zero, all of the listed
				// movement and status checks to fail, a living target and no sprinting.
				if (!WarfareConfigs.config.chanceBasedCrits) {
					crit = attacker.field_6017 > 0.0F && !attacker.method_24828() && !attacker.method_6101() && !attacker.method_5799() && !attacker.method_6059(class_1294.field_5919) && !attacker.method_5765() && target instanceof class_1309;
					crit = crit && !attacker.method_5624();
				} else {
					// In random mode, the roll uses a generator seeded by a sum of three values
					// and wins only on 0 out of 21 possible results. Equal sums therefore always
					// give the same outcome.
					crit = class_5819.method_43049((attacker.method_37908().method_8510() + attacker.method_5628() + attacker.method_7272())).method_39332(0, 20) == 0;
				}



			// An in-air attack multiplies damage by 2.5, clears fall distance and cancels any
			// crit, so in-air hits never crit.
			boolean inAir = type.getInAirName().equals(AttackTypeData.getType(dataSaver));
			if (inAir){
				damage *= 2.5F;
				attacker.field_6017 = 0;
				crit = false;
			}
			// Multipliers apply before the enchantment bonus is added. With base 7 and bonus 2.5,
			// an in-air strong hit gives 7 × 2.5 × 1.5 + 2.5 = 28.75, and a critical strong hit
			// gives 7 × 1.5 × 1.5 + 2.5 = 18.25.
			if (crit) {
				// This runs only on the client world and only when the parryScreen client option
				// is on.
				if (attacker.method_37908().method_8608() && WarfareConfigs.client.parryScreen){
				EnchantedWarfareClient.freezeFrames = 5;
				}
				damage *= 1.5F;

			}

			if (type.getStrongName().equals(AttackTypeData.getType(dataSaver))) {
				damage *= 1.5F;
			}

			damage += enchantmentDamage;

			// Shake applies only above 7 damage and only on the client. Its first argument is
			// max(damage/2, 5) truncated to int, so 12 damage gives 6, and damage × 4 is passed as
			// the fourth argument.
			if (attacker.method_37908().method_8608() && damage > 7 && WarfareConfigs.client.attackScreenShake)
				ScreenshakeHandler.addScreenshake(new PositionedScreenshakeInstance((int) Math.max(damage/2, 5), target.method_19538(), 0, damage * 4, Easing.BOUNCE_IN).setIntensity(200 * WarfareConfigs.client.screenShakeIntensity.get()));
			double x = target.method_19538().method_10216();
			double y = target.method_19538().method_10214();
			double z = target.method_19538().method_10215();
			// getRandomOffset gives ±0.3 to ±1.5 per axis; pos1 and pos2 mirror each other around the
			// point 1.5 above the target, so each line crosses it.
			class_243 pos1 = new class_243(getRandomOffset(target), getRandomOffset(target), getRandomOffset(target));
			class_243 pos2 = pos1.method_1021(-1).method_1031(x, y + 1.5F, z);
			if (attacker.method_37908().method_8608()) {
				// Spawns 20 star-particle lines, on the client only, all between the same two
				// mirrored points around the target; the spin offset cycles with world time.
				for (int i = 0; i < 20; i++) {
					WorldParticleBuilder.create(LodestoneParticleRegistry.STAR_PARTICLE)
							.setLifetime(19)
							.setScaleData(GenericParticleData.create(0.25f, 0f).build())
							.setTransparencyData(GenericParticleData.create(0.7f, 0f).build())
							.setColorData(ColorParticleData.create(new Color(255, 227, 87), new Color(255, 110, 51)).setEasing(Easing.BOUNCE_IN_OUT).build())
							.setRandomOffset(0.1)
							.setSpinData(SpinParticleData.create(0.2f, 0.4f).setSpinOffset(((target.method_37908().method_8510() * 0.2f) % 6.28f)).setEasing(Easing.QUARTIC_IN).build())
							.setNoClip(true)
							.setFrictionStrength(0.77f)
							.spawnLine(target.method_37908(), pos1.method_1031(x, y + 1.5F, z), pos2);
				}
			}

			// Health is read before the hit so the stat below can record the real drop. With fire
			// aspect, an unlit target is set on fire for 1 beforehand; a miss then puts the fire
			// out again.
			float healthBefore = 0.0F;
			boolean ignitedTarget = false;
			int fireAspect = class_1890.method_8199(attacker);
			if (target instanceof class_1309) {
				healthBefore = ((class_1309) target).method_6032();
				if (fireAspect > 0 && !target.method_5809()) {
					ignitedTarget = true;
					target.method_5639(1);
				}
			}

			// The velocity is saved before damage so it can be restored after a server player's
			// changed velocity has been sent to them.
			class_243 targetVelocity = target.method_18798();
			damaged = target.method_5643(attacker.method_48923().method_48802(attacker), damage);
			if (damaged) {
				class_243 targetPos = target.method_19538();
				class_243 attackerPos = attacker.method_19538();

				// Knockback uses the same unnormalized vector as the legged hit, scaled by 0.1 per
				// point; a target 3 blocks ahead with knockback 2 is pushed 0.6.
				class_243 knockbackPerLevel = targetPos.method_1020(attackerPos.method_1019(attacker.method_18798())).method_1021(0.1);

				class_243 knockbackVelocity = knockbackPerLevel.method_1021(knockback);

				target.method_45319(knockbackVelocity);

				// A successful hit slows the attacker's horizontal motion to 60% and calls
				// method_5728(false).
				class_243 vel = attacker.method_18798().method_18805(0.6, 1, 0.6);
				attacker.method_18799(vel);
				attacker.method_5728(false);

				// For a server player whose velocity-changed flag is set, the velocity packet goes
				// out now, the flag is cleared and the saved velocity is put back.
				if (target instanceof class_3222 && target.field_6037) {
					((class_3222) target).field_13987.method_14364(new class_2743(target));
					target.field_6037 = false;
					target.method_18799(targetVelocity);
				}

				// A crit and a non-crit each play a different sound, and only a crit runs
				// method_7277 on the target.
				if (crit) {
					attacker.method_37908().method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(), class_3417.field_15016, attacker.method_5634(), 1.0F, 1.0F);
					attacker.method_7277(target);
				}

				if (!crit) {
					attacker.method_37908().method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(), class_3417.field_14625, attacker.method_5634(), 1.0F, 1.0F);
				}

				if (enchantmentDamage > 0.0F) {
					attacker.method_7304(target);
				}

				attacker.method_6114(target);
				if (target instanceof class_1309 attackedLivingEntity) {
					class_1890.method_8210(attackedLivingEntity, attacker);
				}

				class_1890.method_8213(attacker, target);
				class_1799 itemStack = attacker.method_6047();
				// Dragon parts forward the hit to their owning entity
				class_1297 hitEntity = target;
				if (target instanceof class_1508) {
					hitEntity = ((class_1508) target).field_7007;
				}

				// Item wear runs only on the server, for a non-empty stack and a living hit
				// entity; a dragon part counts through its owner. A stack used up by the hit is
				// replaced with the empty stack in the main hand.
				if (!attacker.method_37908().method_8608() && !itemStack.method_7960() && hitEntity instanceof class_1309) {
					itemStack.method_7979((class_1309) hitEntity, attacker);
					if (itemStack.method_7960()) {
						attacker.method_6122(class_1268.field_5808, class_1799.field_8037);
					}

				}

				if (target instanceof class_1309) {
					// The stat stores ten times the health lost, rounded, so 4.25 lost records 43.
					// Fire aspect then sets fire for level × 4, for example 8 at level 2.
					float damageDealt = healthBefore - ((class_1309) target).method_6032();
					attacker.method_7339(class_3468.field_15399, Math.round(damageDealt * 10.0F));
					if (fireAspect > 0) {
						target.method_5639(fireAspect * 4);
					}

					// Damage particles need a server world and more than 2 health lost; the count
					// is half the loss, truncated, so 7 lost gives 3.
					if (attacker.method_37908() instanceof class_3218 && damageDealt > 2.0F) {
						int particleCount = (int) (damageDealt * 0.5);
						((class_3218) attacker.method_37908()).method_14199(class_2398.field_11209, target.method_23317(), target.method_23323(0.5), target.method_23321(), particleCount, 0.1, 0.0, 0.1, 0.2);
					}
				}

				// Every successful hit adds 0.1 exhaustion.
				attacker.method_7322(0.1F);
			} else {
				attacker.method_37908().method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(), class_3417.field_14914, attacker.method_5634(), 1.0F, 1.0F);
				// A hit that fails only puts out the fire this method lit, not a fire the target
				// already had.
				if (ignitedTarget) {
					target.method_5646();
				}
			}
		}
		callbackInfo.cancel();


	}

	@Inject(method = "getEquippedStack", at = @At("HEAD"), cancellable = true)
	public void getEquippedStack_Pre(class_1304 slot, CallbackInfoReturnable<class_1799> cir) {
		class_1657 player = ((class_1657) (Object) this);

		// The main-hand stack is read from the inventory through the accessor, not through the
		// lookup this method hooks.
		boolean mainHandHasTwoHanded = WeaponRegistry.getType(((PlayerEntityAccessor) player).getInventory().method_7391().method_7909()).isTwoHanded();

		// A two-handed weapon in the main hand hides the off-hand item
		if (
				(slot == class_1304.field_6171 && mainHandHasTwoHanded)
		) {
			// Only the off-hand slot is replaced; every other slot, and the off-hand when the main
			// hand is not two-handed, falls through to the normal lookup.
			cir.setReturnValue(class_1799.field_8037);
			cir.cancel();
		}
	}


	@Unique
	public double getRandomOffset(class_1297 target) {
		// The sign returns a double, so the division by 10 is not integer division; results step
		// by 0.1 from 0.3 to 1.5 in either direction.
		return (target.method_37908().method_8409().method_39332(3, 15) * getRandomSign(target)) / 10;
	}

	/**
	 * Returns 1 or -1 from a random boolean drawn from the target world's generator.
	 */
	@Unique
	public double getRandomSign(class_1297 target) {
		if (target.method_37908().method_8409().method_43056()) {
			return 1;
		} else return -1;
	}
}
