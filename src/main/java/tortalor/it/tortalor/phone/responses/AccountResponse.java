/*
 * Holds an account lookup that Gson reads from JSON. It has two parts: a user part with identity,
 * roles and verification flags, and a shop part with storefront settings. Callers get the parts
 * through getUser and getUserInfo and then query the nested objects. The only logic here is the
 * phone-to-text conversion and the role checks. When the Gson instance excludes fields without
 * @Expose, only annotated fields are filled.
 */
package tortalor.it.tortalor.phone.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountResponse {

    @SerializedName("user")
    @Expose
    private AccountUser user;

    @Expose
    @SerializedName("info")
    private ShopInfo info;

    public AccountUser getUser() {
        return user;
    }

    public void setUser(AccountUser user) {
        this.user = user;
    }

    /**
     * Returns the object read from the "info" key, which is written through setInfo.
     */
    public ShopInfo getUserInfo() {
        return info;
    }

    public void setInfo(ShopInfo info) {
        this.info = info;
    }

    public class AccountUser {
        @SerializedName("_id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Read as a number; a quoted number is accepted too, but non-numeric text fails to parse.
         * When absent it stays 0.
         */
        @SerializedName("phone")
        @Expose
        private long phone;

        @SerializedName("roles")
        @Expose
        private List<String> roles = null;

        @SerializedName("phoneVerified")
        @Expose
        private boolean phoneVerified;

        @SerializedName("emailVerified")
        @Expose
        private boolean emailVerified;

        @SerializedName("verified")
        @Expose
        private boolean verified;

        @SerializedName("blocked")
        @Expose
        private boolean blocked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Turns the numeric phone into text, so 9876543210 becomes "9876543210" and a missing
         * phone becomes "0". A long is used because ten-digit numbers like this exceed the int
         * range.
         */
        public String getPhone() {
            return String.valueOf(phone);
        }

        public List<String> getRoles() {
            return roles;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public boolean isVerified() {
            return verified;
        }

        public boolean isPhoneVerified() {
            return phoneVerified;
        }

        public boolean isEmailVerified() {
            return emailVerified;
        }

        /**
         * Matches only the lowercase and capitalised spellings, so ["ANONYMOUS"] gives false. The
         * roles list must be present when this is called, because contains is called on it
         * directly.
         */
        public boolean isAnonymous() {
            return roles.contains("anonymous") || roles.contains("Anonymous");
        }

        /**
         * Follows the same two-spelling rule as isAnonymous: ["Buyer"] gives true and ["BUYER"]
         * gives false. It also needs roles to be non-null.
         */
        public boolean isBuyer() {
            return roles.contains("buyer") || roles.contains("Buyer");
        }
    }

    public class ShopInfo {
        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("username")
        @Expose
        private String username;

        @SerializedName("profilePicUrl")
        private String profilePicUrl;

        @SerializedName("verificationUrls")
        @Expose
        private List<String> verificationUrls = null;

        @SerializedName("categories")
        @Expose
        private List<String> categories = null;

        /**
         * minOrder and deliveryCharge are primitive ints, so a missing key reads as 0 rather than
         * null.
         */
        @SerializedName("minOrder")
        @Expose
        private int minOrder;

        @SerializedName("paymentMode")
        @Expose
        private List<String> paymentMode = null;

        @SerializedName("deliveryCharge")
        @Expose
        private int deliveryCharge;

        @SerializedName("blocked")
        @Expose
        private boolean blocked;

        @SerializedName("verified")
        @Expose
        private boolean verified;

        @SerializedName("gstin")
        @Expose
        private String gstin;

        public List<String> getVerificationUrls() {
            return verificationUrls;
        }

        public int getMinOrder() {
            return minOrder;
        }

        public String getUsername() {
            return username;
        }

        public String getShopName() {
            return name;
        }

        public int getDeliveryCharge() {
            return deliveryCharge;
        }

        public String getGstin() {
            return gstin;
        }

        public List<String> getShopCategories() {
            return categories;
        }

        public List<String> getPaymentModes() {
            return paymentMode;
        }

        public boolean isBlocked() {
            return blocked;
        }

        /**
         * Reads the shop's own "verified" key, which is separate from the verified flag on
         * AccountUser.
         */
        public boolean isManuallyVerified() {
            return verified;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }
    }

}
