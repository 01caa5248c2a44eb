/*
 * Drives the plug-in end to end through the stub Server. Each test gets a fresh server over a
 * temporary folder, types console lines as the one player, and compares the printed lines and the
 * saved config.yml as exact text. castle builds a three-point track and leaves its menu open, the
 * starting state of the menu and tour tests. Refusal tests also check that config.yml is left
 * unchanged.
 */
package tk.dorbenix.takeatour;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TakeATourTest
{
	/**
	 * What /takeatour prints when its executor returns false: the usage text split into lines,
	 * each sent as chat.
	 */
	static final String[] HELP = { "chat: /takeatour reload", "chat: /takeatour create track <Name>",
		"chat: /takeatour create point <Name> <duration> [title] [sub-title]", "chat: /takeatour add <point> to <track>" };

	/**
	 * JUnit gives each test a new empty folder, so config.yml starts as the default every time.
	 */
	@TempDir
	Path folder;
	Server server;

	@BeforeEach
	public void start() throws Exception
	{
		// Points Bukkit at this server, then runs onLoad and onEnable on the server thread before
		// returning.
		server = new Server(folder.toFile());
	}

	String config() throws Exception
	{
		return Files.readString(folder.resolve("plugins/TakeATour/config.yml"));
	}

	void expect(String line, String... printed) throws Exception
	{
		// type returns only the lines printed while that one line ran, so they are checked exactly
		// and in order.
		assertEquals(List.of(printed), server.type(line));
	}

	@Test
	public void startsWithDefaultConfigAndItsCommands() throws Exception
	{
		assertEquals(List.of("[TakeATour] Loaded", "[TakeATour] Enabled"), server.output);
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), config());
		expect("/tours", "Unknown command. Type \"/help\" for help.");
		expect("/takeatour", HELP);
		expect("/tour", "open: Tours (9 slots)");
	}

	@Test
	public void createsATrackAndAPointAtThePlayersPlace() throws Exception
	{
		expect("/takeatour create track castle", "chat: Track Added!");
		// /tp keeps the player's yaw and pitch of 0, so the point below stores 10, 70, -5 facing
		// 0, 0.
		server.type("/tp 10 70 -5");
		expect("/takeatour create point gate 2.5 Gate Welcome", "chat: Point Added!");
		// The new track gets LADDER and an empty list; the two words after the duration become
		// title and description.
		assertEquals("tracks:\n  castle:\n    material: LADDER\n    points: []\npoints:\n  gate:\n    x: 10.0\n    y: 70.0\n"
			+ "    z: -5.0\n    yaw: 0.0\n    pitch: 0.0\n    world: world\n    delay: 2.5\n    title: Gate\n    description: Welcome\n", config());
	}

	@Test
	public void createPointRefusesTooFewArgumentsAndADurationThatIsNoNumber() throws Exception
	{
		assertEquals("chat: Not Enough Arguments Given", server.type("/takeatour create point gate").get(0));
		assertEquals("chat: Duration should be number or decimal", server.type("/takeatour create point gate 2s").get(0));
		// Neither refusal may leave a track or point in config.yml.
		assertEquals("tracks: {}\npoints: {}\n", config());
	}

	// the track castle: gate, hall and tower, 1, 2 and 1 seconds; then the menu
	void castle() throws Exception
	{
		// Each line waits until the server thread has run it, so every point exists before it is
		// added to castle.
		for (String line : new String[] { "/takeatour create track castle", "/tp 10 70 -5", "/takeatour create point gate 1 Gate Welcome",
			"/tp 20 71 -6", "/takeatour create point hall 2 Hall", "/tp 30 72 -7", "/takeatour create point tower 1 Tower",
			"/takeatour add gate to castle", "/takeatour add hall to castle", "/takeatour add tower to castle", "/tour" })
		{
			server.type(line);
		}
	}

	@Test
	public void addsAPointAtTheEndOfATrack() throws Exception
	{
		castle();
		expect("/takeatour add gate to castle", "chat: Point added to track.");
		// Adding a point already on the track appends a second copy: gate, hall, tower, gate.
		assertTrue(config().contains("    points:\n    - gate\n    - hall\n    - tower\n    - gate\n"));
	}

	@Test
	public void addRefusesTooFewArgumentsAnotherWordThanToAndUnknownNames() throws Exception
	{
		server.type("/takeatour create track castle");
		server.type("/takeatour create point gate 1");
		String before = config();
		for (String[] refused : new String[][] { { "gate to", "Not Enough Arguments" }, { "gate in castle", "Incorrect Arguments" },
			{ "hall to castle", "point was not found" }, { "gate to keep", "track was not found" } })
		{
			expect("/takeatour add " + refused[0], "chat: " + refused[1], "chat: /takeatour add <point> to <track>");
		}
		assertEquals(before, config());
	}

	@Test
	public void reloadReadsTheFileAgainAndRestarts() throws Exception
	{
		// The file is rewritten behind the plug-in; only the reload below makes the track tower
		// known.
		Files.writeString(folder.resolve("plugins/TakeATour/config.yml"), "tracks:\n  tower:\n    material: LADDER\n    points: []\npoints: {}\n");
		expect("/takeatour reload", "chat: This command is not advised", "[TakeATour] Disabled", "[TakeATour] Loaded",
			"[TakeATour] Enabled", "chat: Reloaded TakeATour.");
		// With tab the trailing space stays an empty word, so this completes the first /tour
		// argument.
		expect("tab /tour ", "tab: [tower]");
	}

	@Test
	public void tabOffersSubcommandsThenPointsToAndTracks() throws Exception
	{
		server.type("/takeatour create track castle");
		server.type("/takeatour create point gate 1");
		expect("tab /takeatour ", "tab: [reload, create, add]");
		expect("tab /takeatour create ", "tab: [track, point]");
		expect("tab /takeatour add ", "tab: [gate]");
		expect("tab /takeatour add gate ", "tab: [to]");
		expect("tab /takeatour add gate to ", "tab: [castle]");
		expect("tab /tour ", "tab: [castle]");
	}

	@Test
	public void aPlayerWhoIsNoOperatorHasOnlyTheDefaultAndGrantedPermissions() throws Exception
	{
		// hasPermission now grants only plugin.yml's default-true permissions and those added to
		// the set.
		server.player.op = false;
		expect("/takeatour create track castle", HELP);
		expect("/tour", "open: Tours (9 slots)");
		assertEquals("tracks: {}\npoints: {}\n", config());
		server.player.permissions.addAll(List.of("takeatour.takeatour", "takeatour.add.point"));
		expect("tab /takeatour create ", "tab: [point]");
	}

	@Test
	public void tourOpensTheMenuOfTracks() throws Exception
	{
		castle();
		expect("/tour", "open: Tours (9 slots)\n  0: LADDER \"castle\" [Left Click To Take Tour, Right Click To Modify Or More Info]");
	}

	@Test
	public void leftClickTakesTheTourPointByPoint() throws Exception
	{
		castle();
		// The click shows only the first stop; the other two come from tasks scheduled later, so
		// output is polled for four more lines for up to 30 s.
		long start = System.nanoTime();
		expect("click 0 left", "close: Tours", "teleport: world 10.0 70.0 -5.0 yaw 0.0 pitch 0.0", "title: Gate / Welcome");
		int at = server.output.size();
		while (server.output.size() < at + 4 && System.nanoTime() - start < 30e9)
		{
			Thread.sleep(10);
		}
		assertEquals(List.of("teleport: world 20.0 71.0 -6.0 yaw 0.0 pitch 0.0", "title: Hall / ",
			"teleport: world 30.0 72.0 -7.0 yaw 0.0 pitch 0.0", "title: Tower / "), server.output.subList(at, server.output.size()));
		// Tower appears after gate's 1 s and hall's 2 s, so at least 3 s, 3e9 ns, must have
		// passed.
		assertTrue(System.nanoTime() - start >= 3e9);
	}

	@Test
	public void rightClickListsThePointsOfTheTrack() throws Exception
	{
		castle();
		expect("click 0 right", "close: Tours", "chat: Points of castle:", "chat: gate (1.0s): Gate", "chat: hall (2.0s): Hall",
			"chat: tower (1.0s): Tower");
	}

	@Test
	public void clicksInTheMenuAreCancelled() throws Exception
	{
		castle();
		// Slot 5 is empty, so the click prints nothing.
		expect("click 5");
		// the player's own item, clicked with the menu open
		for (String click : new String[] { "left", "right" })
		{
			// Slot 8 gets an item no track put there; the stub would print took for it unless the
			// plug-in cancels the click.
			server.player.getOpenInventory().setItem(8, new ItemStack(Material.LADDER, 1));
			expect("click 8 " + click, "close: Tours");
			server.type("/tour");
		}
	}
}
