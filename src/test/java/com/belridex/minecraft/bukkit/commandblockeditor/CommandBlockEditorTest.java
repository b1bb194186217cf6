/*
 * JUnit tests that drive the plug-in through the stub Server and compare what it prints to
 * standard output. run() points System.out at a buffer before building the server. It then ops
 * alice and places a command block at 0 0 0 ahead of the test's own lines, so bob never holds a
 * permission.
 */
package com.belridex.minecraft.bukkit.commandblockeditor;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class CommandBlockEditorTest {
	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Set before new Server(), so anything onEnable prints is captured too, which is why most
		// tests check only the end of the output.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server server = new Server();
		server.run("op alice");
		server.run("setblock 0 0 0 COMMAND");
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void editLandsOnTheNextCommandBlockHitOnce() throws Exception {
		// Hitting stone leaves the edit pending. The first command-block hit applies it, and the
		// second only prints the block. &z stays because z is no colour code.
		assertTrue(run("alice /commandblock edit say &aHi &z", "setblock 1 0 0 STONE", "alice hit 1 0 0",
				"alice hit 0 0 0", "alice hit 0 0 0").endsWith("STONE\n[alice] §3Command set: §rsay §aHi &z\n"
						+ "COMMAND command: say §aHi &z name: @\nCOMMAND command: say §aHi &z name: @\n"));
	}

	@Test
	public void renameAndEditLandTogether() throws Exception {
		assertTrue(run("alice /commandblock rename &bGate", "alice /commandblock edit tp", "alice hit 0 0 0")
				.endsWith("COMMAND command: tp name: §bGate\n"));
	}

	@Test
	public void getGivesOneCommandBlock() throws Exception {
		assertTrue(run("alice /commandblock get").endsWith("[alice's inventory] [item 137]\n"));
	}

	@Test
	public void playerWithoutPermissionIsRefused() throws Exception {
		String refused = "[bob] §4You do not have sufficient permission to perform this command.\n";
		assertEquals(refused + refused + refused,
				run("bob /commandblock edit x", "bob /commandblock rename x", "bob /commandblock get"));
	}

	@Test
	public void wrongUseGetsUsageAndConsoleIsRefused() throws Exception {
		String usage = "[alice] §4Usage: /commandblock [edit|get|rename] [command|name]\n";
		assertEquals(usage + usage + "[console] §4Only a player can perform this command.\n",
				run("alice /commandblock edit", "alice /commandblock list x", "console /commandblock get"));
	}

	@Test
	public void breakAppliesAPendingEditOrBreaks() throws Exception {
		// The first break prints COMMAND, so it was cancelled to apply the edit; only the second
		// break turns the block to AIR.
		assertTrue(run("alice /commandblock edit say", "alice break 0 0 0", "alice break 0 0 0")
				.endsWith("COMMAND command: say name: @\nAIR\n"));
	}
}
