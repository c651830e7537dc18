/*
 * View holder for a paged list's footer row, which switches between a progress view and a Retry
 * view. bind is meant to run on every binding, with the current loader view type and the owner's
 * LoaderConfig.
 */
package tortalor.it.tortalor.common.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.common.interfaces.LoaderConfig;

/**
 * The row after the last item of a paged list: a spinner while loading (type 99), else Retry.
 */
public class LoaderCardViewHolder extends RecyclerView.ViewHolder {

    private final View progress;
    private final View retry;

    public LoaderCardViewHolder(View itemView) {
        super(itemView);
        progress = itemView.findViewById(R.id.v_rv_loader_progress);
        retry = itemView.findViewById(R.id.v_rv_loader_retry);
    }

    public void bind(int loaderViewType, final LoaderConfig loaderConfig) {
        // Only 99 means loading; any other value, such as 1, shows Retry instead.
        boolean loading = loaderViewType == 99;
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        retry.setVisibility(loading ? View.GONE : View.VISIBLE);
        // The listener is replaced on each bind, so a click always reaches the latest
        // LoaderConfig.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loaderConfig.onRetry();
            }
        });
    }
}
