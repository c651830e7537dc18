/*
 * Holds one row of a suggestion list. On construction it binds the text and history icon views and
 * forwards each row click to a listener as the adapter position. The row is then filled from
 * either a suggestion or a saved query.
 */
package tortalor.it.tortalor.search.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tortalor.it.tortalor.MyTextView;
import tortalor.it.tortalor.R;
import tortalor.it.tortalor.common.interfaces.CategoryClickListener;
import tortalor.it.tortalor.common.models.SearchQuery;
import tortalor.it.tortalor.search.models.SearchSuggestion;

public class SearchSuggestionsCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.v_ssc_text)
    MyTextView text;

    @BindView(R.id.v_ssc_icon_history)
    ImageView historyIcon;

    public SearchSuggestionsCardViewHolder(View itemView, final CategoryClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener is attached once per holder. getAdapterPosition() is evaluated on each
        // click, not when the holder is built.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, clicks are ignored.
                if (listener != null) {
                    // Can pass RecyclerView.NO_POSITION (-1) if the row is clicked while its
                    // removal or layout is pending.
                    listener.onItemClick(getAdapterPosition());
                }
            }
        });
    }

    public void bindSuggestion(SearchSuggestion suggestion, Context context) {
        text.setText(suggestion.getText());

        // Both branches set visibility, so a recycled holder never keeps the icon state of its
        // previous row; GONE also frees the icon's space.
        if (suggestion.isFromHistory()) {
            historyIcon.setVisibility(View.VISIBLE);
        } else {
            historyIcon.setVisibility(View.GONE);
        }
    }

    public void bindQuery(SearchQuery query, Context context) {
        text.setText(query.query);
        // A saved query always shows the history icon.
        historyIcon.setVisibility(View.VISIBLE);
    }
}
