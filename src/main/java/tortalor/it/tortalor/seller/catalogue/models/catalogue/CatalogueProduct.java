/*
 * Gson model for a catalogue item that carries only its name.
 */
package tortalor.it.tortalor.seller.catalogue.models.catalogue;

import com.google.gson.annotations.SerializedName;

public class CatalogueProduct {
    @SerializedName("name")
    public String name;
}
