// Stand-in für die Bukkit-API: hält die Welten und den PluginManager des Stand-in-Servers.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static final Map<String, World> welten = new HashMap<>();
	public static PluginManager pluginManager = new PluginManager();

	public static World getWorld(String name) {
		return welten.get(name);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
