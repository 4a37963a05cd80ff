// Stand-in: Minecraft 1.20.1, by intermediary name with the Yarn name beside. A flat world, stone below
// y 0; sounds, particles, packets and stats are printed.
package net.minecraft

// Entity: no water or vehicles; all are 1.8 tall.
abstract class class_1297(private val world: class_1937) {
	private val id = ++lastId
	var pos = class_243(0.0, 0.0, 0.0)
	var velocity = pos
	var yaw = 0F
	var pitch = 0F
	@JvmField var field_6017 = 0F
	var sneaking = false
	var sprinting = false
	var field_5952 = true
	@JvmField var field_6037 = false
	var fireTicks = 0

	/**
	 * Fire only counts down here; in Minecraft a burning entity also takes fire damage.
	 */
	open fun method_5773() { fireTicks = maxOf(0, fireTicks - 1) }
	fun method_18798() = velocity
	fun method_18799(velocity: class_243) { this.velocity = velocity }
	fun method_45319(velocity: class_243) { this.velocity = this.velocity.method_1019(velocity) }
	fun method_19538() = pos
	fun method_23317() = pos.field_1352
	fun method_23318() = pos.field_1351
	fun method_23321() = pos.field_1350
	fun method_23323(heightScale: Double) = pos.field_1351 + 1.8 * heightScale
	fun method_36454() = yaw
	fun method_36455() = pitch
	fun method_37908() = world
	fun method_24828() = field_5952
	fun method_5624() = sprinting
	fun method_5728(sprinting: Boolean) { this.sprinting = sprinting }
	fun method_5715() = sneaking
	fun method_5799() = false
	fun method_5765() = false
	fun method_5809() = fireTicks > 0
	fun method_5639(seconds: Int) { fireTicks = maxOf(fireTicks, seconds * 20) }
	fun method_5646() { fireTicks = 0 }
	open fun method_5643(source: class_1282, amount: Float) = false
	open fun method_5698(attacker: class_1297) = false
	fun method_5732() = true
	fun method_5628() = id
	fun method_5634() = class_3419.field_15254
	fun method_48923() = class_8109()
	fun method_5783(sound: class_3414, volume: Float, pitch: Float) = world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, method_5634(), volume, pitch)

}

private var lastId = 0

// LivingEntity: no effects, ladders or equipment; attack damage is the only attribute.
abstract class class_1309(world: class_1937) : class_1297(world) {
	private var health = 20F
	var movementInput = class_243(0.0, 0.0, 0.0)

	override fun method_5773() {
		super.method_5773()
		method_6091(movementInput)
	}

	// Moves by the velocity; gravity takes 0.08 a tick in the air.
	fun method_6091(movementInput: class_243) {
		// movementInput is ignored and no drag slows the velocity here, while Minecraft's steers
		// by the input and applies air and ground friction.
		pos = pos.method_1019(velocity)
		field_5952 = pos.field_1351 <= 0
		field_6017 = if (field_5952) 0F else field_6017 + maxOf(0.0, -velocity.field_1351).toFloat()
		velocity = velocity.method_1031(0.0, if (field_5952) -velocity.field_1351 else -0.08, 0.0)
		pos = pos.method_1031(0.0, if (field_5952) -pos.field_1351 else 0.0, 0.0)
	}

	/**
	 * Only the vertical speed is set here; Minecraft's jump also pushes a sprinting entity
	 * forward.
	 */
	open fun method_6043() { velocity = class_243(velocity.field_1352, 0.42, velocity.field_1350) }

	/**
	 * Each hit lands in full, with no invulnerability ticks or armor, unlike Minecraft's living
	 * entities.
	 */
	override fun method_5643(source: class_1282, amount: Float): Boolean {
		if (health <= 0) return false
		health = maxOf(0F, health - amount)
		field_6037 = true
		return true
	}

	/**
	 * The attribute argument is ignored: any attribute gives 1 plus the held item's damage, e.g. 7
	 * with the sword, where Minecraft returns the asked attribute's own value.
	 */
	fun method_26825(attribute: class_1320) = 1.0 + method_6047().method_7909().attackDamage
	open fun method_6118(slot: class_1304) = class_1799.field_8037
	fun method_6047() = method_6118(class_1304.field_6173)
	fun method_6032() = health
	fun method_6046() = class_1310.field_6290
	fun method_6059(effect: class_1291) = false
	fun method_6101() = false
	fun method_6114(target: class_1297) {}
}

// PlayerEntity: no attack cooldown, score or hunger.
abstract class class_1657(world: class_1937) : class_1309(world) {
	@JvmField val field_7514 = class_1661()

