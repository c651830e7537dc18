/*
 * Callback that receives the adapter position of a clicked row.
 */
package tortalor.it.tortalor.common.interfaces;

public interface CategoryClickListener {
    void onItemClick(int position);
}
