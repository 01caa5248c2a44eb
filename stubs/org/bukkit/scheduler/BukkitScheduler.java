// Stand-in for the Bukkit server: runs tasks on the server's thread, a tick being 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private final ScheduledExecutorService serverThread;

	public BukkitScheduler(ScheduledExecutorService serverThread)
	{
		this.serverThread = serverThread;
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks)
	{
		// Returns nothing; Bukkit's gives a BukkitTask.
		serverThread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}
}
