/*
 * Parses a dotted string into integer parts and compares two versions part by part, treating
 * missing parts as zero.
 */
package jp.evrinex.gtc.core;

public class Version {
    private int[] version;

    public String root;

    public Version(String version) {
        this.version = new int[version.split("\\.").length];
        for (int i = 0; i < this.version.length; i++) {
            // Each part is trimmed and then parsed; a non-numeric part throws
            // NumberFormatException.
            this.version[i] = Integer.valueOf(version.split("\\.")[i].trim());
        }
        root = version;
    }

    /**
     * Strictly newer only: "1.10" beats "1.9" because 10 > 9, while "1.2" against "1.2.0" counts
     * as equal and returns false.
     */
    public boolean isLatestThan(Version other) {
        int count = this.version.length > other.version.length ? this.version.length : other.version.length;

        for (int i = 0; i < count; i++) {
            int me = this.version.length <= i ? 0 : this.version[i];
            int you = other.version.length <= i ? 0 : other.version[i];

            if (me > you) return true;
            if (me < you) return false;
        }
        return false;
    }

    @Override
    public boolean equals(Object others) {
        if (!(others instanceof Version)) return false;
        Version other = (Version) others;
        int count = this.version.length > other.version.length ? this.version.length : other.version.length;

        for (int i = 0; i < count; i++) {
            int me = this.version.length <= i ? 0 : this.version[i];
            int you = other.version.length <= i ? 0 : other.version[i];

            if (me != you) { return false;}
        }
        return true;
    }

    @Override
    public String toString() {
        return root;
    }
}
