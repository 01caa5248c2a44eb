// Stand-in for the Bukkit server: a command of the plug-in, as plugin.yml gives it.
package org.bukkit.command;

import java.util.List;

public class Command
{
	private final String name;
	private final String usage;
	private CommandExecutor executor;
	private TabCompleter completer;

	public Command(String name, String usage)
	{
		this.name = name;
		this.usage = usage;
	}

	public String getName()
	{
		return name;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer)
	{
		this.completer = completer;
	}

	public void execute(CommandSender sender, String label, String[] args)
	{
		// Bukkit checks the command's plugin.yml permission before this call; this stub never
		// does.
		if (!executor.onCommand(sender, this, label, args))
		{
			for (String line : usage.replace("<command>", label).split("\n"))
			{
				sender.sendMessage(line);
			}
		}
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args)
	{
		return completer.onTabComplete(sender, this, alias, args);
	}
}
