/*
 * Holds one string from the "token" key, readable through either the public field or the getter.
 */
package tortalor.it.tortalor.phone.responses;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("token")
    public String token;


    public String getToken() {
        return token;
    }

}
