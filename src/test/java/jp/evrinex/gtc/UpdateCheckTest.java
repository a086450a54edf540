/*
 * Points GTC's update URL at a local HTTP server and checks the update check in four cases: a
 * newer version listed, an older one, no gtc line, and a stopped server.
 */
package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import jp.evrinex.api.helper.GFileHelper;

import org.junit.jupiter.api.Test;

/** preInit's update check: GTC as the IModCore, against an update server on this machine. */
class UpdateCheckTest {
	/**
	 * The handler reads this field on every request, so assigning it between calls changes the
	 * body of the next check.
	 */
	static String served;

	@Test
	void newerUpToDateUnreachableAndUnlisted() throws Exception {
		// Port 0 lets the system pick a free port, which is read back to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			byte[] body = served.getBytes(StandardCharsets.UTF_8);
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/minecraft_new.txt";
		System.setProperty("gtc.updateURL", url);
		GTC gtc = new GTC();
		try {
			served = "gingacore=2.3\ngtc=0.6\n";
			// 0.6 counts as newer even though its line comes after another mod's line. The version
			// read is then kept as the last checked one.
			assertTrue(GFileHelper.isUpdateOnServer(gtc));
			assertEquals("0.6", GFileHelper.getLastCheckedVersion());
			served = "gtc=0.5\ngingacore=2.3\n";
			assertFalse(GFileHelper.isUpdateOnServer(gtc));
			served = "gingacore=2.3\n";
			// A body with no gtc line throws, and the message names the URL.
			assertTrue(assertThrows(GFileHelper.VersionCheckException.class, () -> GFileHelper.isUpdateOnServer(gtc)).getMessage().contains(url));
		} finally {
			server.stop(0);
		}
		// Once the server is stopped the connection fails, and the message names gtc.
		assertTrue(assertThrows(GFileHelper.VersionCheckException.class, () -> GFileHelper.isUpdateOnServer(gtc)).getMessage().contains("gtc"));
	}
}
