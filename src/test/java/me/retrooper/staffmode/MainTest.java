/*
 * Drives the plugin through Bukkit.main with scripted input and checks the color-stripped output:
 * a enters staff mode, a's chat goes only as STAFF lines to a and b, and c and the unlisted
 * console are refused.
 */
package me.retrooper.staffmode;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

    @Test
    public void staffModeAndStaffChat() {
        System.setIn(new ByteArrayInputStream("a /staffmode\na hello\nc /staffmode\nconsole /staffmode\n".getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        // c's empty permission fails the stafmode.access check.
        Bukkit.main(new String[] {"a:stafmode.access", "b:stafmode.access", "c:"});
        assertEquals("a <- You are now in staff mode!\n"
                + "a <- STAFF >> a : hello\n"
                + "b <- STAFF >> a : hello\n"
                + "c <- To use this command you need the permission stafmode.access\n"
                + "console <- This command was made for players...\n", ChatColor.stripColor(out.toString()));
    }
}
