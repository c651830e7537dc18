/*
 * Holds a district name and a state name that Gson reads from the matching JSON keys.
 */
package tortalor.it.tortalor.phone.responses;

import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("district")
    private String district;

    @SerializedName("state")
    private String state;

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }
}
