// Stand-in for Bukkit's plugin API: a plugin, its plugin.yml and the manager that hands events on.
package org.bukkit.plugin

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.yaml.snakeyaml.Yaml
import java.io.File
import java.io.InputStream
import java.util.logging.Logger

interface Plugin {
    val dataFolder: File
    val description: PluginDescriptionFile
    val logger: Logger
    val isEnabled: Boolean
}

class PluginDescriptionFile(stream: InputStream) {
    private val yaml: Map<String, Any?> = Yaml().load(stream)
    val name = yaml["name"].toString()
    val main = yaml["main"].toString()
    val version = yaml["version"].toString()
    val commands = (yaml["commands"] as Map<*, *>).keys.map { it.toString() }
}

class PluginManager {
    internal val plugins = mutableMapOf<String, Plugin>()
    private val listeners = mutableListOf<Listener>()

    fun getPlugin(name: String) = plugins[name]

    /**
     * The plugin argument is ignored, so listeners are not tied to a plugin, unlike Bukkit, which
     * unregisters them when their plugin is disabled.
     */
    fun registerEvents(listener: Listener, plugin: Plugin) {
        listeners += listener
    }

    internal fun callEvent(event: Any) = listeners.forEach { listener ->
        listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes[0].isInstance(event) }
            .forEach { it.invoke(listener, event) }
    }
}
