// Stand-in: Lodestone; it prints what it would draw.
package team.lodestar.lodestone.systems.particle.builder

import net.minecraft.*
import team.lodestar.lodestone.systems.particle.data.GenericParticleData
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData

/**
 * Every setter ignores its argument, unlike Lodestone, which stores it; spawnLine only prints.
 */
class WorldParticleBuilder(private val type: class_2400) {
	fun setLifetime(lifetime: Int) = this
	fun setScaleData(data: GenericParticleData) = this
	fun setTransparencyData(data: GenericParticleData) = this
	fun setColorData(data: ColorParticleData) = this
	fun setSpinData(data: SpinParticleData) = this
	fun setRandomOffset(offset: Double) = this
	fun setNoClip(noClip: Boolean) = this
	fun setFrictionStrength(friction: Float) = this
	fun spawnLine(world: class_1937, start: class_243, end: class_243) = apply { println("particles $type $start to $end") }

	companion object { @JvmStatic fun create(type: class_2400) = WorldParticleBuilder(type) }
}
