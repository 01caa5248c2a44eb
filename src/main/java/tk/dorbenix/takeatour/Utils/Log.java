/*
 * Passes info messages on to the plug-in's logger, which it keeps from construction.
 */
package tk.dorbenix.takeatour.Utils;

import tk.dorbenix.takeatour.TakeATour;

public class Log
{
	private TakeATour plugin;

	public Log(TakeATour plug)
	{
		plugin = plug;
	}

	public void info(String message)
	{
		plugin.getLogger().info(message);
	}
}