	override fun method_5773() = super.method_5773()
	override fun method_6043() = super.method_6043()
	/**
	 * Only deals damage; Minecraft's player attack also scales by cooldown and adds criticals,
	 * enchantment damage, knockback and fire.
	 */
	fun method_7324(target: class_1297) { target.method_5643(class_1282(this), method_26825(class_5134.field_23721).toFloat()) }
	override fun method_6118(slot: class_1304) = if (slot == class_1304.field_6171) field_7514.field_7544[0] else field_7514.selected
	fun method_6122(hand: class_1268, stack: class_1799) { field_7514.selected = stack }
	/**
	 * Always full here, where in Minecraft it refills over time after each swing.
	 */
	fun method_7261(baseTime: Float) = 1F
	fun method_7272() = 0
	fun method_7322(exhaustion: Float) {}
	fun method_7277(target: class_1297) = println("particles crit")
	fun method_7304(target: class_1297) = println("particles enchanted_hit")
	fun method_7339(stat: class_2960, amount: Int) = println("stat $stat $amount")
}

class class_746(world: class_1937) : class_1657(world) // ClientPlayerEntity

class class_3222(world: class_1937) : class_1657(world) { // ServerPlayerEntity
	@JvmField val field_13987 = class_3244()
}

class class_3244 { // ServerPlayNetworkHandler
	fun method_14364(packet: class_2596) = println("packet $packet")
}

interface class_2596 // Packet

// EntityVelocityUpdateS2CPacket
class class_2743(entity: class_1297) : class_2596 {
	private val text = "entity_velocity ${entity.method_5628()} ${entity.velocity}"
	override fun toString() = text
}

class class_1510(world: class_1937) : class_1309(world) // EnderDragonEntity

class class_1508(@JvmField val field_7007: class_1510) : class_1297(field_7007.method_37908()) { // EnderDragonPart
	/**
	 * The owner takes the full amount here, while Minecraft's dragon reduces hits on parts other
	 * than its head.
	 */
	override fun method_5643(source: class_1282, amount: Float) = field_7007.method_5643(source, amount)
}

class class_1677(world: class_1937, owner: class_1309, velocityX: Double, velocityY: Double, velocityZ: Double) : class_1297(world) { // SmallFireballEntity
	/**
	 * The vector is scaled without normalizing and divergence adds no spread; Minecraft normalizes
	 * it first, so speed alone sets the magnitude, and adds random spread.
	 */
	fun method_7485(x: Double, y: Double, z: Double, speed: Float, divergence: Float) { velocity = class_243(x, y, z).method_1021(speed.toDouble()) }
}

class class_1661 { // PlayerInventory
	var selected = class_1799.field_8037
	@JvmField val field_7544 = class_2371<class_1799>().apply { add(selected) }
	fun method_7391() = selected
}

class class_2371<E> : ArrayList<E>() // DefaultedList

open class class_1792(private val name: String, val attackDamage: Float) { // Item
	override fun toString() = name
}

// SwordItem, an iron sword
class class_1829 : class_1792("sword", 6F)

// AxeItem, an iron axe
class class_1743 : class_1792("axe", 8F)

// ItemStack: iron weapons break at 250 damage.
class class_1799(private val item: class_1792) {
	private var damage = 0
	val enchantments = HashMap<String, Int>()

	fun method_7909(): class_1792 = if (method_7960()) field_8037.item else item
	fun method_7960() = this === field_8037 || damage >= 250
	fun method_7979(target: class_1309, attacker: class_1657) { damage++ }
	override fun toString() = "${method_7909()}" + if (damage > 0) ":$damage" else ""

	companion object { @JvmField val field_8037 = class_1799(class_1792("empty", 0F)) }
}

// EnchantmentHelper: sharpness adds 0.5 a level and 0.5, e.g. 2 at level 3.
object class_1890 {
	@JvmStatic fun method_8199(entity: class_1309) = entity.method_6047().enchantments["fire_aspect"] ?: 0
	@JvmStatic fun method_8205(entity: class_1309) = entity.method_6047().enchantments["knockback"] ?: 0
	@JvmStatic fun method_8218(stack: class_1799, group: class_1310) = stack.enchantments["sharpness"]?.let { it * 0.5F + 0.5F } ?: 0F
	@JvmStatic fun method_8210(user: class_1309, attacker: class_1297) {}
	@JvmStatic fun method_8213(user: class_1309, target: class_1297) {}
}

abstract class class_1937(private val client: Boolean) { // World
	private val random = class_5819.method_43049(0)
	val entities = ArrayList<class_1297>()
	var time = 0L

	fun method_8608() = client
	fun method_8510() = time
	fun method_8409() = random
	fun method_8320(pos: class_2338) = class_2680(if (pos.y < 0) "stone" else "air")
	fun method_43128(except: class_1657?, x: Double, y: Double, z: Double, sound: class_3414, category: class_3419, volume: Float, pitch: Float) = println("sound $sound $volume $pitch")
	fun method_31595(pos: class_2338, state: class_2680) = println("particles block $state $pos")
}

class class_3218 : class_1937(false) { // ServerWorld
	fun method_14199(particle: class_2394, x: Double, y: Double, z: Double, count: Int, deltaX: Double, deltaY: Double, deltaZ: Double, speed: Double) = count.also { println("particles $particle $count") }
}

// MinecraftClient: ticks the entities; the attack key hits the targeted one.
class class_310(private val world: class_1937, @JvmField val field_1724: class_746) {
	@JvmField var field_1692: class_1297? = null

