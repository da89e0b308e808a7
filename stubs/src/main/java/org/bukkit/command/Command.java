// Stand-in für die Bukkit-API: ein Befehl.
package org.bukkit.command;

public class Command {
}
