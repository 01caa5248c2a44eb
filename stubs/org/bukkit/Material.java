// Stand-in for the Bukkit server: the materials that the plug-in names.
package org.bukkit;

public enum Material
{
	/**
	 * Only two of Bukkit's many constants.
	 */
	AIR, LADDER
}
