/*
 * Handles /setspawn by storing the calling player's current position under the Spawn.* keys of
 * spawn.txt, where Spawn and JoinListener read it back. Like Spawn, it seeds missing config keys
 * with defaults on every call. It formats messages with '§' codes and the prefix. Only a player
 * who holds the configured permission and passes no arguments gets a location stored.
 */
package de.cydeno.commands;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import util.FW;

public class setSpawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//Configs
				
				FW fw = new FW("plugins/Spawn/", "config.txt");
				FW spawn = new FW("plugins/Spawn/", "spawn.txt");
				
				//Prefix
				if(fw.getString("Prefix") == null){
					fw.setValue("Prefix", "&4[&6&lDeinServerName&4]&r");
					fw.save();
				}
				String prefix = fw.getString("Prefix").replaceAll("&", "§");
				//NurFuerSpieler
				if(fw.getString("Messages.NurFuerSpieler") == null) {
					fw.setValue("Messages.NurFuerSpieler", "%prefix% &cDieser Command kann nur von Spielern benutzt werden.");
					fw.save();
				}
				String NurFuerSpieler = fw.getString("Messages.NurFuerSpieler").replaceAll("&", "§");
				NurFuerSpieler = NurFuerSpieler.replaceAll("%prefix%", prefix);
				//SpawnGesetzt
				if(fw.getString("Messages.SpawnGesetzt") == null) {
					fw.setValue("Messages.SpawnGesetzt", "%prefix% &7Du hast den Spawn gesetzt.");
					fw.save();
				}
				String spawngesetzt = fw.getString("Messages.SpawnGesetzt").replaceAll("&", "§");
				spawngesetzt = spawngesetzt.replaceAll("%prefix%", prefix);
				//Permission
				if(fw.getString("Permissions.SetSpawn") == null) {
					fw.setValue("Permissions.SetSpawn", "spawn.setzen");
					fw.save();
				}
				// Defaults to "spawn.setzen", a node separate from the /spawn one, so setting and
				// teleporting can be granted apart.
				String permission = fw.getString("Permissions.SetSpawn");
				
				//KeineArgs
				if(fw.getString("Messages.KeineArgs") == null) {
					fw.setValue("Messages.KeineArgs", "%prefix% &7Du darfst keine Argumente benutzen!");
					fw.save();
				}
				// Same order as in Spawn: the prefix goes in first, then '&' is replaced.
				String noargs = fw.getString("Messages.KeineArgs").replaceAll("%prefix%", prefix);
				noargs = noargs.replaceAll("&", "§");
				//KeinePermission
				if(fw.getString("Messages.KeinePermission") == null) {
					fw.setValue("Messages.KeinePermission", "%prefix% &7Dafür hast du keine Rechte!");
					fw.save();
				}
				String nopermission = fw.getString("Messages.KeinePermission").replaceAll("&", "§");
				nopermission = nopermission.replaceAll("%prefix%", prefix);
				
				
				//Den Setspawn befehl ausführen
				if(sender instanceof Player) {
					Player p = (Player) sender;
					if(p.hasPermission(permission)) {
						if(args.length == 0) {
							Location loc = p.getLocation();
							// The world is stored by name, and Spawn looks it up again with
							// Bukkit.getWorld. A world of that name must therefore be loaded when
							// someone teleports.
							spawn.setValue("Spawn.World", loc.getWorld().getName());
							spawn.setValue("Spawn.X", loc.getX());
							spawn.setValue("Spawn.Y", loc.getY());
							spawn.setValue("Spawn.Z", loc.getZ());
							// Yaw and pitch are stored from floats. The readers fetch them as
							// doubles and cast them back to float.
							spawn.setValue("Spawn.Yaw", loc.getYaw());
							spawn.setValue("Spawn.Pitch", loc.getPitch());
							// All six keys are set before a single save. The completeness checks
							// in Spawn and JoinListener need every one of them.
							spawn.save();
							p.sendMessage(spawngesetzt);
						}else {
							p.sendMessage(noargs);
						}
					}else {
						p.sendMessage(nopermission);
					}
				}else {
					sender.sendMessage(NurFuerSpieler);
				}
				// Always returns true, so Bukkit shows no usage text.
				return true;
	}

}
