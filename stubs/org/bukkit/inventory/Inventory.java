// Stand-in for the Bukkit server: a titled inventory of slots.
package org.bukkit.inventory;

public class Inventory
{
	public final String title;
	private final InventoryHolder holder;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title)
	{
		this.holder = holder;
		this.title = title;
		items = new ItemStack[size];
	}

	public InventoryHolder getHolder()
	{
		return holder;
	}

	public void addItem(ItemStack... stacks)
	{
		for (ItemStack stack : stacks)
		{
			// Fills only empty slots and drops what fits nowhere; Bukkit also merges like stacks
			// and returns leftovers.
			for (int slot = 0; slot < items.length; slot++)
			{
				if (items[slot] == null)
				{
					items[slot] = stack;
					break;
				}
			}
		}
	}

	public ItemStack getItem(int slot)
	{
		return items[slot];
	}

	public void setItem(int slot, ItemStack item)
	{
		items[slot] = item;
	}

	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder(title + " (" + items.length + " slots)");
		for (int slot = 0; slot < items.length; slot++)
		{
			if (items[slot] != null) text.append("\n  ").append(slot).append(": ").append(items[slot]);
		}
		return text.toString();
	}
}
