// Stand-in for Bukkit's commands: a command declared in plugin.yml, its executor and who sends it.
package org.bukkit.command

class Command(val name: String) {
    lateinit var executor: CommandExecutor
}

fun interface CommandExecutor {
    fun onCommand(sender: CommandSender, cmd: Command, label: String, args: Array<String>): Boolean
}

// The console has every permission, a player none.
open class CommandSender(val name: String) {
    fun sendMessage(message: String) = println("[$name] $message")

    open fun hasPermission(permission: String) = true
}
