// Stand-in for Bukkit's player: a command sender with a display name.
package org.bukkit.entity

import org.bukkit.command.CommandSender

class Player(name: String) : CommandSender(name) {
    internal var played = false
    val displayName get() = name

    fun hasPlayedBefore() = played

    override fun hasPermission(permission: String) = false
}
