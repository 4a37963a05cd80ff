// Stand-in: Fabric Loader's launch and Mixin service: loads the game and mod through Mixin, then runs them.
package net.fabricmc.loader.impl.launch.knot

import com.google.gson.JsonParser
import net.fabricmc.api.*
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.mixin.*
import org.spongepowered.asm.mixin.transformer.*
import org.spongepowered.asm.service.*

class KnotClient : MixinServiceAbstract(), IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	override fun offer(internal: IMixinInternal) {
		if (internal is IMixinTransformerFactory) transformer = internal.createTransformer()
		super.offer(internal)
	}

	override fun getName() = "Knot"
	override fun isValid() = true
	override fun getClassProvider() = this
	override fun getBytecodeProvider() = this
	override fun getTransformerProvider() = null
	override fun getClassTracker() = null
	override fun getAuditTrail() = null
	override fun getPlatformAgents() = listOf<String>()
	override fun getPrimaryContainer() = ContainerHandleVirtual(name)
	override fun getResourceAsStream(name: String) = PARENT.getResourceAsStream(name)
	override fun getClassPath() = arrayOf<java.net.URL>()
	override fun findClass(name: String) = LOADER.loadClass(name)
	override fun findClass(name: String, initialize: Boolean) = Class.forName(name, initialize, LOADER)
	override fun findAgentClass(name: String, initialize: Boolean) = Class.forName(name, initialize, PARENT)
	override fun getClassNode(name: String) = getClassNode(name, true, 0)
	override fun getClassNode(name: String, runTransformers: Boolean) = getClassNode(name, true, 0)
	override fun getClassNode(name: String, runTransformers: Boolean, readerFlags: Int) = ClassNode().also { ClassReader(readClass(name.replace('/', '.'))).accept(it, readerFlags) }
	override fun resolveKey(name: String) = Key(name)
	override fun <T> getProperty(key: IPropertyKey) = getProperty<T>(key, null)
	override fun setProperty(key: IPropertyKey, value: Any?) { properties[key] = value }
	override fun <T> getProperty(key: IPropertyKey, defaultValue: T?) = (properties[key] ?: defaultValue) as T?
	override fun getPropertyString(key: IPropertyKey, defaultValue: String?) = properties[key]?.toString() ?: defaultValue

	data class Key(val name: String) : IPropertyKey

	companion object {
		private val PARENT = KnotClient::class.java.classLoader
		private val properties = HashMap<IPropertyKey, Any?>()
		private lateinit var transformer: IMixinTransformer

		private val LOADER = object : ClassLoader(PARENT) {
			override fun loadClass(name: String, resolve: Boolean): Class<*> =
				if (!name.matches(Regex("(net\\.minecraft|team\\.lodestar|dradebex)\\..*"))) super.loadClass(name, resolve)
				else findLoadedClass(name) ?: transformer.transformClassBytes(name, name, readClass(name)).let { defineClass(name, it, 0, it.size) }
		}

		private fun readClass(name: String) = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")?.use { it.readAllBytes() } ?: throw ClassNotFoundException(name)

		@JvmStatic
		fun main(args: Array<String>) {
			// Entrypoints come only from the first fabric.mod.json on the class path, and each
			// must name a class with a no-argument constructor; Fabric Loader reads every mod's
			// file and also accepts adapter-based and field or method reference entries.
			val mod = JsonParser.parseReader(PARENT.getResourceAsStream("fabric.mod.json")!!.reader()).asJsonObject
			MixinBootstrap.init()
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT)
			mod.getAsJsonArray("mixins").forEach { Mixins.addConfiguration(it.asString) }
			val gotoPhase = MixinEnvironment::class.java.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase::class.java).apply { isAccessible = true }
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT)
			// Entrypoints run here before the game's main is called, whereas Fabric Loader calls
			// them while the game client is being constructed.
			for (side in listOf("main", "client")) {
				for (name in mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
					when (val entrypoint = LOADER.loadClass(name.asString).getConstructor().newInstance()) {
						is ModInitializer -> entrypoint.onInitialize()
						is ClientModInitializer -> entrypoint.onInitializeClient()
					}
				}
			}
			LOADER.loadClass("net.minecraft.client.main.Main").getMethod("main", Array<String>::class.java).invoke(null, args)
		}
	}
}
