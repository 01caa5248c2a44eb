/*
 * Holds one named stop with no setters: a Location built once from coordinates, facing and world,
 * plus a delay, a title and a description.
 */
package tk.dorbenix.takeatour.Utils;

import org.bukkit.Location;
import org.bukkit.World;

public class Point
{
	private String name;
	private Location location;
	private float delay;
	private String title;
	private String description;

	public Point(String name, double x, double y, double z, float yaw, float pitch, World world,
		float delay, String title, String description)
	{
		this.name = name;
		// getLocation returns this same object on every call.
		location = new Location(world, x, y, z, yaw, pitch);
		this.delay = delay;
		this.title = title;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public Location getLocation()
	{
		return location;
	}

	// seconds
	public float getDelay()
	{
		return delay;
	}

	public String getTitle()
	{
		return title;
	}

	public String getDescription()
	{
		return description;
	}
}
