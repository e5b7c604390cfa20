package xyz.garratix.joinmessage.utils;

import org.bukkit.ChatColor;

public class CC {

    //Turns & colour codes into colours
    public static String translate(String message) {

        return ChatColor.translateAlternateColorCodes('&', message);

    }

}
