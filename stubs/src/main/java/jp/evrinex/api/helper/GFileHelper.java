// Stand-in for GingaCore's GFileHelper: not the real library.
package jp.evrinex.api.helper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import jp.evrinex.api.interfaces.IModCore;

import net.minecraft.client.Minecraft;

public class GFileHelper {
	private static String lastCheckedVersion;

	/**
	 * Reads the mod's line <modid>=<version> from core.getURL() and tells whether that version is
	 * newer than the mod's own major and minor versions.
	 */
	public static boolean isUpdateOnServer(IModCore core) throws VersionCheckException {
		String version = null;
		try {
			URLConnection c = new URL(core.getURL()).openConnection();
			c.setConnectTimeout(3000);
			c.setReadTimeout(3000);
			try (BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line = r.readLine(); line != null; line = r.readLine()) {
					if (line.trim().startsWith(core.getModId() + "=")) version = line.substring(line.indexOf('=') + 1).trim();
				}
			}
		} catch (IOException e) {
			throw new VersionCheckException("Update check of " + core.getModId() + " failed: " + e);
		}
		if (version == null) throw new VersionCheckException("No version of " + core.getModId() + " is listed at " + core.getURL());
		String[] parts = version.split("\\.");
		int[] server = new int[parts.length];
		try {
			for (int i = 0; i < parts.length; i++) server[i] = Integer.parseInt(parts[i]);
		} catch (NumberFormatException e) {
			throw new VersionCheckException("Unreadable version " + version + " of " + core.getModId());
		}
		lastCheckedVersion = version;
		if (server[0] != core.getMajorVersion()) return server[0] > core.getMajorVersion();
		int[] minor = core.getMinorVersion();
		for (int i = 0; i < Math.max(minor.length, server.length - 1); i++) {
			int mine = i < minor.length ? minor[i] : 0;
			int theirs = i + 1 < server.length ? server[i + 1] : 0;
			if (mine != theirs) return theirs > mine;
		}
		return false;
	}

	public static String getLastCheckedVersion() {
		return lastCheckedVersion;
	}

	/** The jar file or class folder that holds the class. */
	public static String getAbsoluteClassPath(Class<?> clazz) throws UnsupportedEncodingException {
		return new File(URLDecoder.decode(clazz.getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8")).getAbsolutePath();
	}

	/** The file the text names when it exists, as given or relative to the game folder; else null. */
	public static File solvePath(String path) {
		File file = new File(path);
		if (file.exists()) return file;
		file = new File(Minecraft.func_71410_x().field_71412_D, path);
		return file.exists() ? file : null;
	}

	public static class VersionCheckException extends Exception {
		public VersionCheckException(String message) {
			super(message);
		}
	}
}
