// Stand-in for the Bukkit server: takes a listener's handlers away.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList
{
	public static void unregisterAll(Listener listener)
	{
		Bukkit.getServer().getPluginManager().listeners.remove(listener);
	}
}
