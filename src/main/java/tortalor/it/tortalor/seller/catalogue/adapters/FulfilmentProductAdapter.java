/*
 * Lists fulfilment products with a trailing loader row. While hasLoader is true, getItemCount adds
 * one and the last position gets view type 99; otherwise every row is type 0 and shows a product.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all use that rule and must agree.
 * Product holders receive the context, the list, the settings and the click listener. Data changes
 * go through setProducts, appendProducts and removeProduct, each paired with a RecyclerView notify
 * call.
 */
package tortalor.it.tortalor.seller.catalogue.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.common.interfaces.CategoryClickListener;
import tortalor.it.tortalor.common.interfaces.LoaderConfig;
import tortalor.it.tortalor.common.viewHolders.LoaderCardViewHolder;
import tortalor.it.tortalor.seller.catalogue.interfaces.FulfilmentProductSettings;
import tortalor.it.tortalor.seller.catalogue.models.fulfilment.FulfilmentProduct;
import tortalor.it.tortalor.seller.catalogue.viewHolders.FulfilmentProductViewHolder;

public class FulfilmentProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FulfilmentProduct> products;
    private Context context;

    private FulfilmentProductSettings settings;
    private CategoryClickListener clickListener;

    /**
     * Compile-time constant, so it can serve as a case label in onCreateViewHolder.
     */
    private final int productViewType = 0;
    private boolean hasLoader;
    private int loaderViewType = 99;

    private LoaderConfig loaderConfig;

    public FulfilmentProductAdapter(final List<FulfilmentProduct> products, Context context, final FulfilmentProductSettings settings, CategoryClickListener cb, LoaderConfig loaderConfig) {
        this.products = products;
        this.context = context;
        this.settings = settings;
        this.clickListener = cb;
        this.loaderConfig = loaderConfig;
        this.hasLoader = true;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (hasLoader) {
            // With 4 products and the loader on, getItemCount is 5, so position 4 is the loader
            // and positions 0 to 3 are products.
            viewType = (position >= getItemCount() - 1) ? 99 : productViewType;
        }
        else {
            viewType = productViewType;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case productViewType:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fulfilment_product, parent, false);
                holder = new FulfilmentProductViewHolder(view, context, products, settings, clickListener);
                break;
            case 99:
                View loader_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rv_loader, parent, false);
                holder = new LoaderCardViewHolder(loader_view);
                break;
            // getItemViewType only returns 0 or 99, so this adapter's own types never reach this
            // branch.
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The test matches getItemViewType, so the cast fits the holder created for this position.
        if (position == getItemCount() - 1 && hasLoader) {
            LoaderCardViewHolder loaderCardViewHolder = (LoaderCardViewHolder) holder;
            loaderCardViewHolder.bind(loaderViewType, loaderConfig);
        }
        else {
            FulfilmentProductViewHolder productViewHolder = (FulfilmentProductViewHolder) holder;
            productViewHolder.bind(products.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return hasLoader ? products.size()+1 : products.size();
    }

    public void setProducts(List<FulfilmentProduct> prts) {
        this.products = prts;
        notifyDataSetChanged();
    }

    /**
     * The start index is the old size: 8 products plus 4 appended announces rows 8 to 11, ahead of
     * the loader row.
     */
    public void appendProducts(List<FulfilmentProduct> prts) {
        products.addAll(prts);
        notifyItemRangeInserted(products.size() - prts.size(), prts.size());
    }

    /**
     * Changes getItemCount by one without a notify call, so the caller must refresh the list
     * before the next layout.
     */
    public void disableLoader() {
        this.hasLoader = false;
    }

    public void enableLoader() {
        this.hasLoader = true;
    }

    public List<FulfilmentProduct> getProducts() {
        return products;
    }

    public void setLoaderViewType(int type) {
        this.loaderViewType = type;
        // Rebinds the last row, which is the loader while hasLoader is true.
        notifyItemChanged(getItemCount()-1);
    }

    public void resetLoaderViewType() {
        this.loaderViewType = 99;
        notifyItemChanged(getItemCount()-1);
    }

    /**
     * Ignores positions outside 0 to size-1, e.g. position 3 with 3 products, so the loader row is
     * never removed here. Product rows come first, so the list index equals the adapter position
     * passed to notifyItemRemoved.
     */
    public void removeProduct(int position) {
        if (!(products.size() - 1 >= position) || !(position >= 0))
            return;
        products.remove(position);
        notifyItemRemoved(position);
    }
}
