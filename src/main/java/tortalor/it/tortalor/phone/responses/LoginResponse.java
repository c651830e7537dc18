/*
 * Models the login reply that Gson maps into a session user, a seller profile, feature settings
 * and two tokens. The top-level getters return each part as read, and any part absent from the
 * JSON stays null. Callers then check roles and access type on SessionUser, shop and payment
 * details on SellerProfile, and switches on SellerSettings. The separate phone and userExist keys
 * are read alongside these parts.
 */
package tortalor.it.tortalor.phone.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import tortalor.it.tortalor.order.models.Address;
import tortalor.it.tortalor.order.models.OrderPayTMDetails;
import tortalor.it.tortalor.order.models.SellerBankDetails;

public class LoginResponse {

    @SerializedName("info")
    private SellerProfile info;

    @SerializedName("user")
    private SessionUser user;

    @SerializedName("token")
    private String token;

    @SerializedName("firebaseToken")
    private String firebaseToken;

    /**
     * The top-level "phone" key lands here, which is separate from the phone inside SessionUser.
     */
    @SerializedName("phone")
    private String trueCallerPhone;

    /**
     * Read from "userExist", without the trailing s; a missing key gives false.
     */
    @SerializedName("userExist")
    private boolean userExists;

    @SerializedName("settings")
    private SellerSettings settings;

    public String getTrueCallerPhone() {
        return trueCallerPhone;
    }

    public boolean isUserExists() {
        return userExists;
    }

    /**
     * Returns the seller profile read from the "info" key.
     */
    public SellerProfile getUserInfo() {
        return info;
    }


