// Stand-in for Bukkit's YAML configuration: values read and written by dotted paths.
package org.bukkit.configuration.file

import org.yaml.snakeyaml.Yaml
import java.io.File

class YamlConfiguration(private val values: MutableMap<String, Any?> = mutableMapOf()) {
    internal var header = ""

    private fun get(path: String) = path.split('.').fold(values as Any?) { map, key -> (map as? Map<*, *>)?.get(key) }

    fun getString(path: String) = get(path)?.toString()

    fun getBoolean(path: String) = getBoolean(path, false)

    fun getBoolean(path: String, def: Boolean) = get(path) as? Boolean ?: def

    fun getStringList(path: String) = (get(path) as? List<*>)?.map { it.toString() } ?: listOf()

    fun isSet(path: String) = get(path) != null

    /**
     * The default is stored among the real values under the whole path as one key, unlike Bukkit,
     * which keeps defaults apart and nests dotted paths.
     */
    fun addDefault(path: String, value: Any) {
        values.putIfAbsent(path, value)
    }

    fun options() = YamlConfigurationOptions(this)

    fun save(file: File) {
        file.parentFile.mkdirs()
        file.writeText(header.lines().joinToString("") { "# $it\n" } + Yaml().dumpAsMap(values))
    }

    companion object {
        @JvmStatic fun loadConfiguration(file: File) =
            YamlConfiguration(if (file.exists()) Yaml().load(file.readText()) ?: mutableMapOf() else mutableMapOf())
    }
}

class YamlConfigurationOptions(private val config: YamlConfiguration) {
    fun header(header: String) = apply { config.header = header }

    fun copyDefaults(copyDefaults: Boolean) = this
}
