/*
 * Owns the single track-menu GUI, registers or unregisters it as an event listener with the
 * server, and opens it by name; names other than "tracks" (any case) are ignored.
 */
package tk.dorbenix.takeatour.UserInterface;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;

import tk.dorbenix.takeatour.TakeATour;

public class InterfaceManager
{
	TakeATour plugin;
	TourTracksGUI tourTracksGUI;
	public InterfaceManager(TakeATour plug)
	{
		plugin = plug;
		tourTracksGUI = new TourTracksGUI(plugin);
	}

	public void registerAll()
	{
		PluginManager pm = plugin.getServer().getPluginManager();

		pm.registerEvents(tourTracksGUI, plugin);
	}
	
	public void unregisterAll()
	{
		HandlerList.unregisterAll(tourTracksGUI);
	}
	
	public void openInventory(Player player,String Inventory)
	{
		if(Inventory.equalsIgnoreCase("tracks")) tourTracksGUI.openInventory(player);
	}
}
