/*
 * Gson model for one shop category: a public title, plus an id and an image source reached through
 * getters.
 */
package tortalor.it.tortalor.explore.models;

import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("title")
    public String title;

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("src")
    private String src;

    public String getCategoryId() {
        return categoryId;
    }

    public String getSrc() {
        return src;
    }
}
