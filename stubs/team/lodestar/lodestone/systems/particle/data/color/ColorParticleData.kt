// Stand-in: Lodestone.
package team.lodestar.lodestone.systems.particle.data.color

/**
 * Colors and easing are discarded, unlike Lodestone.
 */
class ColorParticleData {
	fun setEasing(easing: team.lodestar.lodestone.systems.easing.Easing) = this
	fun build() = this

	companion object { @JvmStatic fun create(start: java.awt.Color, end: java.awt.Color) = ColorParticleData() }
}
