// Stand-in for Minecraft 1.12.2's I18n: not the real game. Reads assets/<domain>/lang/en_us.lang
// (key=value) of every resource domain; a missing key comes back as the key.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class I18n {
	private static final Map<String, String> properties = new HashMap<String, String>();
	private static int loadedDomains;

	public static String func_135052_a(String translateKey, Object... parameters) {
		Minecraft mc = Minecraft.func_71410_x();
		if (loadedDomains != mc.resourceDomains.size()) {
			properties.clear();
			for (String domain : mc.resourceDomains) load(mc, domain);
			loadedDomains = mc.resourceDomains.size();
		}
		String format = properties.get(translateKey);
		// A bad format throws here; the game returns "Format error: " followed by the pattern.
		return format == null ? translateKey : String.format(format, parameters);
	}

	private static void load(Minecraft mc, String domain) {
		try (BufferedReader r = new BufferedReader(new InputStreamReader(mc.func_110442_L().func_110536_a(new ResourceLocation(domain, "lang/en_us.lang")).func_110527_b(), StandardCharsets.UTF_8))) {
			for (String line = r.readLine(); line != null; line = r.readLine()) {
				int eq = line.indexOf('=');
				if (!line.startsWith("#") && eq > 0) properties.put(line.substring(0, eq), line.substring(eq + 1));
			}
		} catch (IOException e) {
			// a domain without an English language file adds nothing
		}
	}
}
