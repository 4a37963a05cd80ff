package dradebex.enchantedwarfare.util.logic.attack;

import dradebex.enchantedwarfare.registries.WeaponRegistry;
import dradebex.enchantedwarfare.util.data.*;
import dradebex.enchantedwarfare.util.logic.attack.type.DefaultedAttackType;

import net.minecraft.class_1657;

public class ClientAttackHelper {
	public static void startJumpingAttack(DefaultedAttackType type, class_1657 player) {
		AttackTypeData.setType((IEntityDataSaver) player, type.getJumpingName());
		SwingData.setSwing(player, 0);
	}

	// In the air a jumping attack goes on through its combo, then turns in-air; on the ground sneaking
	// starts a strong attack; anything else is a plain attack ("").
	public static void startAttack(class_1657 player) {
		DefaultedAttackType type = WeaponRegistry.getType(AttackHelper.getHeldItem(player));
		String typename = AttackTypeData.getType(player);
		boolean jumping = type.getJumpingName().equals(typename);
		if (player.method_24828())
			typename = player.method_5715() ? type.getStrongName() : "";
		else if (jumping && SwingData.getSwing(player) < DefaultedAttackType.JUMPING_COMBO_TIME)
			return;
		else
			typename = jumping || type.getInAirName().equals(typename) ? type.getInAirName() : "";
		AttackTypeData.setType((IEntityDataSaver) player, typename);
		SwingData.setSwing(player, 0);
	}
}
