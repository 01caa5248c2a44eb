// Stand-in for the Bukkit server: the one player, at the console; the server prints what the player gets.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements HumanEntity, CommandSender
{
	public boolean op = true;
	public final Set<String> permissions;
	private final Server server;
	private Location location;
	private Inventory openInventory;

	public Player(Server server, Location location, Set<String> permissions)
	{
		this.server = server;
		this.location = location;
		this.permissions = permissions;
	}

	public Location getLocation()
	{
		return location;
	}

	public void teleport(Location location)
	{
		this.location = location;
		server.print("teleport: " + location);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut)
	{
		server.print("title: " + title + " / " + subtitle);
	}

	@Override
	public void sendMessage(String message)
	{
		server.print("chat: " + message);
	}

	@Override
	public boolean hasPermission(String name)
	{
		// An operator has every permission here; in Bukkit, operators lack a permission whose
		// default is false unless it is granted.
		return op || permissions.contains(name);
	}

	@Override
	public void openInventory(Inventory inventory)
	{
		openInventory = inventory;
		server.print("open: " + inventory);
	}

	@Override
	public void closeInventory()
	{
		if (openInventory != null) server.print("close: " + openInventory.title);
		openInventory = null;
	}

	public Inventory getOpenInventory()
	{
		return openInventory;
	}
}
