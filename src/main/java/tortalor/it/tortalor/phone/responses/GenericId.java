/*
 * Wraps a single id that Gson reads from the "genericId" JSON key.
 */
package tortalor.it.tortalor.phone.responses;

import com.google.gson.annotations.SerializedName;

public class GenericId {
    @SerializedName("genericId")
    private String id;

    public String getId() {
        return id;
    }
}
