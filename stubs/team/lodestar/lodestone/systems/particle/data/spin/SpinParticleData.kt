// Stand-in: Lodestone.
package team.lodestar.lodestone.systems.particle.data.spin

/**
 * Spin values, offset and easing are discarded, unlike Lodestone.
 */
class SpinParticleData {
	fun setSpinOffset(offset: Float) = this
	fun setEasing(easing: team.lodestar.lodestone.systems.easing.Easing) = this
	fun build() = this

	companion object { @JvmStatic fun create(start: Float, end: Float) = SpinParticleData() }
}
