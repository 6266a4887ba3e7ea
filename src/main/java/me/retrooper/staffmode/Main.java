/*
 * Toggles a per-player staff mode and, while it is on, routes that player's chat only to online
 * players holding the staff permission. The command handler and the chat listener share the
 * staffMode map, and both lock on the plugin instance. The map must exist before any event
 * arrives, so onEnable creates it first and then registers this class as a listener.
 */
package me.retrooper.staffmode;

import java.util.HashMap;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

    private String perm = "stafmode.access";

    /**
     * Keyed by player UUID; a missing entry means the player has neither run the command nor
     * chatted with the permission since enable.
     */
    private HashMap<UUID, Boolean> staffMode;

    @Override
    public void onEnable() {
        staffMode = new HashMap<>();
        // Registered after the map is created, so the chat handler never reads a null map.
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {

    }

    @Override
    public synchronized boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(label.equalsIgnoreCase("staffmode")) {
            if(sender instanceof Player) {
                Player player = (Player)sender;
                if(player.hasPermission(perm)) {
                    if (staffMode.containsKey(player.getUniqueId())) {
                        // Flips the stored flag, so true becomes false, and the message below
                        // reports the new value.
                        staffMode.put(player.getUniqueId(), !staffMode.get(player.getUniqueId()));
                        if (staffMode.get(player.getUniqueId())) {
                            player.sendMessage(ChatColor.GREEN+"You are now in staff mode!");
                        }
                        else {
                            player.sendMessage(ChatColor.RED+"You are no longer in staff mode!");
                        }
                    } else {
                        // A player with no entry starts in staff mode on the first command.
                        staffMode.put(player.getUniqueId(), true);
                        player.sendMessage(ChatColor.GREEN+"You are now in staff mode!");
                    }
                }
                else {
                    player.sendMessage(ChatColor.DARK_RED+"To use this command you need the permission "+perm);
                }
            }
            else {
                sender.sendMessage(ChatColor.RED+"This command was made for players...");
            }
        }
        // Returns true for every label, so Bukkit never prints a usage message.
        return true;
    }

    @EventHandler
    public synchronized void chat(AsyncPlayerChatEvent e) {
        if(e.getPlayer().hasPermission(perm)) {
            if(staffMode.containsKey(e.getPlayer().getUniqueId())) {
                if(staffMode.get(e.getPlayer().getUniqueId())) {
                    Bukkit.getOnlinePlayers().forEach(staff -> {
                        if(staff.hasPermission(perm)) {
                            staff.sendMessage(ChatColor.GOLD+"STAFF >> "+ChatColor.AQUA+e.getPlayer().getName()+ChatColor.GREEN+" : "+e.getMessage());
                        }
                    });
                    // Cancelling keeps the message out of public chat; staff already received it
                    // directly above.
                    e.setCancelled(true);
                }
            }
            else {
                // Records false on a permitted player's first chat, so a later command toggles to
                // true.
                staffMode.put(e.getPlayer().getUniqueId(), false);
            }
        }
    }

}
