// Stand-in: Fabric Loader's entrypoint types and side marker; nothing is stripped here.
package net.fabricmc.api

interface ModInitializer {
	fun onInitialize()
}

interface ClientModInitializer {
	fun onInitializeClient()
}

enum class EnvType { CLIENT }

annotation class Environment(val value: EnvType)
