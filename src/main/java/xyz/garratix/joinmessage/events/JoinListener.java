package xyz.garratix.joinmessage.events;

import com.earth2me.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.garratix.joinmessage.Main;
import xyz.garratix.joinmessage.utils.CC;
import xyz.garratix.joinmessage.utils.CenterChat;

public class JoinListener implements Listener {

    //Initialises plugin instance (required)
    JavaPlugin plugin = Main.getPlugin();


    /**
     * The follow-up runs Operations.delay ticks later. The value must parse as a whole number,
     * e.g. "40" is 2 seconds.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {

        //Define [event] to [player] variables so they do not have to be typed out each time (optional)
        Player player = event.getPlayer();
        // This is captured at join time. First-time players keep the default join message and get
        // the first-join broadcast after the delay instead.
        boolean hasJoined = player.hasPlayedBefore();
        // Requires a plugin named Essentials. Otherwise this lookup returns null.
        Essentials ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
        // Captured as a string now, so the broadcast shows the count from join time even if it
        // changes before the task runs.
        String uniqueJoin = Integer.toString(ess.getUserMap().getUniqueUsers());

        //If the player has joined before, replace the join message
        if(hasJoined) {

            // %player% becomes the display name, so nicknames and colours show.
            event.setJoinMessage(CC.translate(plugin.getConfig().getString("Messages.join-message")
                    .replace("%player%", player.getDisplayName())));

        }

        //Schedules a task to run after a set amount of time
        Bukkit.getScheduler().runTaskLater(plugin, () -> {

            //If the player has NOT joined before, run the below code
            if (!hasJoined) {

                //Replaces the placeholders and broadcasts the message to all players
                Bukkit.broadcastMessage(CC.translate(plugin.getConfig().getString("Messages.first-join")
                        .replace("%player%", player.getDisplayName())
                        .replace("%unique-number%",uniqueJoin)));

                //If the configuration value Messages.centered is true, run the below code
            } else if (plugin.getConfig().getBoolean("Messages.centered")) {

                //Loops through every element in a list
                for (String joinMessage : plugin.getConfig().getStringList("Messages.personal-join-message")) {

                    //Sends centered message to player
                    CenterChat.sendCenteredMessage(player, joinMessage);

                }

                //If the configuration value Messages.centered is false, run the below code
            } else {

                //Loops through every element in a list
                for (String joinMessage : plugin.getConfig().getStringList("Messages.personal-join-message")) {

                    //Sends message to player
                    player.sendMessage(CC.translate(joinMessage));

                }

            }

            //Amount of ticks (20 ticks = 1 second)
        }, Long.parseLong(plugin.getConfig().getString("Operations.delay")));

    }

}
