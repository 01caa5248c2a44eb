package tk.dorbenix.takeatour;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TakeATourTest
{
	@TempDir
	Path folder;

	@Test
	public void startsWithDefaultConfigAndItsCommands() throws Exception
	{
		Server server = new Server(folder.toFile());

		assertEquals(List.of("[TakeATour] Loaded", "[TakeATour] Enabled"), server.output);
		File config = new File(folder.toFile(), "plugins/TakeATour/config.yml");
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(config.toPath()));
		String unknown = "Unknown command. Type \"/help\" for help.";
		assertNotEquals(List.of(unknown), server.type("/tour"));
		assertNotEquals(List.of(unknown), server.type("/takeatour"));
		assertEquals(List.of(unknown), server.type("/tours"));
	}
}
