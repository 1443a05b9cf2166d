/*
 * Maps each format to its file extension; toString returns it, so concatenation yields .zip.
 */
package app.net;

public enum FileFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
