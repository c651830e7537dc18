/*
 * Pairs an insertion-ordered, duplicate-free set of strings with a filter type, which is "f" when
 * the one-argument constructor is used.
 */
package tortalor.it.tortalor.search.models;

import java.util.LinkedHashSet;

public class SearchFilterValues {
    
    private LinkedHashSet<String> valueSet;
    private String filterType;

    public SearchFilterValues(LinkedHashSet<String> valueSet, String filterType) {
        // Stores the caller's set itself, so later changes to that set show through getValueSet.
        this.valueSet = valueSet;
        this.filterType = filterType;
    }

    public SearchFilterValues(LinkedHashSet<String> valueSet) {
        this.valueSet = valueSet;
        this.filterType = "f";
    }

    public LinkedHashSet<String> getValueSet() {
        return valueSet;
    }

    public String getFilterType() {
        return filterType;
    }
}
