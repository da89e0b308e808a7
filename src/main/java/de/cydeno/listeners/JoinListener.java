/*
 * Teleports each joining player to the stored spawn when the TeleportierenBeiDemJoinen setting is
 * on. It seeds its own missing config keys and checks that all six Spawn.* keys exist. It then
 * either teleports without a message or sends the not-set message. No permission is checked, so
 * the setting covers every player.
 */
package de.cydeno.listeners;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import util.FW;

public class JoinListener implements Listener{

	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Configs
		FW fw = new FW("plugins/Spawn/", "config.txt");
		FW spawn = new FW("plugins/Spawn/", "spawn.txt");
		
		
		//Player
		Player p = e.getPlayer();
		
		//Prefix
		if(fw.getString("Prefix") == null){
			fw.setValue("Prefix", "&4[&6&lDeinServerName&4]&r");
			fw.save();
		}
		String prefix = fw.getString("Prefix").replaceAll("&", "§");
		//SpawnIstNichtGesetzt
		if(fw.getString("Messages.SpawnIstNichtGesetzt") == null) {
			fw.setValue("Messages.SpawnIstNichtGesetzt", "%prefix% &cDer Spawn ist noch nicht gesetzt!");
			fw.save();
		}
		String errormsg = fw.getString("Messages.SpawnIstNichtGesetzt").replaceAll("&", "§");
		errormsg = errormsg.replaceAll("%prefix%", prefix);
		
		//Prüfen, ob der Spawn vollständig gespeichert ist
		Boolean error = false;
		if(spawn.getString("Spawn.World") == null) {
			error = true;
		}
		if(spawn.getString("Spawn.X") == null) {
			error = true;
		}
		if(spawn.getString("Spawn.Y") == null) {
			error = true;
		}
		if(spawn.getString("Spawn.Z") == null) {
			error = true;
		}
		if(spawn.getString("Spawn.Yaw") == null) {
			error = true;
		}
		if(spawn.getString("Spawn.Pitch") == null) {
			error = true;
		}
		
		//TeleportierenBeiDemJoinen
		if(fw.getString("TeleportierenBeiDemJoinen") == null) {
			// Presence is tested with getString against null, but the value itself is read below
			// with getBoolean.
			fw.setValue("TeleportierenBeiDemJoinen", true);
			fw.save();
		}
		
		
		
		// When the setting is off nothing happens, not even the not-set message, however
		// incomplete the spawn is.
		if(fw.getBoolean("TeleportierenBeiDemJoinen")) {
			if(error == false) {
				World world = Bukkit.getWorld(spawn.getString("Spawn.World"));
				double x = spawn.getDouble("Spawn.X");
				double y = spawn.getDouble("Spawn.Y");
				double z = spawn.getDouble("Spawn.Z");
				float yaw = (float) spawn.getDouble("Spawn.Yaw");
				float pitch = (float) spawn.getDouble("Spawn.Pitch");
				Location spawnLoc = new Location(world, x, y , z, yaw, pitch);
				// Unlike /spawn, no message follows a successful teleport here.
				p.teleport(spawnLoc);
				
			}else {
				p.sendMessage(errormsg);
			}
		}

		
	}
	
}
