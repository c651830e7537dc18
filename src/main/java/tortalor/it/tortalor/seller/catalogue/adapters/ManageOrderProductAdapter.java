/*
 * Shows manage-order product cards with a single view type and no loader row, so getItemCount is
 * the list size and every position binds products.get(position). Each card holder gets the list,
 * the context, and primary and secondary click listeners at creation.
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
import tortalor.it.tortalor.seller.catalogue.models.order.ManageOrderProduct;
import tortalor.it.tortalor.seller.catalogue.viewHolders.ManageOrderProductCardViewHolder;

public class ManageOrderProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ManageOrderProduct> products;
    private Context context;

    private CategoryClickListener actionListener;
    private CategoryClickListener secondaryActionListener;

    /**
     * Stores the caller's list itself; changes made to it elsewhere appear only after a notify
     * call on this adapter.
     */
    public ManageOrderProductAdapter(final List<ManageOrderProduct> products, Context context, CategoryClickListener cb, CategoryClickListener s_cb) {
        this.products = products;
        this.context = context;
        this.actionListener = cb;
        this.secondaryActionListener = s_cb;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_manage_order_product_card, parent, false);
        return new ManageOrderProductCardViewHolder(view, products, context, actionListener, secondaryActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always fits because onCreateViewHolder only builds this holder type.
        ManageOrderProductCardViewHolder card_view = (ManageOrderProductCardViewHolder) holder;
        card_view.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

}
