package dradebex.enchantedwarfare;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.*;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Plays the start, the mixins applied by the stand-in launcher, and reads what it prints.
class EnchantedWarfareTest {
	@TempDir
	Path dir;

	// Each line is printed, or not where it starts with !.
	void check(String config, String commands, String... lines) throws Exception {
		if (config != null)
			Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("enchantedwarfare.json"), config);
		var start = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.knot.KnotClient");
		start.command().addAll(List.of(commands.split(" ")));
		String out = new String(start.directory(dir.toFile()).start().getInputStream().readAllBytes());
		for (String line : lines)
			assertTrue(out.contains(line.replace("!", "")) != line.startsWith("!"), line + " in:\n" + out);
	}

	@Test
	void hits() throws Exception {
		check(null, "hold axe offhand sword hold sword attack", "axe offhand empty", "sword offhand sword", "weak", "dealt 70", "health 13.0", "!shake");
		assertTrue(Files.readString(dir.resolve("config/enchantedwarfare.json")).contains("\"parryScreen\": true"));
		// Sharpness 3 adds 2; knockback 1 and sprinting push 3 tenths of the 2 blocks.
		check(null, "hold sword enchant sharpness 3 enchant knockback 1 enchant fire_aspect 1 sprint attack attack attack attack", "enchanted_hit", "shake 5 200.0", "11.0 burning true", "2.000 vel 0.000 0.000 0.600", "nodamage");
		check(null, "hold sword target armor_stand attack", "!weak", "health 20.0 burning false pos 0.000 0.000 2.000 vel 0.000 0.000 0.000");
		check(null, "server target player hold sword attack target dragon_part attack", "velocity 3 0.000 0.000 0.200", "indicator 3", "sword:1 offhand empty | target health 13.0 burning false pos 0.000 0.000 2.000 vel 0.000 0.000 0.000", "sword:2 offhand empty | target health 13.0");
	}

	@Test
	void critsFreezeTheClient() throws Exception {
		check(null, "hold sword jump tick 7 attack tick 5 tick 1", "crit 1.0", "health 9.5", "tick: pos 0.000 1.120");
		check("{'client': {'parryScreen': false, 'screenShakeIntensity': {'value': 0.5}}}", "hold sword jump tick 7 attack tick 1", "shake 5 100.0", "tick: pos 0.000 1.120");
		check("{'config': {'chanceBasedCrits': true}, 'client': {'attackScreenShake': false}}", "hold sword tick 14 attack", "crit 1.0", "!shake");
	}

	@Test
	void strongAttackLeapsIntoAirAttacks() throws Exception {
		// A jump at swing 5 is too early to leap. Steering adds 0.15 a tick up to 0.75; the kick deals a flat
		// 3, the in-air attack 2.5 times 7.
		check(null, "hold sword sneak attack tick 5 jump tick 12 jump move 1 0 tick 5 tick 1 attack tick 6 attack", "vel 0.000 0.420", "health 9.5", "swoosh", "stone 2 -1 0", "0.700 0.000 ground true fall 0.00 data {swing=0, attack_type=sword_jumping}",
				"0.300 0.600", "0.220 0.750", "health 6.5", "fall 0.00 data {swing=0, attack_type=sword_in_air}", "health 0.0");
	}
}
