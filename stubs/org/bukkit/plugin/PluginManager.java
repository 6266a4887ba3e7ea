// Bukkit API stand-in.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    public Listener listener;

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Keeps only the latest listener.
        this.listener = listener;
    }
}
