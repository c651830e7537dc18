/*
 * Shows shop categories as cards in a RecyclerView, with at most one card highlighted. Each
 * ViewHolder gets the adapter's click listener. A tap on a card's option area reports its adapter
 * position; the listener then moves selectedPosition, redraws the old and new cards, and posts a
 * CategorySelectedEvent with that category's id on the default EventBus. onBindViewHolder draws
 * each card as active or inactive by comparing its position with selectedPosition.
 */
package tortalor.it.tortalor.phone.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tortalor.it.tortalor.MyTextView;
import tortalor.it.tortalor.R;
import tortalor.it.tortalor.helpers.ImageLoader;
import tortalor.it.tortalor.common.listeners.CategoryClickListener;
import tortalor.it.tortalor.explore.models.Category;
import tortalor.it.tortalor.phone.events.CategorySelectedEvent;

public class ShopCategoryAdapter extends RecyclerView.Adapter<ShopCategoryAdapter.ShopCategoryViewHolder> {

    static {
        // Runs once when the class loads and turns on AppCompat's loading of vector drawables from
        // resources for the whole process, not just for this adapter.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private LayoutInflater inflater;
    private Context context;
    /**
     * The list is held by reference, so the caller's changes to it show only after a matching
     * notify call.
     */
    private List<Category> categories;

    private int selectedPosition;
    private CategoryClickListener categoryClickListener;

    public ShopCategoryAdapter(Context context, List<Category> categories) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.categories = categories;

        // -1 means no selection, since no row position equals it, so every card starts inactive.
        selectedPosition = -1;

        categoryClickListener = new CategoryClickListener() {
            @Override
            public void onCategorySelected(int position) {
                // Example: with card 2 selected, tapping card 5 sets selectedPosition to 5 and
                // rebinds cards 2 and 5, so card 2 turns inactive and card 5 active. Tapping the
                // selected card again rebinds it and still posts the event.
                int previousPosition = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(previousPosition);
                notifyItemChanged(selectedPosition);

                EventBus.getDefault().post(new CategorySelectedEvent(categories.get(position).getCategoryId()));
            }
        };
    }

    @NonNull
    @Override
    public ShopCategoryAdapter.ShopCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_shop_category_card, parent, false);
        return new ShopCategoryViewHolder(view, categoryClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopCategoryViewHolder holder, int pos) {
        // Selection state lives only in the adapter, so a recycled holder picks up the right
        // background each time it is bound here.
        holder.bind(categories.get(pos), pos == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Non-static, so bind can use the adapter's context to load drawables.
     */
    class ShopCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_scc_img)
        SimpleDraweeView img;
        @BindView(R.id.v_scc_category_name)
        MyTextView categoryName;
        @BindView(R.id.v_scc_option)
        RelativeLayout option;

        public ShopCategoryViewHolder(View itemView, CategoryClickListener categoryClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the card's position at the moment of the tap, not
                    // the position it had when the holder was created.
                    if (categoryClickListener != null) {
                        categoryClickListener.onCategorySelected(getAdapterPosition());
                    }
                }
            });
        }

        public void bind(final Category category, boolean selected) {
            categoryName.setText(category.title);
            ImageLoader.load(category.getSrc(), img, "card_image_size");
            // Both branches set a background, so a recycled view never keeps the previous card's
            // highlight.
            if (selected) {
                option.setBackground(ContextCompat.getDrawable(context, R.drawable.small_active_bg));
            } else option.setBackground(ContextCompat.getDrawable(context, R.drawable.small_inactive_bg));
        }

    }

}
