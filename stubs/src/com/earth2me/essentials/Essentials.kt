// Stand-in for the Essentials plugin: its user map counts every player who has ever joined.
package com.earth2me.essentials

import org.bukkit.Bukkit
import org.bukkit.plugin.java.JavaPlugin

class Essentials : JavaPlugin() {
    val userMap = UserMap()
}

class UserMap {
    val uniqueUsers get() = Bukkit.players.size
}
