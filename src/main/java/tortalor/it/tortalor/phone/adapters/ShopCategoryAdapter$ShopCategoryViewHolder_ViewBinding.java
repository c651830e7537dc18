/*
 * Binds a ShopCategoryViewHolder to its card view. The constructor finds the image, name and
 * option views by id and stores them in the holder's fields, and unbind clears them once, throwing
 * if called again. No listeners are attached here; the holder sets its own click handler after
 * binding.
 */
package tortalor.it.tortalor.phone.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import tortalor.it.tortalor.MyTextView;
import tortalor.it.tortalor.R;

public class ShopCategoryAdapter$ShopCategoryViewHolder_ViewBinding implements Unbinder {
  private ShopCategoryAdapter.ShopCategoryViewHolder target;

  @UiThread
  public ShopCategoryAdapter$ShopCategoryViewHolder_ViewBinding(
      ShopCategoryAdapter.ShopCategoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the card layout lacks the id or the view has a different type.
    target.img = Utils.findRequiredViewAsType(source, R.id.v_scc_img, "field 'img'", SimpleDraweeView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.v_scc_category_name, "field 'categoryName'", MyTextView.class);
    target.option = Utils.findRequiredViewAsType(source, R.id.v_scc_option, "field 'option'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCategoryAdapter.ShopCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what makes a repeated unbind throw.
    this.target = null;

    target.img = null;
    target.categoryName = null;
    target.option = null;
  }
}
