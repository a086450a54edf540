/*
 * Runs the jar's own checker program in a separate JVM, from a temporary folder laid out as a mods
 * folder. A local HTTP server serves the update files from stubs/update-server. The driver answers
 * every dialog, and each dialog's title and message go to out.txt, which the tests read. The
 * server and its root URL are set up once and shared by all the tests.
 */
package jp.evrinex.gtc.directly;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jar's own program, run in its own JVM from a folder laid out as the mods folder. */
class ModCheckerTest {
	static HttpServer server;
	static String root;

	@BeforeAll
	static void serve() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			// The request path is resolved under stubs/update-server, so the checker's URLs must
			// match the file layout there.
			Path file = Paths.get("stubs/update-server", x.getRequestURI().getPath());
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
			// A missing file gets a 404 with a length of -1 (no body). An existing empty file gets
			// the same 404.
			x.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		root = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	/** Runs the Mod Checker in mods/ (beside the given GingaCore jar, if any) and returns what its dialogs said. */
	static String run(File mods, String core, String answer, String root) throws Exception {
		Path classes = mods.toPath().resolve("gtc");
		// Only these three classes, the font and the image are copied into mods/gtc, so the child
		// JVM runs the checker without the rest of the mod.
		for (String f : new String[] {"jp/evrinex/gtc/directly/Main.class", "jp/evrinex/gtc/directly/Network.class", "jp/evrinex/gtc/core/Version.class", "fonts/gui.ttf", "images/loading.gif"}) {
			Files.createDirectories(classes.resolve(f).getParent());
			Files.copy(Paths.get("target/classes", f), classes.resolve(f));
		}
		// The GingaCore file holds a single byte, so only its name carries a version such as 2.1.
		if (core != null) Files.write(new File(mods, core).toPath(), new byte[] {1});
		// The driver's class folder is added to the class path so that its main can start and
		// answer the dialogs.
		String driver = ModCheckerDriver.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dgtc.updateRoot=" + root, "-cp", classes + File.pathSeparator + driver,
				ModCheckerDriver.class.getName(), answer).redirectErrorStream(true).redirectOutput(new File(mods, "out.txt")).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return new String(Files.readAllBytes(new File(mods, "out.txt").toPath()), "UTF-8");
	}

	@Test
	void noGingaCoreYesDownloadsTheLatest() throws Exception {
		File mods = Files.createTempDirectory("mods").toFile();
		String out = run(mods, null, "Yes", root);
		// With no GingaCore present, Yes downloads 2.3, the version the served files offer.
		assertTrue(out.startsWith("GingaCore not found. | ") && out.contains("\n差し替えが終わりました | "), out);
		assertTrue(new File(mods, "GingaCore-2.3.jar").isFile(), out);
	}

	@Test
	void oldGingaCoreYesReplacesItNoWarns() throws Exception {
		File mods = Files.createTempDirectory("mods").toFile();
		String out = run(mods, "GingaCore-2.1.jar", "Yes", root);
		assertTrue(out.startsWith("GingaCore is old. | ") && out.contains("GingaCore: 2.1, GTC0.5が動く最低必要版: 2.2"), out);
		// Yes deletes 2.1 once 2.3 is in place, and No below leaves 2.1 with nothing downloaded.
		assertTrue(new File(mods, "GingaCore-2.3.jar").isFile() && !new File(mods, "GingaCore-2.1.jar").exists(), out);

		mods = Files.createTempDirectory("mods").toFile();
		out = run(mods, "GingaCore-2.1.jar", "No", root);
		assertTrue(out.contains("\nこのままでは起動できません | GTCは最新版ですが、GingaCoreが古いバージョンです。\nGingaCoreを2.2に更新"), out);
		assertTrue(new File(mods, "GingaCore-2.1.jar").isFile() && !new File(mods, "GingaCore-2.3.jar").exists(), out);
	}

	@Test
	void goodGingaCoreIsAllOkAndServerDownLeavesACrashReport() throws Exception {
		File mods = Files.createTempDirectory("mods").toFile();
		assertTrue(run(mods, "GingaCore-2.2.jar", "Yes", root).startsWith("All OK! | "));
		// 2.2 meets the minimum that the messages name, and an All OK run creates no GTC report
		// folder.
		assertFalse(new File(mods, "GTC").exists());

		mods = Files.createTempDirectory("mods").toFile();
		// Nothing listens on port 9, so the check fails to connect. The output starts with the
		// exception, and a report is written under mods/GTC.
		String out = run(mods, null, "Yes", "http://127.0.0.1:9");
		assertTrue(out.startsWith("ConnectException: "), out);
		File[] reports = new File(mods, "GTC").listFiles();
		// reports[0] needs at least one file in mods/GTC; if the folder is missing, listFiles
		// gives null and the test fails here.
		assertTrue(new String(Files.readAllBytes(reports[0].toPath()), "UTF-8").contains("java.net.ConnectException"), out);
	}
}
