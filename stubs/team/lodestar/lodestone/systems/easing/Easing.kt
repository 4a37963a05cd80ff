// Stand-in: Lodestone.
package team.lodestar.lodestone.systems.easing

/**
 * Unlike Lodestone's easings, these three are bare names that compute no curve.
 */
enum class Easing { BOUNCE_IN, BOUNCE_IN_OUT, QUARTIC_IN }
