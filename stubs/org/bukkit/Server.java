// Stand-in for the Bukkit server, with the host's part: it loads the plug-in, and one player types at the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final List<String> output = new CopyOnWriteArrayList<>();
	public final JavaPlugin plugin;
	public final Player player;
	final World world = new World("world");
	private final ScheduledExecutorService serverThread = Executors.newSingleThreadScheduledExecutor();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler(serverThread);
	private final Map<String, Command> commands = new HashMap<>();

	@SuppressWarnings("unchecked")
	public Server(File folder) throws Exception
	{
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Set<String> defaultPermissions = new HashSet<>();
		((Map<String, Map<String, Object>>) description.get("permissions")).forEach((name, permission) ->
		{
			// Only a boolean true default counts here; Bukkit also reads op and notop, giving
			// notop permissions to players who are not operators.
			if (Boolean.TRUE.equals(permission.get("default"))) defaultPermissions.add(name);
		});
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, command) ->
		{
			commands.put(name, new Command(name, (String) command.get("usage")));
		});
		player = new Player(this, new Location(world, 0, 64, 0, 0, 0), defaultPermissions);
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name), commands);
		serverThread.submit(() ->
		{
			plugin.onLoad();
			plugin.onEnable();
		}).get();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public void print(String line)
	{
		output.add(line);
		System.out.println(line);
	}

	// Runs one console line on the server's thread; returns what it printed.
	public List<String> type(String line) throws Exception
	{
		return serverThread.submit(() ->
		{
			int before = output.size();
			try
			{
				handle(line);
			}
			catch (Exception e)
			{
				print("error: " + e);
			}
			return new ArrayList<>(output.subList(before, output.size()));
		}).get();
	}

	private void handle(String line) throws Exception
	{
		boolean tab = line.startsWith("tab /");
		String[] words = (tab ? line.substring(4) : line).split(" ", tab ? -1 : 0);
		if (words[0].equals("/tp"))
		{
			Location at = player.getLocation();
			player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]),
				Double.parseDouble(words[3]), at.getYaw(), at.getPitch()));
		}
		else if (words[0].equals("click"))
		{
			click(Integer.parseInt(words[1]), words.length > 2 && words[2].equals("right") ? ClickType.RIGHT : ClickType.LEFT);
		}
		else if (words[0].startsWith("/"))
		{
			String label = words[0].substring(1);
			String[] args = Arrays.copyOfRange(words, 1, words.length);
			Command command = commands.get(label);
			if (command == null) print("Unknown command. Type \"/help\" for help.");
			else if (tab) print("tab: " + command.tabComplete(player, label, args));
			else command.execute(player, label, args);
		}
	}

	private void click(int slot, ClickType click) throws Exception
	{
		Inventory inventory = player.getOpenInventory();
		if (inventory == null)
		{
			print("No inventory is open.");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot, click);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && event.getCurrentItem() != null)
		{
			print("took: " + event.getCurrentItem());
			inventory.setItem(slot, null);
		}
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			server.type(line);
		}
		server.serverThread.submit(server.plugin::onDisable).get();
		server.serverThread.shutdownNow();
	}
}
