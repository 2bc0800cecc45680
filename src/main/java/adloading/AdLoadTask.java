package adloading;

/**
 * Starts an ad load.
 */
public interface AdLoadTask {
    void load();
}
