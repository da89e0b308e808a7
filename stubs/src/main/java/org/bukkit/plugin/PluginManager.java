// Stand-in für die Bukkit-API: hält die Listener und gibt ihnen die Ereignisse.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	// Ruft jede @EventHandler-Methode auf, deren Parameter das Ereignis nimmt
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method methode : listener.getClass().getMethods()) {
				if (methode.isAnnotationPresent(EventHandler.class) && methode.getParameterTypes()[0].isInstance(event)) {
					methode.invoke(listener, event);
				}
			}
		}
	}
}
