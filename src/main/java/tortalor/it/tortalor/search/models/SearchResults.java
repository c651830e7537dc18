/*
 * Search response parsed by Gson: a total count, the products and the filters.
 */
package tortalor.it.tortalor.search.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import tortalor.it.tortalor.product.models.Product;

public class SearchResults {
    @SerializedName("total")
    public int total = 0;

    @SerializedName("products")
    public List<Product> products;

    @SerializedName("aggregations")
    public List<SearchFilter> filters;

    /**
     * Sorts the stored list in place by ascending priority on every call and returns that same
     * list. filters must be non-null, and an empty list is returned without sorting.
     */
    public List<SearchFilter> getFilters() {
        if (!this.filters.isEmpty()) {
            Collections.sort(this.filters, new SearchFilter.PriorityComparator());
        }
        return filters;
    }

}
