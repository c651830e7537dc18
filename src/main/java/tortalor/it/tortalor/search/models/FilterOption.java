/*
 * One filter choice that Gson fills from key and count; isSelected starts false.
 */
package tortalor.it.tortalor.search.models;

import com.google.gson.annotations.SerializedName;

public class FilterOption {
    @SerializedName("key")
    public String key;

    @SerializedName("count")
    public int count;
    public boolean isSelected = false;
}
