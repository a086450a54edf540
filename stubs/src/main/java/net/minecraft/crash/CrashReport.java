// Stand-in for Minecraft 1.12.2's CrashReport: not the real game.
package net.minecraft.crash;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReport {
	private final String description;
	private final Throwable cause;

	public CrashReport(String description, Throwable cause) {
		this.description = description;
		this.cause = cause;
	}

	public static CrashReport func_85055_a(Throwable cause, String description) {
		return new CrashReport(description, cause);
	}

	/** getCompleteReport */
	public String func_71502_e() {
		StringWriter trace = new StringWriter();
		cause.printStackTrace(new PrintWriter(trace));
		// The game's report also adds a comment, time and system details.
		return "---- Minecraft Crash Report ----\nDescription: " + description + "\n\n" + trace;
	}
}
