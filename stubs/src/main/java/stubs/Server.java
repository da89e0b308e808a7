// Stand-in für den Minecraft-Server: lädt das Plugin aus seiner plugin.yml, ruft onEnable auf,
// gibt Joins an die Listener, führt eingetippte Zeilen aus und druckt Nachrichten und Teleports.
package stubs;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PrintStream aus;
	private final JavaPlugin plugin;
	private final Map<String, Spieler> spieler = new HashMap<>();

	public Server(PrintStream aus) throws Exception {
		this.aus = aus;
		Bukkit.welten.clear();
		Bukkit.pluginManager = new PluginManager();
		Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		for (Object befehl : ((Map<?, ?>) yml.get("commands")).keySet()) {
			plugin.befehle.put((String) befehl, new PluginCommand());
		}
		plugin.onEnable();
		aus.println("Plugin " + yml.get("name") + " aktiviert");
	}

	// Führt eine eingetippte Zeile aus: join, move, perm oder einen Befehl
	public void zeile(String zeile) throws Exception {
		String[] w = zeile.trim().split(" +");
		if (w[0].equals("join")) {
			// Every join starts in world at 0 64 0 with yaw and pitch 0; a real server uses the
			// player's saved position or the world spawn.
			Spieler p = new Spieler(w[1], new Location(welt("world"), 0, 64, 0, 0, 0));
			spieler.put(w[1], p);
			Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
		} else if (w[0].equals("move")) {
			spieler.get(w[1]).ort = new Location(welt(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					Double.parseDouble(w[5]), Float.parseFloat(w[6]), Float.parseFloat(w[7]));
		} else if (w[0].equals("perm")) {
			spieler.get(w[1]).rechte.add(w[2]);
		} else {
			CommandSender sender = text -> aus.println("[Konsole] " + text);
			int i = 0;
			if (!w[0].startsWith("/")) {
				sender = spieler.get(w[0]);
				i = 1;
			}
			String label = w[i].substring(1);
			PluginCommand befehl = plugin.getCommand(label);
			if (sender == null || befehl == null) {
				aus.println("Unbekannt: " + zeile);
				return;
			}
			// Wie der Server: gibt der Befehl false zurück, bekommt der Absender die Benutzung
			if (!befehl.getExecutor().onCommand(sender, befehl, label, Arrays.copyOfRange(w, i + 1, w.length))) {
				sender.sendMessage("Benutzung: /" + label);
			}
		}
	}

	private World welt(String name) {
		return Bukkit.welten.computeIfAbsent(name, World::new);
	}

	private class Spieler implements Player {

		final String name;
		final Set<String> rechte = new HashSet<>();
		Location ort;

		Spieler(String name, Location ort) {
			this.name = name;
			this.ort = ort;
		}

		public void sendMessage(String text) {
			aus.println("[" + name + "] " + text);
		}

		/**
		 * Only names added by a perm line count; a real server also grants permissions through
		 * operator status and plugin.yml defaults.
		 */
		public boolean hasPermission(String recht) {
			return rechte.contains(recht);
		}

		public Location getLocation() {
			return ort;
		}

		public boolean teleport(Location ziel) {
			// Always succeeds and returns true, while Bukkit's teleport returns false when the
			// teleport fails.
			ort = ziel;
			aus.println(name + " teleportiert nach " + (ziel.getWorld() == null ? null : ziel.getWorld().getName()) + " "
					+ ziel.getX() + " " + ziel.getY() + " " + ziel.getZ() + " " + ziel.getYaw() + " " + ziel.getPitch());
			return true;
		}
	}

	public static void main(String[] args) throws Exception {
		PrintStream aus = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(aus);
		BufferedReader ein = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String zeile; (zeile = ein.readLine()) != null;) {
			if (zeile.isBlank()) {
				continue;
			}
			try {
				server.zeile(zeile);
			} catch (Exception e) {
				aus.println("Fehler: " + e);
			}
		}
	}
}
