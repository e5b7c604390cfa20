// Stand-in for Bukkit's player events: the message each one broadcasts can be replaced.
package org.bukkit.event.player

import org.bukkit.entity.Player

class PlayerJoinEvent(val player: Player, var joinMessage: String)

class PlayerQuitEvent(val player: Player, var quitMessage: String)
