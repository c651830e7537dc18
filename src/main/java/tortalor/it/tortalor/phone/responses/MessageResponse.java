/*
 * Reads a server message from the "mes" key, a seller id, and a verification flag from
 * "user_verified" that stays false when absent.
 */
package tortalor.it.tortalor.phone.responses;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @SerializedName("user_verified")
    private boolean userVerified;

    @SerializedName("sellerId")
    private String sellerId;

    @SerializedName("mes")
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean getUserVerified() {
        return userVerified;
    }

    public String getSellerId() {
        return sellerId;
    }
}
