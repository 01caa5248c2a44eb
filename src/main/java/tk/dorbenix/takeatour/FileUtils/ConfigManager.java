/*
 * Reads and writes tours in the plugin's YAML config: points live under points.<name> with
 * coordinates, facing, world name, delay, title and description, and tracks under tracks.<name>
 * with a material and an ordered list of point names. Lookups rebuild Point and Track objects from
 * those sections and return null for unknown names. Each add method edits the in-memory config and
 * then saves it to disk.
 */
package tk.dorbenix.takeatour.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

import tk.dorbenix.takeatour.TakeATour;
import tk.dorbenix.takeatour.Utils.Point;
import tk.dorbenix.takeatour.Utils.Track;

public class ConfigManager
{
	TakeATour plugin;

	public ConfigManager(TakeATour plug)
	{
		plugin = plug;
		
		// Copies the bundled config.yml into the data folder only on first run; the false flag
		// leaves an existing file untouched.
		File file = new File(plugin.getDataFolder(),"config.yml");
		if(!file.exists())
		{
			plugin.saveResource("config.yml",false);
		}
	}

	public FileConfiguration getConfig()
	{
		return plugin.getConfig();
	}
	
	public void SaveConfig()
	{
		plugin.saveConfig();
	}
	
	public void ReLoadConfig()
	{
		plugin.reloadConfig();
	}
	
	public List<String> getTracks()
	{
		FileConfiguration config = getConfig();
		// Expects a tracks section to exist; getKeys(false) returns only its direct children,
		// which are the track names.
		Set<String> keys = config.getConfigurationSection("tracks").getKeys(false);
		
		return new ArrayList<String>(keys);
	}
	
	public List<String> getPoints()
	{
		FileConfiguration config = getConfig();
		Set<String> keys = config.getConfigurationSection("points").getKeys(false);
		
		return new ArrayList<String>(keys);
	}

	public Track getTrack(String trackName)
	{
		FileConfiguration config = getConfig();
		// contains is checked first so unknown names give null rather than a Track built from
		// empty values.
		if(!config.contains("tracks." + trackName)) return null;
		
		String Mat = config.getString("tracks." + trackName + ".material");
		
		List<String> points = config.getStringList("tracks." + trackName + ".points");
		
		return new Track(trackName, Mat, points);
	}
	

	public Point getPoint(String pointName)
	{
		FileConfiguration config = getConfig();
		if(!config.contains("points." + pointName)) return null;
		ConfigurationSection configSec = config.getConfigurationSection("points." + pointName);
		double x = configSec.getDouble("x");
		double y = configSec.getDouble("y");
		double z = configSec.getDouble("z");
		
		float yaw = (float) configSec.getDouble("yaw");
		float pitch = (float) configSec.getDouble("pitch");
		
		// The world is resolved by name at read time, so the result depends on that world being
		// loaded then.
		World world = Bukkit.getWorld(configSec.getString("world"));
		float delay = (float) configSec.getDouble("delay");
		
		String title = configSec.getString("title");
		
		String description = configSec.getString("description");
		
		return new Point(pointName, x, y, z, yaw, pitch, world, delay, title, description);
	}
	
	public void addPoint(String pointName, Location loc, float delay, String title, String description)
	{
		FileConfiguration config = getConfig();
		ConfigurationSection configSec = config.createSection("points." + pointName);
		configSec.set("x", loc.getX());
		configSec.set("y", loc.getY());
		configSec.set("z", loc.getZ());
		configSec.set("yaw", loc.getYaw());
		configSec.set("pitch", loc.getPitch());
		configSec.set("world", loc.getWorld().getName());
		configSec.set("delay", delay);
		configSec.set("title", title);
		configSec.set("description", description);
		SaveConfig();
		return;
	}
	
	public void addTrack(String trackName)
	{
		FileConfiguration config = getConfig();
		ConfigurationSection configSec = config.createSection("tracks." + trackName);
		// New tracks start with the LADDER icon and an empty point list.
		configSec.set("material", "LADDER");
		List<String> points = new ArrayList<>();
		configSec.set("points", points);
		SaveConfig();
		return;
	}
	
	public void addPointToTrack(Point point, Track track)
	{
		FileConfiguration config = getConfig();
		String trackName = track.getName();
		String pointName = point.getName();
		ConfigurationSection trackConfig = config.getConfigurationSection("tracks." + trackName);
		
		// The list is read, appended and written back with no duplicate check, so a point added
		// twice appears twice and is visited twice on the tour.
		List<String> points = trackConfig.getStringList("points");
		points.add(pointName);
		trackConfig.set("points", points);
		SaveConfig();
		return;
	}


}
