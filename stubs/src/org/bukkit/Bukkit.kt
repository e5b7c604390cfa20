// Stand-in for the Bukkit server: a console that loads the plugin named by plugin.yml and plays players.
package org.bukkit

import com.earth2me.essentials.Essentials
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.event.player.*
import org.bukkit.plugin.*
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.scheduler.*
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

object Bukkit {
    private val console = CommandSender("console")
    internal val players = mutableMapOf<String, Player>()
    private val tasks = ConcurrentLinkedQueue<Pair<Long, Runnable>>()
    @Volatile private var tick = 0L
    private lateinit var plugin: JavaPlugin

    @JvmStatic val onlinePlayers: MutableCollection<Player> = mutableSetOf()
    @JvmStatic val pluginManager = PluginManager()
    /**
     * The plugin argument is ignored and the returned task has no members, unlike Bukkit, whose
     * task has an id and can be cancelled.
     */
    @JvmStatic val scheduler = BukkitScheduler { _, task, delay -> tasks += tick + delay to task; object : BukkitTask {} }
    /**
     * This is fixed at false, unlike Bukkit, which reports the server's online-mode setting.
     */
    @JvmStatic val onlineMode = false
    @JvmStatic val version = "1.0"
    @JvmStatic val name = "Bukkit stand-in"

    @JvmStatic fun broadcastMessage(message: String) {
        onlinePlayers.forEach { it.sendMessage(message) }
        console.sendMessage(message)
    }

    @JvmStatic fun main(args: Array<String>) {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3\$s] %5\$s%n")
        start()
        generateSequence(::readLine).takeWhile { it.trim() != "stop" }.forEach(::enter)
        plugin.isEnabled = false
        plugin.onDisable()
    }

    // Loads the plugin that plugin.yml names and enables it
    @JvmStatic fun start() {
        val description = PluginDescriptionFile(javaClass.getResourceAsStream("/plugin.yml")!!)
        plugin = Class.forName(description.main).getConstructor().newInstance() as JavaPlugin
        plugin.description = description
        plugin.dataFolder = File("plugins", description.name)
        pluginManager.plugins["Essentials"] = Essentials()
        pluginManager.plugins[description.name] = plugin
        plugin.onEnable()
        plugin.isEnabled = true
    }

    // One console line
    @JvmStatic fun enter(line: String) {
        val words = line.trim().split(" ")
        val player by lazy { players.getOrPut(words[1]) { Player(words[1]) } }
        when (words[0]) {
            "join" -> PlayerJoinEvent(player, "§e${player.name} joined the game").let {
                onlinePlayers += player
                pluginManager.callEvent(it)
                broadcastMessage(it.joinMessage)
                player.played = true
            }
            "quit" -> PlayerQuitEvent(player, "§e${player.name} left the game").let {
                onlinePlayers -= player
                pluginManager.callEvent(it)
                broadcastMessage(it.quitMessage)
            }
            "wait" -> repeat(words[1].toInt()) {
                tick++
                tasks.filter { it.first <= tick }.forEach { tasks -= it; it.second.run() }
            }
            "as" -> command(players[words[1]] ?: Player(words[1]), words.drop(2))
            else -> command(console, words)
        }
    }

    private fun command(sender: CommandSender, words: List<String>) {
        val command = plugin.getCommand(words[0]) ?: return sender.sendMessage("Unknown command")
        command.executor.onCommand(sender, command, words[0], words.drop(1).toTypedArray())
    }
}

/**
 * Only two colours are defined, unlike Bukkit's full set.
 */
enum class ChatColor(private val code: Char) {
    GOLD('6'), YELLOW('e');

    override fun toString() = "$COLOR_CHAR$code"

    companion object {
        const val COLOR_CHAR = '§'

        @JvmStatic fun translateAlternateColorCodes(altColorChar: Char, text: String) =
            Regex(Regex.escape("$altColorChar") + "([0-9a-fk-orx])", RegexOption.IGNORE_CASE)
                .replace(text) { "$COLOR_CHAR" + it.groupValues[1].lowercase() }
    }
}
