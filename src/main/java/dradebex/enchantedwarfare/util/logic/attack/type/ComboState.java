package dradebex.enchantedwarfare.util.logic.attack.type;

// A combo stage: its length in ticks, and whether it is a kick.
public record ComboState(int getAttackTime, boolean isLegged) {
}
