/*
 * Keeps the mod's settings in the static config and client objects, which other code reads
 * directly; load fills them once from a JSON file or, when none exists, writes their defaults to
 * it.
 */
package dradebex.enchantedwarfare.configs;

import com.google.gson.GsonBuilder;

import java.io.*;
import java.lang.reflect.Modifier;
import java.nio.file.*;

public class WarfareConfigs {
	public static Config config = new Config();
	public static Client client = new Client();

	public static class Config {
		public boolean chanceBasedCrits;
	}

	public static class Client {
		public boolean parryScreen = true;
		public boolean attackScreenShake = true;
		public FloatValue screenShakeIntensity = new FloatValue(1);
	}

	public record FloatValue(float value) {
		public float get() {
			return value;
		}
	}

	// Reads config/enchantedwarfare.json, e.g. {"client": {"parryScreen": false}}, or writes the defaults.
	public static void load() {
		Path path = Path.of("config/enchantedwarfare.json");
		// Excluding only transient fields overrides Gson's default of also skipping static ones,
		// so fromJson sets config and client in place with its result unused, and toJson of a new
		// instance writes them out.
		var gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).setPrettyPrinting().create();
		try {
			if (Files.exists(path))
				gson.fromJson(Files.readString(path), WarfareConfigs.class);
			else
				Files.writeString(Files.createDirectories(path.getParent()).resolve(path.getFileName()), gson.toJson(new WarfareConfigs()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
