/*
 * Lets players stage a command-block command or name through /commandblock subcommands, then
 * applies it to the next command block they hit. onCommand writes the pending text into one of two
 * maps keyed by player name. The two event handlers read and remove that entry, write it into the
 * block's state and call update. A new staging overwrites any earlier one for the same player, and
 * an entry stays until that player hits a command block. When both maps hold an entry, one hit
 * applies both.
 */
package com.belridex.minecraft.bukkit.commandblockeditor;

import java.util.HashMap;

import net.minecraft.server.v1_6_R2.Block;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.CommandBlock;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandBlockEditor extends JavaPlugin implements Listener {

	/**
	 * Pending command text per player name, filled by "edit" and consumed by the first command
	 * block the player hits.
	 */
	protected HashMap<String, String> commandEditHashMap;
	/**
	 * Pending name per player name, filled by "rename" and consumed the same way as the command
	 * map.
	 */
	protected HashMap<String, String> nameEditHashMap;
	
	@Override
	public void onEnable() {
		this.commandEditHashMap = new HashMap<String, String>();
		this.nameEditHashMap = new HashMap<String, String>();
		
		// Registers this plugin as its own listener; without it the staged maps would fill but
		// never be applied.
		getServer().getPluginManager().registerEvents(this, this);
		
		this.getLogger().info("CommandBlockEditor 1.0 has been enabled.");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("commandblock")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				// "edit" needs text after it, so a bare "/commandblock edit" falls through to the
				// usage message.
				if(args.length >= 2 && args[0].equalsIgnoreCase("edit")) {
					if(player.hasPermission("commandblock.edit")) {
						String cmdBlockCmd = "";
						// Joins the remaining arguments with single spaces and no trailing space,
						// e.g. {"edit","say","hi"} gives "say hi".
						for(int i = 1; i < args.length; i++) {
							cmdBlockCmd += args[i] + (i == args.length-1 ? "" : " ");
						}
						// Turns '&' codes into color codes before storing, so the stored and
						// echoed text are already colored.
						cmdBlockCmd = ChatColor.translateAlternateColorCodes('&', cmdBlockCmd);
						commandEditHashMap.put(sender.getName(), cmdBlockCmd);
						sender.sendMessage(ChatColor.DARK_AQUA + "Command stored: " + ChatColor.RESET + cmdBlockCmd);
						sender.sendMessage(ChatColor.DARK_AQUA + "Left click a command block to edit the command.");
						return true;
					} else {
						player.sendMessage(ChatColor.DARK_RED + "You do not have sufficient permission to perform this command.");
					}
				} else if(args.length >= 1 && args[0].equalsIgnoreCase("get")) {
					if(player.hasPermission("commandblock.get")) {
						// Gives one command block item, whatever the argument count beyond "get".
						player.getInventory().addItem(new ItemStack(Block.COMMAND.id));
					} else {
						player.sendMessage(ChatColor.DARK_RED + "You do not have sufficient permission to perform this command.");
					}
				} else if(args.length >= 2 && args[0].equalsIgnoreCase("rename")) {
					if(player.hasPermission("commandblock.rename")) {
						String cmdBlockName = "";
						for(int i = 1; i < args.length; i++) {
							cmdBlockName += args[i] + (i == args.length-1 ? "" : " ");
						}
						cmdBlockName = ChatColor.translateAlternateColorCodes('&', cmdBlockName);
						nameEditHashMap.put(sender.getName(), cmdBlockName);
						sender.sendMessage(ChatColor.DARK_AQUA + "Name stored: " + ChatColor.RESET + cmdBlockName);
						sender.sendMessage(ChatColor.DARK_AQUA + "Left click a command block to edit the name.");
						return true;
					} else {
						player.sendMessage(ChatColor.DARK_RED + "You do not have sufficient permission to perform this command.");
					}
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "Usage: /commandblock [edit|get|rename] [command|name]");
				}
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "Only a player can perform this command.");
			}
			// Reached by every branch of this command, including denials and usage, so Bukkit
			// never prints its own usage text.
			return true;
		} else {
			return false;
		}
	}
	
	@EventHandler
	public void onBlockDamage(BlockDamageEvent e) {
		// Hits on other blocks are ignored and leave any pending entries in place.
		if(e.getBlock().getType() == Material.COMMAND) {
			if(commandEditHashMap.containsKey(e.getPlayer().getName())) {
				String cmd =  commandEditHashMap.get(e.getPlayer().getName());
				// The entry is removed before it is applied, so each staged value is used on
				// exactly one block.
				commandEditHashMap.remove(e.getPlayer().getName());
				CommandBlock cmdBlock = (CommandBlock) e.getBlock().getState();
				cmdBlock.setCommand(cmd);
				cmdBlock.update();
				e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "Command set: " + ChatColor.RESET + cmd);
			}
			if(nameEditHashMap.containsKey(e.getPlayer().getName())) {
				String name =  nameEditHashMap.get(e.getPlayer().getName());
				nameEditHashMap.remove(e.getPlayer().getName());
				// The state is fetched again after the first update, so this snapshot already
				// carries the just-set command.
				CommandBlock cmdBlock = (CommandBlock) e.getBlock().getState();
				cmdBlock.setName(name);
				cmdBlock.update();
				e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "Name set: " + ChatColor.RESET + name);
			}
		}
	}
	
	@EventHandler()
	public void onBlockBroken(BlockBreakEvent e) {
		if(e.getBlock().getType() == Material.COMMAND) {
			if(commandEditHashMap.containsKey(e.getPlayer().getName())) {
				// Cancels the break only when an edit is pending, so the block survives and
				// receives the staged text.
				e.setCancelled(true);
				String cmd =  commandEditHashMap.get(e.getPlayer().getName());
				commandEditHashMap.remove(e.getPlayer().getName());
				CommandBlock cmdBlock = (CommandBlock) e.getBlock().getState();
				cmdBlock.setCommand(cmd);
				cmdBlock.update();
				e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "Command set: " + ChatColor.RESET + cmd);
			}
			if(nameEditHashMap.containsKey(e.getPlayer().getName())) {
				// Set again so a break with only a pending name is also cancelled.
				e.setCancelled(true);
				String name =  nameEditHashMap.get(e.getPlayer().getName());
				nameEditHashMap.remove(e.getPlayer().getName());
				CommandBlock cmdBlock = (CommandBlock) e.getBlock().getState();
				cmdBlock.setName(name);
				cmdBlock.update();
				e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "Name set: " + ChatColor.RESET + name);
			}
		}
	}
}
