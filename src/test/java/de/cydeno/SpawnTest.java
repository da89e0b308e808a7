/*
 * Drives the Spawn plugin end to end through stubs.Server: each test feeds text lines (join, move,
 * perm, or a slash command from a player or from the console) and compares everything the server
 * printed. Before each test, config.txt and spawn.txt under plugins/Spawn are deleted and a fresh
 * server is built, after which config.txt holds defaults, as the first test asserts. tippen clears
 * the captured output before running its lines, so each assertion sees only what that call
 * printed. FW reads and writes the same files as the plugin, so tests can inspect stored values
 * and change the config between commands.
 */
package de.cydeno;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.Server;
import util.FW;

/**
 * Startet das Plugin im Stand-in-Server (Ordner target/server) und tippt Zeilen wie Admin und Spieler.
 */
class SpawnTest {

	/**
	 * Expected default prefix at the start of every plugin message, followed by one space.
	 */
	static final String PREFIX = "§4[§6§lDeinServerName§4]§r ";
	/**
	 * Collects all server output of the current test; tippen empties it before each batch of
	 * lines.
	 */
	final ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void starten() throws Exception {
		// Both files must be gone before the server is built, so every test starts with default
		// config and no spawn set.
		Files.deleteIfExists(Path.of("plugins/Spawn/config.txt"));
		Files.deleteIfExists(Path.of("plugins/Spawn/spawn.txt"));
		server = new Server(new PrintStream(ausgabe, true, StandardCharsets.UTF_8));
	}

	/**
	 * Runs the lines in order and returns only what they printed; an exception from any line
	 * propagates and fails the test.
	 */
	String tippen(String... zeilen) throws Exception {
		ausgabe.reset();
		for (String zeile : zeilen) {
			server.zeile(zeile);
		}
		return ausgabe.toString(StandardCharsets.UTF_8);
	}

	/**
	 * A new FW loads the file at construction, so each call sees whatever was saved most recently.
	 */
	FW config() {
		return new FW("plugins/Spawn/", "config.txt");
	}

	/**
	 * Alex gets both default permissions and stands in nether at 1.5 70 -3 with yaw 90 and pitch
	 * 10, which later tests expect back as 1.5 70.0 -3.0 90.0 10.0; only the /setspawn output is
	 * returned.
	 */
	String spawnSetzen() throws Exception {
		tippen("join Alex", "perm Alex spawn.setzen", "perm Alex spawn.teleport", "move Alex nether 1.5 70 -3 90 10");
		return tippen("Alex /setspawn");
	}

	@Test
	void aktivierenSchreibtStandardwerteUndBehaeltGeaenderte() throws Exception {
		assertEquals("spawn.teleport", config().getString("Permissions.Spawn"));
		assertEquals("true", config().getString("TeleportierenBeiDemJoinen"));
		FW fw = config();
		// A second server built after saving false must keep that value rather than rewrite the
		// default; it also replaces the static PluginManager, so the first server's listeners get
		// no further events.
		fw.setValue("TeleportierenBeiDemJoinen", false);
		fw.save();
		new Server(new PrintStream(ausgabe, true, StandardCharsets.UTF_8));
		assertEquals("false", config().getString("TeleportierenBeiDemJoinen"));
	}

	@Test
	void setspawnSpeichertDenOrt() throws Exception {
		assertEquals("[Alex] " + PREFIX + "§7Du hast den Spawn gesetzt.\n", spawnSetzen());
		FW spawn = new FW("plugins/Spawn/", "spawn.txt");
		assertEquals("nether", spawn.getString("Spawn.World"));
		// The -3 typed in the move line must read back as -3.0.
		assertEquals(-3.0, spawn.getDouble("Spawn.Z"));
		assertEquals(10.0, spawn.getDouble("Spawn.Pitch"));
	}

	@Test
	void spawnTeleportiertDorthin() throws Exception {
		spawnSetzen();
		// Alex is first moved into world, so the teleport line proves he went back to the stored
		// spawn; the teleport is printed before the chat message.
		assertEquals("Alex teleportiert nach nether 1.5 70.0 -3.0 90.0 10.0\n[Alex] " + PREFIX
				+ "§7Du hast dich zu dem Spawn teleportiert!\n", tippen("move Alex world 5 5 5 0 0", "Alex /spawn"));
	}

	@Test
	void joinTeleportiertNurWennEingeschaltet() throws Exception {
		// Without a spawn, a join only tells the player; once set it teleports, with the option
		// off it prints nothing, and with spawn.txt deleted it also prints nothing.
		assertEquals("[Bo] " + PREFIX + "§cDer Spawn ist noch nicht gesetzt!\n", tippen("join Bo"));
		spawnSetzen();
		assertEquals("Bo teleportiert nach nether 1.5 70.0 -3.0 90.0 10.0\n", tippen("join Bo"));
		FW fw = config();
		fw.setValue("TeleportierenBeiDemJoinen", false);
		fw.save();
		assertEquals("", tippen("join Bo"));
		Files.delete(Path.of("plugins/Spawn/spawn.txt"));
		assertEquals("", tippen("join Bo"));
	}

	@Test
	void geaenderteConfigWirdGelesen() throws Exception {
		FW fw = config();
		// The test expects & codes to become § codes and %prefix% to be replaced by the prefix,
		// read without restarting the server; /setspawn now needs only admin.
		fw.setValue("Prefix", "&a[S]");
		fw.setValue("Permissions.SetSpawn", "admin");
		fw.setValue("Messages.SpawnGesetzt", "%prefix% &eGesetzt");
		fw.save();
		tippen("join Alex", "perm Alex admin");
		assertEquals("[Alex] §a[S] §eGesetzt\n", tippen("Alex /setspawn"));
	}

	@Test
	void fehlerfaelle() throws Exception {
		String nurSpieler = "[Konsole] " + PREFIX + "§cDieser Command kann nur von Spielern benutzt werden.\n";
		// The console is not a player, so both commands refuse it before any permission check.
		assertEquals(nurSpieler + nurSpieler, tippen("/spawn", "/setspawn"));
		String keineRechte = "[Bo] " + PREFIX + "§7Dafür hast du keine Rechte!\n";
		tippen("join Alex", "join Bo");
		// Bo has no permissions, so both commands give the no-rights message.
		assertEquals(keineRechte + keineRechte, tippen("Bo /spawn", "Bo /setspawn"));
		assertEquals("[Alex] " + PREFIX + "§cDer Spawn ist noch nicht gesetzt!\n",
				tippen("perm Alex spawn.teleport", "Alex /spawn"));
		String keineArgs = "[Alex] " + PREFIX + "§7Du darfst keine Argumente benutzen!\n";
		// Although no spawn exists, /spawn x gives the argument message rather than the not-set
		// one, so arguments are checked first; one or two extra words are both refused.
		assertEquals(keineArgs + keineArgs, tippen("perm Alex spawn.setzen", "Alex /spawn x", "Alex /setspawn x y"));
	}
}
