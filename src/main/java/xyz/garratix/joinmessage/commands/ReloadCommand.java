/*
 * Handles /joinmessage. Exactly one argument "reload", in any case, from a sender with
 * joinmessage.reload re-reads config.yml and sends the success message; without the permission it
 * sends the no-permission message. Any other argument count or word gets the usage message with
 * %version% set to the plugin.yml version.
 */
package xyz.garratix.joinmessage.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.garratix.joinmessage.Main;
import xyz.garratix.joinmessage.utils.CC;

public class ReloadCommand implements CommandExecutor {

    //Initialises plugin instance (required)
    JavaPlugin plugin = Main.getPlugin();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        PluginDescriptionFile pluginInfo = plugin.getDescription();

        if (cmd.getName().equalsIgnoreCase("joinmessage")) {

            // For example "/joinmessage" or "/joinmessage reload now" both land here and get the
            // usage text.
            if (args.length != 1) {

                sender.sendMessage(CC.translate(plugin.getConfig().getString("Messages.usage").replace("%version%",pluginInfo.getVersion())));

            } else if (args[0].equalsIgnoreCase("reload")) {

                if (sender.hasPermission("joinmessage.reload")) {

                    //Reloads configuration
                    plugin.reloadConfig();

                    sender.sendMessage(CC.translate(plugin.getConfig().getString("Messages.reload-success")));

                } else {

                    sender.sendMessage(CC.translate(plugin.getConfig().getString("Messages.no-permission")));

                }

            } else {

                sender.sendMessage(CC.translate(plugin.getConfig().getString("Messages.usage").replace("%version%",pluginInfo.getVersion())));

            }

            // Returning true stops Bukkit from printing the plugin.yml usage as well, since every
            // branch above has already replied.
            return true;
        }

        return false;
    }
}
