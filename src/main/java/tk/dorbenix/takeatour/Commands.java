/*
 * Handles the /tour and /takeatour player commands and their tab completion. /tour with no
 * arguments opens the track menu through the interface manager. /takeatour prints help, reloads
 * the plugin, creates tracks and points, or appends a point to a track, each behind its own
 * permission, with storage handed to the config manager. Both handlers return early for senders
 * that are not players. Tab completion follows the same argument positions, offering subcommands,
 * saved point names, the literal "to" and saved track names.
 */
package tk.dorbenix.takeatour;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import tk.dorbenix.takeatour.UserInterface.InterfaceManager;
import tk.dorbenix.takeatour.Utils.Point;
import tk.dorbenix.takeatour.Utils.Track;

public class Commands implements CommandExecutor, TabCompleter
{
	private TakeATour plugin;
	private InterfaceManager interfaceManager;
	
	public Commands(TakeATour plug)
	{
		plugin = plug;
		
		// The interface manager is read once here, so the plugin must already have created it when
		// this object is built; otherwise the field stays null.
		interfaceManager = plugin.getInterfaceManager();		
	}
	
	public boolean onCommand(CommandSender sender, Command command,
		String label, String[] args)
	{
		Player player = null;
		
		// Console and other non-player senders get false, which makes the server print the
		// command's usage text.
		if(sender instanceof Player) player = (Player) sender;
		else return false;
		
		String CmdName = command.getName();
		
		// Failing this permission check does not end handling: control moves to the takeatour
		// branch, fails on the name, and reaches the final return false.
		if(CmdName.equalsIgnoreCase("tour") && player.hasPermission("takeatour.tour"))
		{
			// Any arguments after /tour fall through to return false.
			if(args.length <= 0)
			{
				interfaceManager.openInventory(player, "tracks");
				return true;
			}
		}
		else if(CmdName.equalsIgnoreCase("takeatour") && player.hasPermission("takeatour.takeatour"))
		{
			if(args.length <= 0)
			{
				player.sendMessage("/takeatour reload");
				player.sendMessage("/takeatour create track <Name>");
				player.sendMessage("/takeatour create point <Name> <duration> [title] [sub-title]");
				player.sendMessage("/takeatour add <point> to <track>");
				return true;
			}
			else if(args[0].equalsIgnoreCase("reload") && player.hasPermission("takeatour.reload"))
			{
				player.sendMessage("This command is not advised");
				// Reloads the config from disk first, then runs the plugin's own disable, load and
				// enable steps to rebuild every manager and register the listener and executors
				// again; the one-second sleep blocks the calling thread in between.
				plugin.getConfigManager().ReLoadConfig();
				plugin.onDisable();
				
				try
				{
					Thread.sleep(1000);
				} 
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				
				 plugin.onLoad();
				 plugin.onEnable();
				
				player.sendMessage("Reloaded TakeATour.");
				return true;
			}
			else if(args[0].equalsIgnoreCase("add") && player.hasPermission("takeatour.appendpoints"))
			{
				// Needs four arguments: add, point name, "to", track name; for example "add p1 to
				// t1" has length 4 and passes.
				if(args.length <= 3)
				{
					player.sendMessage("Not Enough Arguments");
					player.sendMessage("/takeatour add <point> to <track>");
					return true;
				}
				
				if(!args[2].equalsIgnoreCase("to"))
				{
					player.sendMessage("Incorrect Arguments");
					player.sendMessage("/takeatour add <point> to <track>");
					return true;
				}
				
				// Both names are looked up before either is checked, so a missing point is
				// reported first even when the track is also missing.
				Point point = plugin.getConfigManager().getPoint(args[1]);
				Track track = plugin.getConfigManager().getTrack(args[3]);
				if (point == null)
				{
					player.sendMessage("point was not found");
					player.sendMessage("/takeatour add <point> to <track>");
					return true;
				}
				if (track == null)
				{
					player.sendMessage("track was not found");
					player.sendMessage("/takeatour add <point> to <track>");
					return true;
				}
				
				plugin.getConfigManager().addPointToTrack(point, track);
				player.sendMessage("Point added to track.");
				return true;
			}
			else if(args[0].equalsIgnoreCase("create"))
			{
				if(args.length <= 1)
				{
					player.sendMessage("/takeatour create (point|track)...");
					return true;
				}
				else if(args[1].equalsIgnoreCase("track") && player.hasPermission("takeatour.add.track"))
				{
					if(args.length <= 2)
					{
						player.sendMessage("Not Enough Arguments Given");
						player.sendMessage("/takeatour create track <Name>");
						return true;
					}
				    String name = args[2];
				    plugin.getConfigManager().addTrack(name);
				    player.sendMessage("Track Added!");
				    return true;
				}
				else if(args[1].equalsIgnoreCase("point") && player.hasPermission("takeatour.add.point"))
				{
					// Name and duration are required, so at least four arguments; title and
					// sub-title are optional and each is a single argument, so neither can contain
					// spaces.
					if(args.length <= 3)
					{
						player.sendMessage("Not Enough Arguments Given");
						player.sendMessage("/takeatour create point <Name> <duration> [title] [sub-title]");
						return true;
					}
				    String name = args[2].trim();
				    String title = "";
				    String desc = "";
				    // Accepts unsigned decimals such as "3", "2.5" or ".5"; "-1", "2." and "1e3"
				    // fail and get the error message instead.
				    if(args[3].matches("[0-9]*\\.?[0-9]+"))  {
					    float dur = Float.parseFloat(args[3]);
					    if(args.length >= 5) title = args[4];
					    if(args.length >= 6) desc = args[5];
					    // The point stores the sender's current position, facing and world.
					    Location loc = player.getLocation();
					    plugin.getConfigManager().addPoint(name, loc, dur, title, desc);
					    player.sendMessage("Point Added!");
					    return true;
				    }
					else
					{
						player.sendMessage("Duration should be number or decimal");
						player.sendMessage("/takeatour create Point <Name> <duration> [title] [sub-title]");
						return true;
					}
				}
				
			}
		}
		// Reached for unknown subcommands, missing permissions and extra /tour arguments.
		return false;
	}
	
