package tortalor.it.tortalor.common.interfaces;

/**
 * Handed in with a FilterParam; nothing here calls it yet.
 */
public interface ValueCallback {
}
