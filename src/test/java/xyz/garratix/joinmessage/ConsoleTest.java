/*
 * Runs the plugin in the stub server and checks what it prints. start deletes both config files,
 * routes System.out into the buffer and enables the plugin. send clears the buffer, types each
 * line at the console and returns the printout with section signs shown as &. The tests share one
 * server, so name order matters: command, enable, firstJoin, quit, returningJoin, where Ann must
 * have joined and quit first.
 */
package xyz.garratix.joinmessage;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.runners.MethodSorters;

// One console for all tests, in name order
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConsoleTest {

    static ByteArrayOutputStream output = new ByteArrayOutputStream();

    static File config(String plugin) {
        return new File("plugins/" + plugin + "/config.yml");
    }

    @BeforeClass
    public static void start() throws IOException {
        config("JoinMessage").delete();
        config("bStats").delete();
        System.setProperty("bstats.relocatecheck", "false");
        System.setOut(new PrintStream(output, true, "UTF-8"));
        Bukkit.start();
    }

    static String send(String... lines) throws IOException {
        output.reset();
        for (String line : lines) Bukkit.enter(line);
        return output.toString("UTF-8").replace('\u00a7', '&');
    }

    static String toAll(String message) {
        return "[Ann] " + message + "\n[console] " + message + "\n";
    }

    @Test
    public void command() throws IOException {
        String usage = "[console] &eJoinMessage v1.0 &7- /joinmessage reload\n";
        // A bare command and an unknown subcommand both print the usage.
        assertEquals(usage + usage, send("joinmessage", "joinmessage foo"));
        assertEquals("[Dee] &cYou do not have permission.\n", send("as Dee joinmessage reload"));
        Path path = config("JoinMessage").toPath();
        // Changing the message in the written file proves that reload reads config.yml again.
        Files.writeString(path, Files.readString(path).replace("Config reloaded.", "Done"));
        assertEquals("[console] &aDone\n", send("joinmessage reload"));
    }

    @Test
    public void enable() {
        assertTrue(config("JoinMessage").exists() && config("bStats").exists());
    }

    @Test
    public void firstJoin() throws IOException {
        assertEquals(toAll("&eAnn joined the game"), send("join Ann", "wait 39"));
        assertEquals(toAll("&dWelcome Ann, player number 1!"), send("wait 1"));
    }

    @Test
    public void quit() throws IOException {
        assertEquals("[console] &7[&c-&7] &eAnn\n", send("quit Ann"));
    }

    @Test
    public void returningJoin() throws IOException {
        assertEquals(toAll("&7[&a+&7] &eAnn"), send("join Ann"));
        // The 28 spaces come from the bold text. Its character widths sum to 55, and adding 2 for
        // each of its 13 characters gives 81, so (154 - 40) / 4 = 28.
        assertTrue(send("wait 40").startsWith("[Ann] " + " ".repeat(28) + "&6&lWelcome back!\n[Ann]  "));
    }

}
