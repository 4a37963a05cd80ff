// Stand-in: Lodestone.
package team.lodestar.lodestone.registry.common.particle

object LodestoneParticleRegistry { @JvmField val STAR_PARTICLE = net.minecraft.class_2400("star") }
