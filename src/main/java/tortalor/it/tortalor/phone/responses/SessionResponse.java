/*
 * Holds a session reply read by Gson: an auth token, a separate Firebase token, and a user with
 * only an id (from "_id") and a phone string. Each getter returns its part as read, or null when
 * its key is absent.
 */
package tortalor.it.tortalor.phone.responses;

import com.google.gson.annotations.SerializedName;

public class SessionResponse {

    @SerializedName("user")
    private PhoneUser user;

    @SerializedName("token")
    private String token;

    @SerializedName("firebaseToken")
    private String firebaseToken;

    public String getToken() {
        return token;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }


    public PhoneUser getUser() {
        return user;
    }

    public class PhoneUser {

        @SerializedName("_id")
        private String id;

        @SerializedName("phone")
        private String phone;



        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }

}
