/*
 * Callback with one no-argument method, run when loading should restart.
 */
package tortalor.it.tortalor.common.interfaces;

/**
 * Given by the list's owner; the loader row's Retry button calls it.
 */
public interface LoaderConfig {
    void onRetry();
}
