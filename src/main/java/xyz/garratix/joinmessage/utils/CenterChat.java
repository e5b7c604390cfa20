package xyz.garratix.joinmessage.utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CenterChat {

    //Middle of the chat in pixels
    private static final int CENTER_PX = 154;

    public static void sendCenteredMessage(Player player, String message) {

        message = CC.translate(message);
        int width = 0;
        boolean code = false;
        boolean bold = false;

        for (char c : message.toCharArray()) {

            //Colour codes take no room, bold adds 1 pixel a character until the next code
            if (c == ChatColor.COLOR_CHAR) {
                code = true;
            } else if (code) {
                code = false;
                bold = c == 'l';
            } else {
                width += charWidth(c) + (bold ? 2 : 1);
            }

        }

        //A space is 3 pixels plus 1 between characters
        player.sendMessage(" ".repeat(Math.max(0, (CENTER_PX - width / 2) / 4)) + message);

    }

    //Pixel width of a character in the default font
    private static int charWidth(char c) {

        if ("i!,.:;|'".indexOf(c) >= 0) return 1;
        if ("l`".indexOf(c) >= 0) return 2;
        if ("It[] ".indexOf(c) >= 0) return 3;
        if ("fk<>(){}\"*".indexOf(c) >= 0) return 4;
        if ("@~".indexOf(c) >= 0) return 6;
        return 5;

    }

}
