/*
 * Row holder for an order product card with a primary and a secondary action button. Each button
 * reports the card's adapter position to its own CategoryClickListener, so the owner looks the
 * product up itself. bind only sets the name text, because the listeners are fixed in the
 * constructor.
 */
package tortalor.it.tortalor.seller.catalogue.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.common.interfaces.CategoryClickListener;
import tortalor.it.tortalor.seller.catalogue.models.order.ManageOrderProduct;

public class ManageOrderProductCardViewHolder extends RecyclerView.ViewHolder {

    private final TextView name;

    public ManageOrderProductCardViewHolder(View itemView, List<ManageOrderProduct> products, Context context,
                                            final CategoryClickListener actionListener,
                                            final CategoryClickListener secondaryActionListener) {
        super(itemView);
        name = itemView.findViewById(R.id.v_mopc_name);
        itemView.findViewById(R.id.v_mopc_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the catalogue row, the card body itself has no click listener; only the
                // two buttons respond.
                actionListener.onItemClick(getAdapterPosition());
            }
        });
        itemView.findViewById(R.id.v_mopc_secondary_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondaryActionListener.onItemClick(getAdapterPosition());
            }
        });
    }

    public void bind(ManageOrderProduct product) {
        name.setText(product.name);
    }
}
