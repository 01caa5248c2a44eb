// Stand-in for the Bukkit server: what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder
{
	Inventory getInventory();
}
