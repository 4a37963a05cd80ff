package dradebex.enchantedwarfare.util.logic.attack.type;

import dradebex.enchantedwarfare.util.data.SwingData;

import java.util.Arrays;

import net.minecraft.class_1657;

// A weapon's attacks, named from its base name, e.g. "sword_strong". The strong combo is one 12-tick
// stage; the jumping one is 4 ticks, then a 6-tick kick, within an 18-tick leap.
public record DefaultedAttackType(String name, boolean isTwoHanded) {
	private static final ComboState[] STRONG_COMBO = {new ComboState(12, false)};
	private static final ComboState[] JUMPING_COMBO = {new ComboState(4, false), new ComboState(6, true)};
	public static final int JUMPING_COMBO_TIME = Arrays.stream(JUMPING_COMBO).mapToInt(ComboState::getAttackTime).sum();

	public String getStrongName() {
		return name + "_strong";
	}

	public String getJumpingName() {
		return name + "_jumping";
	}

	public String getInAirName() {
		return name + "_in_air";
	}

	public ComboState getCurrentStrongComboState(class_1657 player) {
		return getComboState(STRONG_COMBO, SwingData.getSwing(player));
	}

	public ComboState getCurrentJumpingComboState(class_1657 player) {
		return getComboState(JUMPING_COMBO, SwingData.getSwing(player));
	}

	// The stage a swing is in, e.g. 5 is in the kick (4 to 10); past the last, the last.
	private static ComboState getComboState(ComboState[] combo, int swing) {
		for (ComboState state : combo) {
			if (swing < state.getAttackTime())
				return state;
			swing -= state.getAttackTime();
		}
		return combo[combo.length - 1];
	}
}
