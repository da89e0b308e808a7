// Stand-in für die Bukkit-API: die Oberklasse eines Plugins.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	// Die Befehle aus der plugin.yml, vom Server eingetragen
	public final Map<String, PluginCommand> befehle = new HashMap<>();

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		return befehle.get(name);
	}
}
