// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private String name;
    private String permission;

    public Player(String name, String permission) {
        this.name = name;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    /**
     * Only the single constructor permission counts, unlike Bukkit's permission system.
     */
    public boolean hasPermission(String permission) {
        return this.permission.equals(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + " <- " + message);
    }
}
