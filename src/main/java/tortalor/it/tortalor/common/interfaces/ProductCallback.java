/*
 * Callback that receives the catalogue product a row's select button picked.
 */
package tortalor.it.tortalor.common.interfaces;

import tortalor.it.tortalor.seller.catalogue.models.catalogue.CatalogueProduct;

public interface ProductCallback {
    void onProductSelected(CatalogueProduct product);
}
