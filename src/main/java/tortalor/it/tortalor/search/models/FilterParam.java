/*
 * Holds a filter's key and value, a hidden value, an optional callback and a flag for whether an
 * API call is made. Each constructor fills a different subset. The two-string and boolean forms
 * copy value into hiddenValue and leave callback null. The four-argument form takes hiddenValue
 * and callback explicitly.
 */
package tortalor.it.tortalor.search.models;

import tortalor.it.tortalor.common.interfaces.ValueCallback;

public class FilterParam {

    public String key;
    public String value;
    public String hiddenValue;
    public ValueCallback callback;

    /**
     * Whether this filter makes an api call; true by default.
     */
    public boolean makeApiCall = true;

    public FilterParam(String key, String value) {
        this.key = key;
        this.value = value;
        this.hiddenValue = value;
    }

    public FilterParam(String key, String value, String hiddenValue, ValueCallback callback) {
        this.key = key;
        this.value = value;
        this.hiddenValue = hiddenValue;
        this.callback = callback;
    }

    public FilterParam(String key, String value, boolean makeApiCall) {
        this.key = key;
        this.value = value;
        this.hiddenValue = value;
        this.makeApiCall = makeApiCall;
    }

}
