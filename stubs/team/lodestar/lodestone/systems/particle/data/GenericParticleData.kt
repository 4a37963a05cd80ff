// Stand-in: Lodestone.
package team.lodestar.lodestone.systems.particle.data

/**
 * Start and end are ignored, unlike Lodestone.
 */
class GenericParticleData {
	fun build() = this

	companion object { @JvmStatic fun create(start: Float, end: Float) = GenericParticleData() }
}
