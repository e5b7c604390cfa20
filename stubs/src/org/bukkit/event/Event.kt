// Stand-in for Bukkit's event API: listeners and the methods that handle events.
package org.bukkit.event

interface Listener

@Target(AnnotationTarget.FUNCTION)
annotation class EventHandler
