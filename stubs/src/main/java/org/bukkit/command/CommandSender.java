// Stand-in für die Bukkit-API: wer einen Befehl eingibt, ein Spieler oder die Konsole.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
