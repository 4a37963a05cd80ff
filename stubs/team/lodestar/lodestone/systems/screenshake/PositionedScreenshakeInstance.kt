// Stand-in: Lodestone.
package team.lodestar.lodestone.systems.screenshake

import net.minecraft.class_243
import team.lodestar.lodestone.systems.easing.Easing

/**
 * Position, distances and easing go unused, unlike Lodestone.
 */
class PositionedScreenshakeInstance(private val duration: Int, position: class_243, falloffDistance: Float, maxDistance: Float, easing: Easing) {
	private var intensity = 0F
	fun setIntensity(intensity: Float) = apply { this.intensity = intensity }
	override fun toString() = "$duration $intensity"
}
