/*
 * Holds only the LoadedFrom enum with its three possible origins.
 */
package app.imaging;

/** The image loader; LoadedFrom tells where a delivered image came from. */
public class ImageLoader {
    public enum LoadedFrom { MEMORY, DISK, NETWORK }
}
