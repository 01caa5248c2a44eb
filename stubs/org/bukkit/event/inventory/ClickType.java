// Stand-in for the Bukkit server: the mouse button of a click.
package org.bukkit.event.inventory;

public enum ClickType
{
	LEFT, RIGHT
}
