/*
 * Shows saved tracks as a chest menu and runs a tour when one is clicked. Opening builds a fresh
 * inventory with one item per track, named after it. The click listener reacts only to inventories
 * held by this object, cancels every click there, and uses the clicked item's display name to look
 * the track up again. A left click teleports the player through the track's points on a timed
 * schedule; a right click lists the points in chat.
 */
package tk.dorbenix.takeatour.UserInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import tk.dorbenix.takeatour.TakeATour;
import tk.dorbenix.takeatour.Utils.Point;
import tk.dorbenix.takeatour.Utils.Track;

public class TourTracksGUI implements InventoryHolder, Listener
{
	/**
	 * Holds only the most recently built inventory.
	 */
	private Inventory inv;
    private TakeATour plugin;

    public TourTracksGUI(TakeATour plug)
    {
    	plugin = plug;
    }

    @Override
    public Inventory getInventory()
    {
        return inv;
    }
    
    /**
     * Must run after openInventory has created inv; each track is read back from config to get its
     * material.
     */
    public void initializeItems()
    {
    	List<String> tracks = plugin.getConfigManager().getTracks();
    	for(String name : tracks)
    	{
    		Track track = plugin.getConfigManager().getTrack(name);
    		inv.addItem(createGuiItem(track.getMaterial(), track.getName(), "Left Click To Take Tour", "Right Click To Modify Or More Info"));
    	}
        	
    }

    protected ItemStack createGuiItem(final Material material, final String name, final String... lore)
    {
        final ItemStack item = new ItemStack(material, 1);
        final ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(lore));

        item.setItemMeta(meta);

        return item;
    }
    
    // built on each opening, to hold new tracks
    public void openInventory(final HumanEntity ent)
    {
    	List<String> tracks = plugin.getConfigManager().getTracks();
    	int num = tracks.size();
    	// Rows are ceil(tracks / 9), at least one: 0 tracks give 9 slots, 10 tracks give 2 rows of
    	// 18 slots.
    	int height = Math.max(1, (int) Math.ceil(num/9.)); 
    	// Passing this as holder is what lets onInventoryClick recognise the menu.
    	inv = Bukkit.createInventory(this,height*9,"Tours");
        initializeItems();
        ent.openInventory(inv);
    }


    @EventHandler
    public void onInventoryClick(final InventoryClickEvent e)
    {
        // Comparing the holder by identity leaves clicks in every other inventory untouched.
        if (e.getInventory().getHolder() != this)
        {
        	return;
        }
        else
        {
	        // Cancelling stops the icons being taken or moved; it also covers clicks that match
	        // neither branch below, such as shift-clicks.
	        e.setCancelled(true);
	        
	        final ItemStack clickedItem = e.getCurrentItem();
	
	        // verify current item is not null or air
	        if (clickedItem == null || clickedItem.getType() == Material.AIR)
	        {
	        	return;
	        }
	        else
	        {
		        final Player p = (Player) e.getWhoClicked();
		
		        
		        if(e.getClick().equals(ClickType.LEFT))
		        {
		        	p.closeInventory();
		        	// The display name set in initializeItems is the track's config key, and this
		        	// lookup depends on the two matching.
		        	String name = clickedItem.getItemMeta().getDisplayName();
		        	
		           final Track track = plugin.getConfigManager().getTrack(name);
		           if(track == null) return;
		           
		           List<String> pointsName = track.getPoints();
		           List<Point> Points = new ArrayList<>();
		           
		           for(String pointName : pointsName)
		           {
		        	   Point point = plugin.getConfigManager().getPoint(pointName);
		        	   Points.add(point);
		           }
		           
		           // Example with delays of 2, 3 and 5 seconds: the first point is shown at once,
		           // then tasks fire at 40 ticks (to the second point), 100 ticks (to the third)
		           // and 200 ticks, where the last task finds no next point and does nothing.
		           float time = 0f;
		           
		           // each scheduled task moves the player on to the next point once the delays so far have passed
		           for(int i = 0; i<Points.size();i++)
		           {
		        	   Point tempPoint = Points.get(i);
		        	   
		        	   if(i == 0)
		        	   {
		        		   // Only the first point is shown immediately; each later point is shown
		        		   // by the task scheduled for the point before it.
		        		   p.teleport(tempPoint.getLocation());
		        		   
		        		   // The three numbers are fade-in, stay and fade-out times in ticks.
		        		   p.sendTitle(tempPoint.getTitle(),tempPoint.getDescription(),1,40,1);
		        	   	}
		        	   
		        	   // Assigned exactly once on each path, so it is effectively final and the
		        	   // anonymous Runnable can capture it.
		        	   Point nextPoint; 
		        	   if(i == Points.size()-1)
		        	   {
		        		   nextPoint = null;
	        		   }
		        	   else
		        	   {
			        	   nextPoint = Points.get(i+1);
		        	   }
		        	   
		        	   Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
		        	        @Override
		        	        public void run() {
		        	        	if(nextPoint==null) return;
		        	        	Location loc = nextPoint.getLocation();
		        	        	p.teleport(loc);
		        	        	p.sendTitle(nextPoint.getTitle(),nextPoint.getDescription(),1,40,1);
		        	        }
		        	    }, (long) (20*(tempPoint.getDelay()+time)));
		        	   
		        	   // time sums the delays so far, making each point's delay count from the
		        	   // moment the player reaches it.
		        	   time +=tempPoint.getDelay();
		           }
		           
		        }
		        else if(e.getClick().equals(ClickType.RIGHT))
		        {
		        	p.closeInventory();
		        	// A right click only prints each point's name, delay in seconds and title to
		        	// chat.
		        	Track track = plugin.getConfigManager().getTrack(clickedItem.getItemMeta().getDisplayName());
		        	if(track == null) return;
		        	p.sendMessage("Points of " + track.getName() + ":");
		        	for(String pointName : track.getPoints())
		        	{
		        		Point point = plugin.getConfigManager().getPoint(pointName);
		        		p.sendMessage(point.getName() + " (" + point.getDelay() + "s): " + point.getTitle());
		        	}
		        }
	        }
        }
    }
    
    
}
