package xyz.garratix.joinmessage.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.garratix.joinmessage.Main;
import xyz.garratix.joinmessage.utils.CC;

public class QuitListener implements Listener {

    //Initialises plugin instance (required)
    JavaPlugin plugin = Main.getPlugin();


    @EventHandler
    public void onQuit(PlayerQuitEvent event) {

        //Define [event] to [player] variables so they do not have to be typed out each time (optional)
        Player player = event.getPlayer();

        // This replaces the quit message for every player. %player% becomes the display name, so
        // Messages.quit-message must exist in the config.
        event.setQuitMessage(CC.translate(plugin.getConfig().getString("Messages.quit-message")
                .replace("%player%", player.getDisplayName())));

    }
}
