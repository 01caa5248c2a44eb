/*
 * Plugin entry point that owns the log, config manager, interface manager and command handler.
 * onLoad builds them, onEnable registers the GUI listener and binds both commands to the handler,
 * and onDisable unregisters and drops them, so onLoad must run again before the next onEnable.
 */
package tk.dorbenix.takeatour;

import org.bukkit.plugin.java.JavaPlugin;

import tk.dorbenix.takeatour.FileUtils.ConfigManager;
import tk.dorbenix.takeatour.UserInterface.InterfaceManager;
import tk.dorbenix.takeatour.Utils.Log;

public final class TakeATour extends JavaPlugin {
	
	Log log;
	ConfigManager configManager;
	InterfaceManager interfaceManager;
	Commands commands;
	
    public void onLoad() {
	    log = new Log(this);
	    // Order matters: Commands reads the interface manager in its constructor, so it is created
	    // after it.
	    configManager = new ConfigManager(this);
	    interfaceManager = new InterfaceManager(this);
	    commands = new Commands(this);
	    log.info("Loaded");

	}

    @Override
    public void onEnable() {
    	log.info("Enabled");
		
    	interfaceManager.registerAll();
    	
    	getCommand("tour").setExecutor(commands);
        getCommand("tour").setTabCompleter(commands);
    	getCommand("takeatour").setExecutor(commands);
        getCommand("takeatour").setTabCompleter(commands);
    }

    @Override
    public void onDisable() {
    	log.info("Disabled");
    	
    	interfaceManager.unregisterAll();
    	
        // Once these are nulled, the getters return null until onLoad runs again.
        commands = null;
    	interfaceManager = null;
    	configManager = null;
    	log = null;
    }
    
    public void addCommands(String... names)
    {
    	for(String s : names)
    	{
    		getCommand(s).setExecutor(commands);
    		getCommand(s).setTabCompleter(commands);
    	}
    }
    
    public ConfigManager getConfigManager()
    {
    	return configManager;
    }
    
    public InterfaceManager getInterfaceManager()
    {
    	return interfaceManager;
    }

	public Log getLog() {
		return log;
	}
}