	public List<String> onTabComplete(CommandSender sender,
		Command command, String alias, String[] args)
	{
		List<String> Output = new ArrayList<>();
        Player player = null;

        if(sender instanceof Player) player = (Player) sender;
        else return Output;
        
        String CmdName = command.getName();

        if(CmdName.equalsIgnoreCase("tour"))
        {
        	// args.length is at most 1 while the first word is still being typed, so only that
        	// position is completed.
        	if(args.length <= 1 && player.hasPermission("takeatour.tour"))
        	{
        		List<String> tracks = plugin.getConfigManager().getTracks();
        		Output.addAll(tracks);
        	}
        }
        else if(CmdName.equalsIgnoreCase("takeatour") && player.hasPermission("takeatour.takeatour"))
        {
        	if(args.length <= 1)
        	{
        		Output.add("reload");
        		Output.add("create");
        		Output.add("add");
        	}
        	else if(args[0].equalsIgnoreCase("create"))
        	{
        		if(args.length == 2)
        		{
        			if(player.hasPermission("takeatour.add.track")) Output.add("track");
        			if(player.hasPermission("takeatour.add.point")) Output.add("point");
        		}
        	}
        	else if(args[0].equalsIgnoreCase("add") && player.hasPermission("takeatour.appendpoints"))
        	{
        		// Length 2 means the second word is being typed, the point name; 3 is the "to"
        		// keyword; 4 is the track name.
        		if(args.length == 2)
        		{
        			List<String> points = plugin.getConfigManager().getPoints();
        			Output.addAll(points);
        		}
        		else if(args.length == 3)
        		{
        			Output.add("to");
        		}
        		else if(args.length == 4)
        		{
        			List<String> tracks = plugin.getConfigManager().getTracks();
            		Output.addAll(tracks);
        		}
        	}
        	else return null;
        	
        }
        else return null;
		
		// An empty list suppresses suggestions, whereas the null returns above let the server use
		// its default completion.
		return Output;
	}	
}
