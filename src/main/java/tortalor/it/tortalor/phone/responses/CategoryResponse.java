/*
 * Carries one category id and its list of display items read by Gson. Each item has a title, a
 * description taken from the "desc" key, and an image URL.
 */
package tortalor.it.tortalor.phone.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CategoryResponse {

    @SerializedName("categoryId")
    private String categoryId;

    /**
     * Starts as an empty list, so getCategoryData returns an empty list instead of null when the
     * JSON has no categoryData key.
     */
    @SerializedName("categoryData")
    private List<CategoryItem> categoryData = Collections.emptyList();

    public String getCategoryId() {
        return categoryId;
    }

    public List<CategoryItem> getCategoryData() {
        return categoryData;
    }


    public class CategoryItem {
        @SerializedName("title")
        private String title;

        @SerializedName("desc")
        private String description;

        @SerializedName("imageUrl")
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
