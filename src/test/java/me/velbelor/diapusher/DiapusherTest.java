/*
 * Drives the plugin through the Server stub's text commands: start writes or omits config.txt and
 * loads the plugin, run captures what commands print, and state reads a block's type and DP2 byte;
 * press builds two coal blocks, a sticky piston and a powered block in a row, fires a push and
 * reports both coal blocks.
 */
package me.velbelor.diapusher;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;

public class DiapusherTest {
	/**
	 * A fresh folder for each test instance, so one test's config never reaches another.
	 */
	Path plugins = Path.of("target", "plugins-" + System.nanoTime());
	Server server = new Server();
	static final String STATES = "CoalStates: A//B\nCoalStates-diaBlock: ";

	Path start(String config) throws Exception {
		Path f = plugins.resolve("diapusher/config.txt");
		Files.createDirectories(f.getParent());
		// Null leaves no file, so loading writes the default config.
		if (config != null)
			Files.writeString(f, config);
		server.load(plugins.toFile());
		return f;
	}

	String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		for (String line : lines)
			server.run(line);
		System.setOut(out);
		return printed.toString();
	}

	String state(int x, int y, int z) {
		var b = server.world.getBlockAt(x, y, z);
		// Gives, for example, COAL_BLOCK 1, or just the type when DP2 is unset.
		return b.getType() + (b.getMetadata("DP2").isEmpty() ? "" : " " + b.getMetadata("DP2").get(0).asByte());
	}

	String press(String face, String near, String far, int farPistonPower) throws Exception {
		// Step from the push origin (10, 64, 0); faces other than WEST, UP and SOUTH give a zero
		// step.
		int x = face.equals("WEST") ? -1 : 0, y = face.equals("UP") ? 1 : 0, z = face.equals("SOUTH") ? 1 : 0;
		String[] rig = {"place %d %d %d COAL_BLOCK" + near, "place %d %d %d COAL_BLOCK" + far, "place %d %d %d PISTON_STICKY_BASE",
				"power %d %d %d " + farPistonPower};
		// For WEST, k from 1 to 4 gives x 9, 8, 7 and 6: near coal, far coal, piston, then the
		// block powered with farPistonPower.
		for (int k = 1; k < 5; k++)
			run(String.format(rig[k - 1], 10 + k * x, 64 + k * y, k * z));
		return run("push 10 64 0 " + face) + state(10 + x, 64 + y, z) + ", " + state(10 + 2 * x, 64 + 2 * y, 2 * z);
	}

	@Test
	public void startWritesDefaultConfigOrReadsIt() throws Exception {
		assertEquals("CoalStates: §4Anthrazit//§4Schungit\nCoalStates-diaBlock: false\n", Files.readString(start(null)));
		// New server, same folder: start overwrites the config and the plugin loads it afresh.
		server = new Server();
		start(STATES + "true");
		assertEquals("drop DIAMOND_BLOCK at 8.5 64.0 0.0\nAIR, AIR", press("WEST", " B", " B", 15));
	}

	@Test
	public void furnaceSmeltsCoalOfDataOne() throws Exception {
		start(null);
		assertEquals("", run("smelt COAL 0"));
		assertEquals("smelted COAL\n", run("smelt COAL 1"));
	}

	@Test
	public void brokenCoalKeepsItsStateInSurvival() throws Exception {
		start(STATES + "false");
		assertEquals("drop COAL_BLOCK \"A\" at 0.0 64.0 0.0\nAIR", run("place 0 64 0 COAL_BLOCK A", "break 0 64 0") + state(0, 64, 0));
		assertEquals("drop COAL_BLOCK at 0.0 64.0 0.0\n", run("mode CREATIVE", "place 0 64 0 COAL_BLOCK A", "break 0 64 0"));
	}

	@Test
	public void pressAdvancesPairsInOneState() throws Exception {
		start(STATES + "false");
		assertEquals("COAL_BLOCK 0, AIR", press("SOUTH", "", "", 15));
		assertEquals("COAL_BLOCK 1, AIR", press("UP", " A", " A", 15));
		assertEquals("drop DIAMOND at 8.5 64.0 0.0\nAIR, AIR", press("WEST", " B", " B", 15));
		assertEquals("COAL_BLOCK, COAL_BLOCK 0", press("WEST", "", " A", 15));
		assertEquals("COAL_BLOCK 0, COAL_BLOCK 1", press("WEST", " A", " B", 15));
		assertEquals("COAL_BLOCK 0, COAL_BLOCK 0", press("UP", " A", " A", 0));
	}
}