	fun method_1574() {
		world.time++
		world.entities.forEach { it.method_5773() }
	}

	fun method_1536() = field_1692?.let { field_1724.method_7324(it) } != null
}

// Vec3d
class class_243(@JvmField val field_1352: Double, @JvmField val field_1351: Double, @JvmField val field_1350: Double) {
	fun method_1019(vec: class_243) = method_1031(vec.field_1352, vec.field_1351, vec.field_1350)
	fun method_1031(x: Double, y: Double, z: Double) = class_243(field_1352 + x, field_1351 + y, field_1350 + z)
	fun method_1020(vec: class_243) = method_1031(-vec.field_1352, -vec.field_1351, -vec.field_1350)
	fun method_1021(value: Double) = method_18805(value, value, value)
	fun method_18805(x: Double, y: Double, z: Double) = class_243(field_1352 * x, field_1351 * y, field_1350 * z)
	fun method_10216() = field_1352
	fun method_10214() = field_1351
	fun method_10215() = field_1350
	override fun toString() = "%.3f %.3f %.3f".format(java.util.Locale.ROOT, field_1352, field_1351, field_1350)
}

class class_2338(val x: Int, val y: Int, val z: Int) { // BlockPos
	fun method_10069(x: Int, y: Int, z: Int) = class_2338(this.x + x, this.y + y, this.z + z)
	override fun toString() = "$x $y $z"

	companion object {
		@JvmStatic fun method_49638(pos: class_243) = class_2338(Math.floor(pos.field_1352).toInt(), Math.floor(pos.field_1351).toInt(), Math.floor(pos.field_1350).toInt())
	}
}

class class_2680(private val name: String) { // BlockState
	fun method_26215() = name == "air"
	override fun toString() = name
}

// Random; both ends included.
interface class_5819 {
	fun method_39332(min: Int, max: Int): Int
	fun method_43056(): Boolean

	companion object {
		@JvmStatic fun method_43049(seed: Long): class_5819 = object : class_5819 {
			val random = java.util.Random(seed)
			override fun method_39332(min: Int, max: Int) = min + random.nextInt(max - min + 1)
			override fun method_43056() = random.nextBoolean()
		}
	}
}

object class_3532 { // MathHelper
	@JvmStatic fun method_15374(value: Float) = Math.sin(value.toDouble()).toFloat()
	@JvmStatic fun method_15362(value: Float) = Math.cos(value.toDouble()).toFloat()
}

class class_2487 : HashMap<String, Any>() { // NbtCompound
	/**
	 * A key holding another type throws a ClassCastException here, where Minecraft gives an empty
	 * string or 0.
	 */
	fun method_10558(key: String) = getOrDefault(key, "") as String
	fun method_10582(key: String, value: String) { put(key, value) }
	fun method_10550(key: String) = getOrDefault(key, 0) as Int
	fun method_10569(key: String, value: Int) { put(key, value) }
}

class class_2960(private val namespace: String, private val path: String) { // Identifier
	override fun toString() = "$namespace:$path"
}

class class_3414 private constructor(private val id: class_2960) { // SoundEvent
	override fun toString() = "$id"

	companion object { @JvmStatic fun method_47908(id: class_2960) = class_3414(id) }
}

object class_3417 { // SoundEvents
	@JvmField val field_15016 = attack("crit")
	@JvmField val field_14999 = attack("knockback")
	@JvmField val field_14914 = attack("nodamage")
	@JvmField val field_14625 = attack("weak")

	private fun attack(name: String) = class_3414.method_47908(class_2960("minecraft", "entity.player.attack.$name"))
}

fun interface class_2378<T> { // Registry
	fun add(id: class_2960, entry: T)

	companion object {
		@JvmStatic fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T) = entry.also { registry.add(id, it) }
	}
}

object class_7923 { // Registries
	private val soundEvents = HashMap<class_2960, class_3414>()
	@JvmField val field_41172 = class_2378<class_3414> { id, entry -> soundEvents[id] = entry }
}

interface class_2394 // ParticleEffect

class class_2400(private val name: String) : class_2394 { // DefaultParticleType
	override fun toString() = name
}

object class_2398 { @JvmField val field_11209 = class_2400("damage_indicator") } // ParticleTypes

object class_3468 { @JvmField val field_15399 = class_2960("minecraft", "damage_dealt") } // Stats

class class_1282(attacker: class_1297) // DamageSource

class class_8109 { // DamageSources
	fun method_48802(attacker: class_1657) = class_1282(attacker)
}

class class_1320 // EntityAttribute

object class_5134 { @JvmField val field_23721 = class_1320() } // EntityAttributes

class class_1291 // StatusEffect

object class_1294 { @JvmField val field_5919 = class_1291() } // StatusEffects

object class_1310 { @JvmField val field_6290 = this } // EntityGroup

enum class class_1268 { field_5808 } // Hand

enum class class_1304 { field_6173, field_6171 } // EquipmentSlot

enum class class_3419 { field_15254 } // SoundCategory
