/*
 * Gson model holding one search string under the JSON key query.
 */
package tortalor.it.tortalor.common.models;

import com.google.gson.annotations.SerializedName;

public class SearchQuery {
    @SerializedName("query")
    public String query;
}
