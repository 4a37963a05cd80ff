package dradebex.enchantedwarfare.util.logic.attack.type;

// A combo stage: its length in ticks, and whether it is a kick.
public record ComboState(int attackTime, boolean legged) {
	public int getAttackTime() {
		return attackTime;
	}

	public boolean isLegged() {
		return legged;
	}
}
