// Stand-in: Minecraft's Main; each argument is a player's input, followed by the state.
package net.minecraft.client.main

import net.minecraft.*

object Main {
	private lateinit var world: class_1937
	private lateinit var living: class_1309
	private lateinit var target: class_1297

	@JvmStatic
	fun main(args: Array<String>) {
		val server = args.firstOrNull() == "server"
		world = if (server) class_3218() else object : class_1937(true) {}
		val player = class_746(world)
		world.entities.add(player)
		spawnTarget("living")
		val client = class_310(world, player)
		var i = if (server) 1 else 0
		// Unlike Minecraft's Main, no launch options are parsed and no game loop runs; time passes
		// only through tick commands.
		while (i < args.size) {
			var command = args[i]
			when (command) {
				"hold" -> player.field_7514.selected = stack(args[++i])
				"offhand" -> player.field_7514.field_7544[0] = stack(args[++i])
				"enchant" -> player.field_7514.selected.run { if (method_7960()) HashMap() else enchantments }[args[++i]] = args[++i].toInt()
				"target" -> spawnTarget(args[++i])
				"sneak" -> player.sneaking = !player.sneaking
				"sprint" -> player.sprinting = !player.sprinting
				"move" -> player.movementInput = class_243(args[i + 2].toDouble(), 0.0, args[(i + 1).also { i += 2 }].toDouble())
				"jump" -> player.method_6043()
				"attack", "swing" -> client.run { field_1692 = if (command == "attack") target else null; method_1536() }
				"tick" -> repeat(args[++i].toInt()) { client.method_1574() }
				else -> command = "unknown command $command"
			}
			// The mod's data on the player, e.g. {swing=7}.
			val data = class_1297::class.java.getMethod("getPersistentData").invoke(player)
			println("%s: pos %s vel %s ground %b fall %.2f data %s hand %s offhand %s | target health %.1f burning %b pos %s vel %s".format(java.util.Locale.ROOT, command, player.pos, player.velocity,
					player.field_5952, player.field_6017, data, player.method_6047(), player.method_6118(class_1304.field_6171), living.method_6032(), living.method_5809(), target.pos, target.velocity))
			i++
		}
	}

	private fun stack(item: String) = when (item) {
		"sword" -> class_1799(class_1829())
		"axe" -> class_1799(class_1743())
		else -> class_1799.field_8037
	}

	// A new target 2 blocks ahead; a dragon part's owner stands with it. An armor stand the player may not
	// break (adventure mode) handles the hit itself.
	private fun spawnTarget(kind: String) {
		world.entities.removeIf { it !is class_746 }
		val living = when (kind) {
			"player" -> class_3222(world)
			"dragon_part" -> class_1510(world)
			"armor_stand" -> object : class_1309(world) { override fun method_5698(attacker: class_1297) = true }
			else -> object : class_1309(world) {}
		}
		target = if (living is class_1510) class_1508(living) else living
		living.pos = class_243(0.0, 0.0, 2.0)
		target.pos = living.pos
		world.entities.add(living)
		this.living = living
	}
}
