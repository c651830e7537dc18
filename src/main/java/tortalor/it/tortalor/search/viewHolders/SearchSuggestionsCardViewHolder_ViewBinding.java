/*
 * Wires a SearchSuggestionsCardViewHolder's text and historyIcon fields to views found by id in
 * the source view, and unbind releases them once.
 */
package tortalor.it.tortalor.search.viewHolders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tortalor.it.tortalor.MyTextView;
import tortalor.it.tortalor.R;

public class SearchSuggestionsCardViewHolder_ViewBinding implements Unbinder {
    private SearchSuggestionsCardViewHolder target;

    public SearchSuggestionsCardViewHolder_ViewBinding(SearchSuggestionsCardViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted field name goes into that message.
        target.text = Utils.findRequiredViewAsType(source, R.id.v_ssc_text, "field 'text'", MyTextView.class);
        target.historyIcon = Utils.findRequiredViewAsType(source, R.id.v_ssc_icon_history, "field 'historyIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchSuggestionsCardViewHolder target = this.target;
        // Nulling target first makes a second unbind call fail with this exception instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.historyIcon = null;
    }
}
