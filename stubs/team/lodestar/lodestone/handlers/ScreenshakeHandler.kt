// Stand-in: Lodestone; it prints what it would draw.
package team.lodestar.lodestone.handlers

import team.lodestar.lodestone.systems.screenshake.PositionedScreenshakeInstance

object ScreenshakeHandler {
	@JvmStatic fun addScreenshake(shake: PositionedScreenshakeInstance) = println("screenshake $shake")
}
