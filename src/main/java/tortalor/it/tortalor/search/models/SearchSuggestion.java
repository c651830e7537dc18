/*
 * Read-only suggestion from JSON with text, URL and a history flag.
 */
package tortalor.it.tortalor.search.models;

import com.google.gson.annotations.SerializedName;

public class SearchSuggestion {

    @SerializedName("text")
    private String text;

    /**
     * The false default stands when the JSON omits the key, because the field initializer runs
     * through the implicit no-argument constructor.
     */
    @SerializedName("history")
    private Boolean history = false;

    @SerializedName("url")
    private String url;

    public String getText() {
        return text;
    }

    public boolean isFromHistory() {
        return history;
    }

    public String getUrl() {
        return url;
    }
}
