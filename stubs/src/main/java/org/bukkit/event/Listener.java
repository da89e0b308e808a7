// Stand-in für die Bukkit-API: ein Listener für Ereignisse.
package org.bukkit.event;

public interface Listener {
}
