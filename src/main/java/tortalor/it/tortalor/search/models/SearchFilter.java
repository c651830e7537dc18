/*
 * A named filter with its options and a priority, filled from JSON by Gson; the nested comparator
 * orders filters by ascending priority.
 */
package tortalor.it.tortalor.search.models;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

public class SearchFilter {
    @SerializedName("filter")
    public String name;

    @SerializedName("options")
    public List<FilterOption> options;

    @SerializedName("priority")
    public Integer priority;

    public static class PriorityComparator implements Comparator<SearchFilter> {
        @Override
        public int compare(SearchFilter searchFilter, SearchFilter other) {
            // Both priorities must be non-null, since compareTo is called on the first and unboxes
            // the second.
            return searchFilter.priority.compareTo(other.priority);
        }
    }
}
