// Stand-in for a Bukkit server: loads the plug-in by its plugin.yml and reads console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final JavaPlugin plugin;
	final Map<?, ?> commands;
	final List<Listener> listeners = new ArrayList<>();
	final Map<String, Player> players = new HashMap<>();
	final Map<String, Block> blocks = new HashMap<>();

	public Server() throws Exception {
		Map<?, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.run(in.nextLine());
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Ignores the plugin argument, which Bukkit uses to group handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	void fire(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Only exact parameter-class matches run, with no priority order or
				// ignoreCancelled skip, unlike Bukkit.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	Block block(String[] words, int at) {
		return blocks.computeIfAbsent(words[at] + " " + words[at + 1] + " " + words[at + 2], key -> new Block());
	}

	public void run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words[0].equals("op")) {
			players.computeIfAbsent(words[1], Player::new).op = true;
		} else if (words[0].equals("setblock")) {
			block(words, 1).type = Material.valueOf(words[4]);
		} else {
			CommandSender sender = words[0].equals("console") ? new CommandSender("console")
					: players.computeIfAbsent(words[0], Player::new);
			if (words[1].startsWith("/")) {
				String name = words[1].substring(1);
				if (commands.containsKey(name)) {
					// The result is dropped; Bukkit sends plugin.yml usage on false.
					plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
				} else {
					sender.sendMessage("Unknown command.");
				}
				return;
			}
			Block block = block(words, 2);
			BlockDamageEvent event = words[1].equals("break") ? new BlockBreakEvent(block, (Player) sender)
					: new BlockDamageEvent(block, (Player) sender);
			fire(event);
			if (event instanceof BlockBreakEvent && !event.cancelled) {
				block.type = Material.AIR;
			}
			System.out.println(block);
		}
	}
}
