/*
 * Starts the plugin. It registers JoinListener for join events, binds Spawn and setSpawn as the
 * executors of /spawn and /setspawn, and seeds every config key those classes use. The handlers
 * seed the same defaults each time they run. Seeding here puts the keys in place at startup,
 * before any command or join happens.
 */
package de.cydeno.main;

import de.cydeno.commands.Spawn;
import de.cydeno.commands.setSpawn;
import de.cydeno.listeners.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import util.FW;

public class Main extends JavaPlugin{


	public void onEnable() {
		//Config
		FW fw = new FW("plugins/Spawn/", "config.txt");
		
		
		//Listeners
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new JoinListener(), this);
		
		
		//Commands
		getCommand("spawn").setExecutor(new Spawn());
		// getCommand finds commands among those declared in the plugin's plugin.yml, so "spawn"
		// and "setspawn" must be listed there.
		getCommand("setspawn").setExecutor(new setSpawn());
		
		
		
		//Standardwerte der Config anlegen
		//Prefix
		if(fw.getString("Prefix") == null){
			// Each default here matches the text the command classes and the listener write, so
			// the same value results whichever of them runs first.
			fw.setValue("Prefix", "&4[&6&lDeinServerName&4]&r");
			fw.save();
		}
		//NurFuerSpieler
		if(fw.getString("Messages.NurFuerSpieler") == null) {
			fw.setValue("Messages.NurFuerSpieler", "%prefix% &cDieser Command kann nur von Spielern benutzt werden.");
			fw.save();
		}

		//SpawnGesetzt
		if(fw.getString("Messages.SpawnGesetzt") == null) {
			fw.setValue("Messages.SpawnGesetzt", "%prefix% &7Du hast den Spawn gesetzt.");
			fw.save();
		}
		//Permission
		if(fw.getString("Permissions.SetSpawn") == null) {
			fw.setValue("Permissions.SetSpawn", "spawn.setzen");
			fw.save();
		}
		
		
		//KeineArgs
		if(fw.getString("Messages.KeineArgs") == null) {
			fw.setValue("Messages.KeineArgs", "%prefix% &7Du darfst keine Argumente benutzen!");
			fw.save();
		}
		
		//KeinePermission
		if(fw.getString("Messages.KeinePermission") == null) {
			fw.setValue("Messages.KeinePermission", "%prefix% &7Dafür hast du keine Rechte!");
			fw.save();
		}
		//SpawnIstNichtGesetzt
		if(fw.getString("Messages.SpawnIstNichtGesetzt") == null) {
			fw.setValue("Messages.SpawnIstNichtGesetzt", "%prefix% &cDer Spawn ist noch nicht gesetzt!");
			fw.save();
		}
		//Permission 
		if(fw.getString("Permissions.Spawn") == null) {
			fw.setValue("Permissions.Spawn", "spawn.teleport");
			fw.save();
		}
		//TeleportMSg
		if(fw.getString("Messages.TeleportMSG") == null) {
			fw.setValue("Messages.TeleportMSG", "%prefix% &7Du hast dich zu dem Spawn teleportiert!");
			fw.save();
		}
		
		
		//Standardwerte für das Teleportieren beim Joinen
		//SpawnIstNichtGesetzt
		if(fw.getString("Messages.SpawnIstNichtGesetzt") == null) {
			fw.setValue("Messages.SpawnIstNichtGesetzt", "%prefix% &cDer Spawn ist noch nicht gesetzt!");
			fw.save();
		}
		//TeleportierenBeiDemJoinen
		if(fw.getString("TeleportierenBeiDemJoinen") == null) {
			// Teleport on join starts out enabled.
			fw.setValue("TeleportierenBeiDemJoinen", true);
			fw.save();
		}
		
	}
	
	
}
