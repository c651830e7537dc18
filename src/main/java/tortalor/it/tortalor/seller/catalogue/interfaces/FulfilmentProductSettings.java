package tortalor.it.tortalor.seller.catalogue.interfaces;

/**
 * Handed in by the fulfilment list's owner; nothing here calls it yet.
 */
public interface FulfilmentProductSettings {
}
