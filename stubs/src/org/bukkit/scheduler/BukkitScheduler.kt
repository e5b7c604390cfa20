// Stand-in for Bukkit's scheduler: tasks that run after a number of ticks.
package org.bukkit.scheduler

import org.bukkit.plugin.Plugin

interface BukkitTask

fun interface BukkitScheduler {
    fun runTaskLater(plugin: Plugin, task: Runnable, delay: Long): BukkitTask

    fun runTask(plugin: Plugin, task: Runnable) = runTaskLater(plugin, task, 0)
}
