/*
 * Drives a RecyclerView of catalogue products followed by one loader row while hasLoader is true.
 * getItemViewType gives 0 for product rows and 99 for the last row when the loader is on.
 * onCreateViewHolder inflates the matching layout and onBindViewHolder casts by the same position
 * rule, so the three must stay in step. Callers add pages with appendProducts, replace data with
 * setProducts and switch the loader row with enableLoader and disableLoader.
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
import tortalor.it.tortalor.common.interfaces.ProductCallback;
import tortalor.it.tortalor.common.viewHolders.LoaderCardViewHolder;
import tortalor.it.tortalor.seller.catalogue.models.catalogue.CatalogueProduct;
import tortalor.it.tortalor.seller.catalogue.viewHolders.CatalogueProductViewHolder;

public class CatalogueProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CatalogueProduct> products;
    private Context context;
    /**
     * A final field with a literal initializer is a compile-time constant, which lets it serve as
     * a case label below.
     */
    private final int productViewType = 0;

    private CategoryClickListener clickListener;

    private boolean hasLoader;
    /**
     * Passed to the loader holder on every bind; resetLoaderViewType restores 99.
     */
    private int loaderViewType = 99;
    private LoaderConfig loaderConfig;

    private ProductCallback selectionListener;

    public CatalogueProductAdapter(final List<CatalogueProduct> products, Context context, final ProductCallback callback, CategoryClickListener cb, LoaderConfig loaderConfig) {
        this.products = products;
        this.context = context;
        this.selectionListener = callback;
        this.clickListener = cb;
        // The loader row starts enabled, so a new adapter shows its products plus one extra row.
        this.hasLoader = true;
        this.loaderConfig = loaderConfig;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case productViewType:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalogue_product, parent, false);
                holder = new CatalogueProductViewHolder(view, context, products, selectionListener, this.clickListener);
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
        // With 3 products and the loader on, getItemCount is 4; position 3 binds the loader and
        // positions 0 to 2 bind products.
        if (position == getItemCount() - 1 && hasLoader) {
            LoaderCardViewHolder loaderCardViewHolder = (LoaderCardViewHolder) holder;
            loaderCardViewHolder.bind(loaderViewType, loaderConfig);
        }
        else {
            CatalogueProductViewHolder productViewHolder = (CatalogueProductViewHolder) holder;
            productViewHolder.bind(products.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return hasLoader ? products.size()+1 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (hasLoader) {
            viewType = (position >= getItemCount() - 1) ? 99 : productViewType;
        }
        else {
            viewType = productViewType;
        }
        return viewType;
    }

    /**
     * Mutates the list in place; with 10 products and 5 appended, size becomes 15 and rows 10 to
     * 14 are announced, leaving the loader after them.
     */
    public void appendProducts(List<CatalogueProduct> prts) {
        products.addAll(prts);
        notifyItemRangeInserted(products.size() - prts.size(), prts.size());
    }

    public void setProducts(List<CatalogueProduct> prts) {
        this.products = prts;
        notifyDataSetChanged();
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

    public List<CatalogueProduct> getProducts() {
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
}
