/*
 * Separate callback type that passes the selected category's position.
 */
package tortalor.it.tortalor.common.listeners;

public interface CategoryClickListener {
    void onCategorySelected(int position);
}
