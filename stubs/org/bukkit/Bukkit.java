// Stand-in for the Bukkit server: the static door to the one running server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static World getWorld(String name)
	{
		return server.world.getName().equals(name) ? server.world : null;
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title)
	{
		if (size < 9 || size > 54 || size % 9 != 0) throw new IllegalArgumentException("size " + size);
		return new Inventory(holder, size, title);
	}
}
