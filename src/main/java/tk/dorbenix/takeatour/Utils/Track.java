/*
 * Holds a track's name, material name and ordered point names; getMaterial resolves the material
 * on each call and throws IllegalArgumentException for an unknown name.
 */
package tk.dorbenix.takeatour.Utils;

import java.util.List;

import org.bukkit.Material;

public class Track
{
	private String name;
	private String material;
	private List<String> points;

	public Track(String name, String material, List<String> points)
	{
		this.name = name;
		this.material = material;
		this.points = points;
	}

	public String getName()
	{
		return name;
	}

	public Material getMaterial()
	{
		return Material.valueOf(material);
	}

	public List<String> getPoints()
	{
		return points;
	}
}
