// Stand-in for the Bukkit server: the base of a plug-in; the server hands it its name, data folder and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	private Server server;
	private File dataFolder;
	private Map<String, Command> commands;
	private Logger logger;
	private FileConfiguration config;

	public void init(Server server, String name, File dataFolder, Map<String, Command> commands)
	{
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
		logger = new Logger(name, null)
		{
			@Override
			public void log(LogRecord record)
			{
				server.print("[" + name + "] " + record.getMessage());
			}
		};
	}

	public void onLoad()
	{
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public Command getCommand(String name)
	{
		return commands.get(name);
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public void saveResource(String path, boolean replace)
	{
		File file = new File(dataFolder, path);
		// An existing file is kept silently here; Bukkit logs a warning in that case.
		if (file.exists() && !replace) return;
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/" + path))
		{
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig()
	{
		if (config == null) reloadConfig();
		return config;
	}

	public void saveConfig()
	{
		getConfig().save(new File(dataFolder, "config.yml"));
	}

	public void reloadConfig()
	{
		// Reads only the file; Bukkit also sets the jar's config.yml as defaults.
		config = FileConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public Server getServer()
	{
		return server;
	}

	public Logger getLogger()
	{
		return logger;
	}
}
