/*
 * Gson model for a fulfilment list item that carries only its name.
 */
package tortalor.it.tortalor.seller.catalogue.models.fulfilment;

import com.google.gson.annotations.SerializedName;

public class FulfilmentProduct {
    @SerializedName("name")
    public String name;
}
