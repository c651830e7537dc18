/*
 * Robolectric tests that mount each list adapter or view holder in a real RecyclerView. They check
 * row text, view visibility and the callbacks that clicks and data changes produce. Every
 * callback, the insert observer and the EventBus subscriber append to one calls list, and each
 * test ends by comparing that log, in order, with the expected events. After any data change a
 * test calls layout again, so rows are rebound before they are looked up.
 */
package tortalor.it.tortalor.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tortalor.it.tortalor.R;
import tortalor.it.tortalor.common.models.SearchQuery;
import tortalor.it.tortalor.explore.models.Category;
import tortalor.it.tortalor.phone.adapters.ShopCategoryAdapter;
import tortalor.it.tortalor.phone.events.CategorySelectedEvent;
import tortalor.it.tortalor.search.models.SearchSuggestion;
import tortalor.it.tortalor.search.viewHolders.SearchSuggestionsCardViewHolder;
import tortalor.it.tortalor.seller.catalogue.adapters.CatalogueProductAdapter;
import tortalor.it.tortalor.seller.catalogue.adapters.FulfilmentProductAdapter;
import tortalor.it.tortalor.seller.catalogue.adapters.ManageOrderProductAdapter;
import tortalor.it.tortalor.seller.catalogue.models.catalogue.CatalogueProduct;
import tortalor.it.tortalor.seller.catalogue.models.fulfilment.FulfilmentProduct;
import tortalor.it.tortalor.seller.catalogue.models.order.ManageOrderProduct;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * A bare activity only hosts the list; each show call replaces its content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private static <T> List<T> parse(String json, TypeToken<List<T>> type) {
        // The TypeToken carries the element type that erasure would otherwise drop, so Gson builds
        // the model class and not maps.
        return new Gson().fromJson(json, type.getType());
    }

    private static <T> List<T> named(TypeToken<List<T>> type, String... names) {
        StringBuilder json = new StringBuilder("[");
        // A comma is added only once something follows the opening bracket: names A and B give
        // [{"name":"A"},{"name":"B"}].
        for (String name : names) json.append(json.length() > 1 ? "," : "").append("{\"name\":\"").append(name).append("\"}");
        return parse(json.append("]").toString(), type);
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        // Without an animator, changes show up on the next layout, with no pending animation
        // holding old rows.
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return layout(list);
    }

    /** Records the inserted ranges, which place the new rows and their animations. */
    private void recordInserts(RecyclerView.Adapter<?> adapter) {
        // Only insertions are logged; removals and full refreshes leave no entry.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                calls.add("inserted " + positionStart + "+" + itemCount);
            }
        });
    }

    private static RecyclerView layout(RecyclerView list) {
        // 480 by 8000 pixels is tall enough that every row of these short lists is laid out and
        // has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Null for a row not yet laid out, so callers lay the list out after every change first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static boolean shown(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Subscribe
    public void onCategorySelected(CategorySelectedEvent event) {
        calls.add("picked " + event.getCategoryId());
    }

    @Test
    public void categoryPickMovesHighlightAndPostsId() {
        // Two categories whose image URLs use the loopback address, so no real server is involved.
        List<Category> categories = parse("[{\"title\":\"Fruit\",\"categoryId\":\"c1\",\"src\":\"http://127.0.0.1/f.png\"},"
                + "{\"title\":\"Milk\",\"categoryId\":\"c2\",\"src\":\"http://127.0.0.1/m.png\"}]",
                new TypeToken<List<Category>>() {});
        RecyclerView list = show(new ShopCategoryAdapter(activity, categories));
        assertEquals("Milk", text(list, 1, R.id.v_scc_category_name));
        // Registration wraps only the clicks, and finally always unregisters, so the default bus
        // keeps no test instance across tests.
        EventBus.getDefault().register(this);
        try {
            row(list, 0).findViewById(R.id.v_scc_option).performClick();
            // Laying out after each click lets the rebound rows show the moved highlight before
            // the next click.
            layout(list);
            row(list, 1).findViewById(R.id.v_scc_option).performClick();
            layout(list);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Each pick posts the picked id, in click order.
        assertEquals(Arrays.asList("picked c1", "picked c2"), calls);
        assertEquals(R.drawable.small_inactive_bg, shadowOf(row(list, 0).findViewById(R.id.v_scc_option).getBackground()).getCreatedFromResId());
        // After the second card is picked only it keeps the active background, and the first
        // reverts to inactive.
        assertEquals(R.drawable.small_active_bg, shadowOf(row(list, 1).findViewById(R.id.v_scc_option).getBackground()).getCreatedFromResId());
    }

    @Test
    public void catalogueListShowsProductsThenLoader() {
        TypeToken<List<CatalogueProduct>> type = new TypeToken<List<CatalogueProduct>>() {};
        CatalogueProductAdapter adapter = new CatalogueProductAdapter(named(type, "A", "B"), activity,
                product -> calls.add("selected " + product.name), position -> calls.add("card " + position),
                () -> calls.add("retry"));
        RecyclerView list = show(adapter);
        // The loader row follows the products, at index 2 for two products, and starts in its
        // progress state.
        assertTrue(shown(list, 2, R.id.v_rv_loader_progress));

        recordInserts(adapter);
        // Appending C and D to A and B should insert 2 rows at position 2, the old size, logged as
        // inserted 2+2; the loader moves to 4.
        adapter.appendProducts(named(type, "C", "D"));
        layout(list);
        assertEquals("C", text(list, 2, R.id.i_cp_name));
        assertEquals("D", text(list, 3, R.id.i_cp_name));
        assertTrue(shown(list, 4, R.id.v_rv_loader_progress));

        // Any loader type other than 99 swaps the progress view for Retry.
        adapter.setLoaderViewType(1);
        layout(list);
        assertFalse(shown(list, 4, R.id.v_rv_loader_progress));
        row(list, 4).findViewById(R.id.v_rv_loader_retry).performClick();
        row(list, 1).performClick();
        row(list, 3).findViewById(R.id.i_cp_select).performClick();
        // The log follows the click order: retry, row 1's card click, then the select button of
        // row 3, which holds D.
        assertEquals(Arrays.asList("inserted 2+2", "retry", "card 1", "selected D"), calls);
        // Resetting puts the loader back into its progress state.
        adapter.resetLoaderViewType();
        layout(list);
        assertTrue(shown(list, 4, R.id.v_rv_loader_progress));

        adapter.disableLoader();
        // With the loader disabled, a single product leaves one child and no footer row.
        adapter.setProducts(named(type, "X"));
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals("X", text(list, 0, R.id.i_cp_name));
        adapter.enableLoader();
        // Setting the same list again after enabling refreshes the rows and brings the footer back
        // at index 1.
        adapter.setProducts(adapter.getProducts());
        layout(list);
        assertTrue(shown(list, 1, R.id.v_rv_loader_progress));
    }

    @Test
    public void fulfilmentListAppendsAndRemovesInRange() {
        TypeToken<List<FulfilmentProduct>> type = new TypeToken<List<FulfilmentProduct>>() {};
        FulfilmentProductAdapter adapter = new FulfilmentProductAdapter(named(type, "A", "B", "C"), activity,
                null, position -> calls.add("card " + position), () -> calls.add("retry"));
        RecyclerView list = show(adapter);
        recordInserts(adapter);
        // Appending D to three products is logged as inserted 3+1, with the loader at 4.
        adapter.appendProducts(named(type, "D"));
        layout(list);
        assertEquals("D", text(list, 3, R.id.i_fp_name));
        assertTrue(shown(list, 4, R.id.v_rv_loader_progress));

        // Position 4, the loader row, and position -1 are outside the products and change nothing,
        // so four products remain.
        adapter.removeProduct(4);
        adapter.removeProduct(-1);
        assertEquals(4, adapter.getProducts().size());
        // Removing B shifts C up to position 1; three products plus the loader give four children.
        adapter.removeProduct(1);
        layout(list);
        assertEquals(4, list.getChildCount());
        assertEquals("C", text(list, 1, R.id.i_fp_name));
        row(list, 2).performClick();
        // Clicking row 2, which now holds D, reports position 2.
        assertEquals(Arrays.asList("inserted 3+1", "card 2"), calls);
    }

    @Test
    public void orderCardButtonsReachTheirListeners() {
        RecyclerView list = show(new ManageOrderProductAdapter(named(new TypeToken<List<ManageOrderProduct>>() {}, "A", "B"),
                activity, position -> calls.add("action " + position), position -> calls.add("secondary " + position)));
        assertEquals("B", text(list, 1, R.id.v_mopc_name));
        row(list, 1).findViewById(R.id.v_mopc_action).performClick();
        row(list, 0).findViewById(R.id.v_mopc_secondary_action).performClick();
        assertEquals(Arrays.asList("action 1", "secondary 0"), calls);
    }

    @Test
    public void suggestionCardShowsHistoryIconAndReportsPosition() {
        // The second suggestion omits history, and its row is expected to hide the history icon.
        final List<SearchSuggestion> suggestions = parse("[{\"text\":\"milk\",\"history\":true},{\"text\":\"bread\"}]",
                new TypeToken<List<SearchSuggestion>>() {});
        final SearchQuery query = new Gson().fromJson("{\"query\":\"eggs\"}", SearchQuery.class);
        // An inline adapter with three rows: the two suggestions, then the typed query.
        RecyclerView list = show(new RecyclerView.Adapter<SearchSuggestionsCardViewHolder>() {
            @Override
            public SearchSuggestionsCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchSuggestionsCardViewHolder(LayoutInflater.from(activity)
                        .inflate(R.layout.view_search_suggestion_card, parent, false), position -> calls.add("clicked " + position));
            }

            @Override
            public void onBindViewHolder(SearchSuggestionsCardViewHolder holder, int position) {
                if (position < 2) holder.bindSuggestion(suggestions.get(position), activity);
                else holder.bindQuery(query, activity);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        assertTrue(shown(list, 0, R.id.v_ssc_icon_history));
        assertFalse(shown(list, 1, R.id.v_ssc_icon_history));
        assertEquals("eggs", text(list, 2, R.id.v_ssc_text));
        // The query row is expected to show the history icon as well.
        assertTrue(shown(list, 2, R.id.v_ssc_icon_history));
        row(list, 1).performClick();
        assertEquals(Arrays.asList("clicked 1"), calls);
    }
}
