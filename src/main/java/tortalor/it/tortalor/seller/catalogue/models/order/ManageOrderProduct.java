/*
 * Gson model for an order management item that carries only its name.
 */
package tortalor.it.tortalor.seller.catalogue.models.order;

import com.google.gson.annotations.SerializedName;

public class ManageOrderProduct {
    @SerializedName("name")
    public String name;
}
