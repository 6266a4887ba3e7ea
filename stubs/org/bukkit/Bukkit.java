// Minecraft server stand-in and its start.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import me.retrooper.staffmode.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

    private static PluginManager pluginManager = new PluginManager();
    private static Map<String, Player> onlinePlayers = new LinkedHashMap<>();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Collection<Player> getOnlinePlayers() {
        return onlinePlayers.values();
    }

    /**
     * Bukkit has no main; this stub enables Main, then reads stdin lines "name text" as commands
     * or, from a listed player, chat.
     */
    public static void main(String[] args) {
        for (String arg : args) {
            String[] player = arg.split(":", 2);
            onlinePlayers.put(player[0], new Player(player[0], player[1]));
        }
        Main main = new Main();
        main.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] line = in.nextLine().split(" ", 2);
            Player player = onlinePlayers.get(line[0]);
            // Unknown names get a sender that only prints.
            CommandSender sender = player != null ? player : message -> System.out.println(line[0] + " <- " + message);
            if (line[1].startsWith("/")) {
                String[] words = line[1].substring(1).split(" ");
                main.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
            } else if (player != null) {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line[1]);
                ((Main) pluginManager.listener).chat(event);
                if (!event.isCancelled()) {
                    getOnlinePlayers().forEach(online -> online.sendMessage("<" + line[0] + "> " + line[1]));
                }
            }
        }
    }
}
