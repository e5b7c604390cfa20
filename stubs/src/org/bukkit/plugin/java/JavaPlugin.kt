// Stand-in for Bukkit's JavaPlugin: the plugin's data folder, config.yml, commands and logger.
package org.bukkit.plugin.java

import org.bukkit.command.Command
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.plugin.Plugin
import org.bukkit.plugin.PluginDescriptionFile
import java.io.File
import java.util.logging.Logger

open class JavaPlugin : Plugin {
    override lateinit var dataFolder: File
    override lateinit var description: PluginDescriptionFile
    override val logger: Logger by lazy { Logger.getLogger(description.name) }
    override var isEnabled = false
    var config = YamlConfiguration()
        private set
    private val commands by lazy { description.commands.associateWith { Command(it) } }
    private val configFile get() = File(dataFolder, "config.yml")

    open fun onEnable() {}

    open fun onDisable() {}

    fun getCommand(name: String) = commands[name]

    /**
     * This also reloads config.yml, unlike Bukkit's version, which only copies the bundled file
     * when none exists.
     */
    fun saveDefaultConfig() {
        if (!configFile.exists()) {
            dataFolder.mkdirs()
            javaClass.getResourceAsStream("/config.yml")!!.use { configFile.writeBytes(it.readBytes()) }
        }
        reloadConfig()
    }

    fun reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile)
    }
}
