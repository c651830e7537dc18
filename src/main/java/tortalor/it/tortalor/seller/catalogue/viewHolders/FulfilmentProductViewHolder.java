/*
 * Row holder for a fulfilment product: bind shows the name, and a tap anywhere on the row reports
 * its adapter position to the CategoryClickListener. The position is read at click time, so it
 * already reflects rows removed above. The other constructor arguments are kept nowhere.
 */
package tortalor.it.tortalor.seller.catalogue.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.common.interfaces.CategoryClickListener;
import tortalor.it.tortalor.seller.catalogue.interfaces.FulfilmentProductSettings;
import tortalor.it.tortalor.seller.catalogue.models.fulfilment.FulfilmentProduct;

public class FulfilmentProductViewHolder extends RecyclerView.ViewHolder {

    private final TextView name;

    public FulfilmentProductViewHolder(View itemView, Context context, List<FulfilmentProduct> products,
                                       FulfilmentProductSettings settings, final CategoryClickListener clickListener) {
        super(itemView);
        name = itemView.findViewById(R.id.i_fp_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(getAdapterPosition());
            }
        });
    }

    public void bind(FulfilmentProduct product) {
        name.setText(product.name);
    }
}