    public String getToken() {
        return token;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public SessionUser getUser() {
        return user;
    }

    public SellerSettings getUserSettings() {
        return settings;
    }

    /**
     * Holds the seller's shop profile. It reads its picture from "profilePictureUrl" and its shop
     * name from "name", and adds cover image, registration state, bank, PayTM and warehouse
     * details.
     */
    public class SellerProfile {
        @SerializedName("deliveryCharge")
        private int deliveryCharge;

        @SerializedName("username")
        private String username;

        @SerializedName("name")
        private String shopName;

        @SerializedName("profilePictureUrl")
        private String profilePicUrl;

        @SerializedName("coverImageUrl")
        private String coverImageUrl;

        @SerializedName("verificationUrls")
        private List<String> verificationUrls = null;

        @SerializedName("minOrder")
        private int minOrder;

        @SerializedName("gstin")
        private String gstin;

        @SerializedName("blocked")
        private boolean blocked;

        @SerializedName("sellerRegistrationComplete")
        private boolean sellerRegistrationComplete;

        @SerializedName("verified")
        private boolean verified;

        @SerializedName("categories")
        private List<String> categories = null;

        @SerializedName("paymentMode")
        private List<String> paymentMode = null;

        /**
         * orderBankDetails holds a list while bankDetails holds a single entry. Both have setters,
         * so callers can replace them after parsing.
         */
        @SerializedName("orderBankDetails")
        private List<SellerBankDetails> orderBankDetails;

        @SerializedName("bankDetails")
        private SellerBankDetails bankDetails;

        @SerializedName("orderPayTMDetails")
        private OrderPayTMDetails orderPayTMDetails;

        @SerializedName("warehouse")
        private Address warehouseAddress;

        public List<String> getVerificationUrls() {
            return verificationUrls;
        }

        /**
         * Picks the first verification URL for display; for ["a.jpg","b.jpg"] it returns "a.jpg".
         * A null or empty list gives the literal "NA" rather than null.
         */
        public String getVerificationImageUrl() {
            if (verificationUrls == null || verificationUrls.isEmpty()) {
                return "NA";
            }

            return verificationUrls.get(0);
        }

        public int getMinOrder() {
            return minOrder;
        }

        public String getUsername() {
            return username;
        }

        public String getShopName() {
            return shopName;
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

        public boolean isVerified() {
            return verified;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public boolean isSellerRegistrationComplete() {
            return sellerRegistrationComplete;
        }

        public List<SellerBankDetails> getOrderBankDetails() {
            return orderBankDetails;
        }

        public Address getWarehouseAddress() {
            return warehouseAddress;
        }

        public OrderPayTMDetails getOrderPayTMDetails() {
            return orderPayTMDetails;
        }

        public void setOrderPayTMDetails(OrderPayTMDetails orderPayTMDetails) {
            this.orderPayTMDetails = orderPayTMDetails;
        }

        public SellerBankDetails getBankDetails() {
            return bankDetails;
        }

        public void setBankDetails(SellerBankDetails bankDetails) {
            this.bankDetails = bankDetails;
        }

        public void setOrderBankDetails(List<SellerBankDetails> orderBankDetails) {
            this.orderBankDetails = orderBankDetails;
        }
    }

    /**
     * Identity of the logged-in account: id, phone, name, verification flags, roles and access
     * type.
     */
    public class SessionUser {

        /**
         * These are known values of the accessType key, for comparing with getAccessType() using
         * equals.
         */
        public static final String ACCESS_TYPE_FULL = "fullAccess";
        public static final String ACCESS_TYPE_SELLER = "seller";
        public static final String ACCESS_TYPE_SELLER_AND_FULL = "sellerAndFullAccess";

        @SerializedName("name")
        private String shopName;

        @SerializedName("phone")
        private String phone;

        @SerializedName("phoneVerified")
        private boolean isPhoneVerified;

        @SerializedName("emailVerified")
        private boolean isEmailVerified;

        @SerializedName("verified")
        private boolean isVerified;

        @SerializedName("blocked")
        private boolean isBlocked;

        @SerializedName("_id")
        private String id;

        @SerializedName("roles")
        private List<String> roles = Collections.emptyList();

        @SerializedName("accessType")
        private String accessType;

        public List<String> getRoles() {
            return roles;
        }

        public boolean isVerified() {
            return isVerified;
        }

        public boolean isPhoneVerified() {
            return isPhoneVerified;
        }

        public boolean isEmailVerified() {
            return isEmailVerified;
        }

        public boolean isBlocked() {
            return isBlocked;
        }

        /**
         * Each role check accepts only the lowercase and capitalised spelling. For example,
         * ["Seller","delivery"] makes isSeller and isDelivery true, while "SALES" matches no
         * check. roles must be non-null when these run.
         */
        public boolean isAnonymous() {
            return roles.contains("anonymous") || roles.contains("Anonymous");
        }

        public boolean isBuyer() {
            return roles.contains("buyer") || roles.contains("Buyer");
        }

        public boolean isSeller() {
            return roles.contains("seller") || roles.contains("Seller");
        }

        public boolean isDelivery() {
            return roles.contains("delivery") || roles.contains("Delivery");
        }

        public boolean isSales() {
            return roles.contains("sales") || roles.contains("Sales");
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getShopName() {
            return shopName;
        }

        public String getAccessType() {
            return accessType;
        }
    }

    /**
     * Feature switches read from the "settings" key. The fields are boxed Boolean, so a missing
     * key leaves null. Each getter unboxes its field, so reading a switch the JSON omitted throws
     * NullPointerException.
     */
    public class SellerSettings {
        @SerializedName("disableShowcase")
        private Boolean disableShowcase;

        @SerializedName("allowSellersToUpdatePrice")
        private Boolean allowSellersToUpdatePrice;


        @SerializedName("allowStaffToSkipMeterReading")
        private Boolean allowStaffToSkipMeterReading;

        @SerializedName("allowRetailerChat")
        private Boolean allowRetailerChat;


        /**
         * Unlike the other switches, this returns the text "true" or "false" instead of a boolean.
         */
        public String allowStaffToSkipMeterReading() {
            if(allowStaffToSkipMeterReading) {
                return "true";
            }
            return "false";
        }

        public boolean allowRetailerChat() {
            return allowRetailerChat;
        }

        public boolean allowSellersToUpdatePrice() {
            return allowSellersToUpdatePrice;
        }

        public boolean disableShowcase() {
            return disableShowcase;
        }
    }
}
