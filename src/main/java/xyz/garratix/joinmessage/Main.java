/*
 * Plugin entry point that, on enable, stores itself in a static field, registers a bStats chart,
 * writes the default config, hooks up the join and quit listeners and binds the "joinmessage"
 * command. The listeners and the command fetch the instance through getPlugin() in their field
 * initializers, so the static field must be assigned before any of them is constructed.
 */
package xyz.garratix.joinmessage;

import java.util.concurrent.Callable;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SingleLineChart;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.garratix.joinmessage.commands.ReloadCommand;
import xyz.garratix.joinmessage.events.JoinListener;
import xyz.garratix.joinmessage.events.QuitListener;

public class Main extends JavaPlugin {

    /**
     * Assigned at the start of onEnable; anything that reads getPlugin() before then gets null.
     */
    private static Main plugin;

    @Override
    public void onEnable() {

        plugin = this;

        // [ BSTATS ] //

        int pluginId = 7869; // Here you should insert the ID from bstats

        Metrics metrics = new Metrics(this, pluginId);
        // Each time bStats collects data, this callable reports the number of players online at
        // that moment.
        metrics.addCustomChart(new SingleLineChart("players", new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return Bukkit.getOnlinePlayers().size();
            }
        }));


        // Copies the bundled config.yml only when none exists yet, so the Messages and Operations
        // keys read by the listeners are present.
        saveDefaultConfig();
        registerEvents();
        registerCommands();

        // [ STARTUP BANNER ] //

        getLogger().info(ChatColor.YELLOW + "---------------------------------------");
        getLogger().info(ChatColor.GOLD + "examplehost.example | $1/GB Hosting");
        getLogger().info(ChatColor.YELLOW + "---------------------------------------");

    }

    @Override
    public void onDisable() {

        // [ SHUTDOWN BANNER ] //

        getLogger().info(ChatColor.YELLOW + "---------------------------------------");
        getLogger().info(ChatColor.GOLD + "examplehost.example | $1/GB Hosting");
        getLogger().info(ChatColor.YELLOW + "---------------------------------------");

    }

    private void registerEvents() {

        PluginManager manager = Bukkit.getPluginManager();
        manager.registerEvents(new JoinListener(), this);
        manager.registerEvents(new QuitListener(),this);

    }

    private void registerCommands() {

        // The name must match a command declared in plugin.yml for getCommand to find it.
        getCommand("joinmessage").setExecutor(new ReloadCommand());

    }

    public static Main getPlugin() {

        return plugin;

    }

}
