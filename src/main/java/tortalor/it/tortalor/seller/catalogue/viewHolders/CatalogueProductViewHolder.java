/*
 * Row holder for a catalogue product that shows its name and has two click targets. A tap on the
 * whole row reports its adapter position to a CategoryClickListener. The select button hands the
 * product itself to a ProductCallback. The listeners are set once in the constructor and read the
 * position at click time, so rebinding only updates the text.
 */
package tortalor.it.tortalor.seller.catalogue.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.common.interfaces.CategoryClickListener;
import tortalor.it.tortalor.common.interfaces.ProductCallback;
import tortalor.it.tortalor.seller.catalogue.models.catalogue.CatalogueProduct;

public class CatalogueProductViewHolder extends RecyclerView.ViewHolder {

    private final TextView name;

    public CatalogueProductViewHolder(View itemView, Context context, final List<CatalogueProduct> products,
                                      final ProductCallback selectionListener, final CategoryClickListener clickListener) {
        super(itemView);
        name = itemView.findViewById(R.id.i_cp_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(getAdapterPosition());
            }
        });
        itemView.findViewById(R.id.i_cp_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This indexes the products list by adapter position, so it must be the same list
                // the adapter displays; position 3 in A, B, C, D gives D.
                selectionListener.onProductSelected(products.get(getAdapterPosition()));
            }
        });
    }

    public void bind(CatalogueProduct product) {
        name.setText(product.name);
    }
}
