// Stand-in for GingaCore's IModCore: not the real library.
package jp.evrinex.api.interfaces;

public interface IModCore {
	int getMajorVersion();

	int[] getMinorVersion();

	String getModId();

	/** The URL of the text file that lists the newest version of each mod as <modid>=<version>. */
	String getURL();
}
