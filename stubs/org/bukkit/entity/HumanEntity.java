// Stand-in for the Bukkit server: one who can have an inventory open.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity
{
	void openInventory(Inventory inventory);

	void closeInventory();
}
