/*
 * Handles the /spawn command by teleporting a player to the location that setSpawn stores in
 * spawn.txt. Each call builds new objects for config.txt and spawn.txt and writes a default for
 * every missing config key. It builds each message by turning '&' into '§' and filling in
 * %prefix%. The sender must be a player, hold the configured permission and pass no arguments,
 * checked in that order. All six Spawn.* keys must be present before a teleport, and each failed
 * check sends its own message.
 */
package de.cydeno.commands;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import util.FW;

public class Spawn implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//Configs
		
		FW fw = new FW("plugins/Spawn/", "config.txt");
		FW spawn = new FW("plugins/Spawn/", "spawn.txt");
		
		//Prefix
		if(fw.getString("Prefix") == null){
			// Each key is checked in the same way: when getString returns null, a default is set
			// and save is called at once, so a key removed from config.txt comes back on the next
			// command.
			fw.setValue("Prefix", "&4[&6&lDeinServerName&4]&r");
			fw.save();
		}
		// For example, the default prefix becomes "§4[§6§lDeinServerName§4]§r". It is converted
		// here, before any message inserts it, so messages need no second pass over the prefix.
		String prefix = fw.getString("Prefix").replaceAll("&", "§");
		//NurFuerSpieler
		if(fw.getString("Messages.NurFuerSpieler") == null) {
			fw.setValue("Messages.NurFuerSpieler", "%prefix% &cDieser Command kann nur von Spielern benutzt werden.");
			fw.save();
		}
		String NurFuerSpieler = fw.getString("Messages.NurFuerSpieler").replaceAll("&", "§");
		NurFuerSpieler = NurFuerSpieler.replaceAll("%prefix%", prefix);
		//SpawnIstNichtGesetzt
		if(fw.getString("Messages.SpawnIstNichtGesetzt") == null) {
			fw.setValue("Messages.SpawnIstNichtGesetzt", "%prefix% &cDer Spawn ist noch nicht gesetzt!");
			fw.save();
		}
		String errormsg = fw.getString("Messages.SpawnIstNichtGesetzt").replaceAll("&", "§");
		errormsg = errormsg.replaceAll("%prefix%", prefix);
		//Permission 
		if(fw.getString("Permissions.Spawn") == null) {
			fw.setValue("Permissions.Spawn", "spawn.teleport");
			fw.save();
		}
		// The permission node is used as stored, with no colour conversion.
		String permission = fw.getString("Permissions.Spawn");
		
		//KeineArgs
		if(fw.getString("Messages.KeineArgs") == null) {
			fw.setValue("Messages.KeineArgs", "%prefix% &7Du darfst keine Argumente benutzen!");
			fw.save();
		}
		// Here %prefix% is filled in before '&' is replaced. The prefix already holds '§', so the
		// result looks like the other messages.
		String noargs = fw.getString("Messages.KeineArgs").replaceAll("%prefix%", prefix);
		noargs = noargs.replaceAll("&", "§");
		//KeinePermission
		if(fw.getString("Messages.KeinePermission") == null) {
			fw.setValue("Messages.KeinePermission", "%prefix% &7Dafür hast du keine Rechte!");
			fw.save();
		}
		String nopermission = fw.getString("Messages.KeinePermission").replaceAll("&", "§");
		nopermission = nopermission.replaceAll("%prefix%", prefix);
		//TeleportMSg
		if(fw.getString("Messages.TeleportMSG") == null) {
			fw.setValue("Messages.TeleportMSG", "%prefix% &7Du hast dich zu dem Spawn teleportiert!");
			fw.save();
		}
		String teleportmsg = fw.getString("Messages.TeleportMSG").replaceAll("&", "§");
		teleportmsg = teleportmsg.replaceAll("%prefix%", prefix);
		
		
		
		
		
		//Prüfen, ob der Spawn vollständig gespeichert ist
		
		Boolean error = false;
		// If any one of the six keys is missing, error becomes true and the command only sends
		// errormsg, even if the other keys are present.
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
		
		
		//Configs Zuende
		
		//Den Spawnbefehl ausführen
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(permission)) {
				// Any argument at all is rejected with noargs.
				if(args.length == 0) {
					if(error == false) {
						World world = Bukkit.getWorld(spawn.getString("Spawn.World"));
						double x = spawn.getDouble("Spawn.X");
						double y = spawn.getDouble("Spawn.Y");
						double z = spawn.getDouble("Spawn.Z");
						// Yaw and pitch are read as doubles and narrowed to float, which is what
						// the Location constructor takes.
						float yaw = (float) spawn.getDouble("Spawn.Yaw");
						float pitch = (float) spawn.getDouble("Spawn.Pitch");
						Location spawnLoc = new Location(world, x, y , z, yaw, pitch);
						p.teleport(spawnLoc);
						p.sendMessage(teleportmsg);
					}else {
						p.sendMessage(errormsg);
					}
				}else {
					p.sendMessage(noargs);
				}
			}else {
				p.sendMessage(nopermission);
			}
		}else {
			sender.sendMessage(NurFuerSpieler);
		}
		
		
		
		
		// Every branch returns true, so Bukkit never also prints the command's usage text.
		return true;
	}
	

}
