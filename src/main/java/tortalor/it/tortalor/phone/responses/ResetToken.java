/*
 * Wraps the single value Gson reads from the "resetToken" JSON key.
 */
package tortalor.it.tortalor.phone.responses;

import com.google.gson.annotations.SerializedName;

public class ResetToken {

    @SerializedName("resetToken")
    private String resetToken;

    public String getResetToken() {
        return resetToken;
    }
}
