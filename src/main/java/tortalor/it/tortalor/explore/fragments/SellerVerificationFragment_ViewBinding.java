/*
 * Connects SellerVerificationFragment's two help buttons to its onClick, and undoes that in
 * unbind. The constructor needs the fragment's view already built. unbind runs once, before that
 * view is dropped.
 */
package tortalor.it.tortalor.explore.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tortalor.it.tortalor.R;

/**
 * Wires both seller help buttons to SellerVerificationFragment's onClick.
 */
public class SellerVerificationFragment_ViewBinding implements Unbinder {
  private SellerVerificationFragment target;

  private View giveCallView;

  private View dropMsgView;

  @UiThread
  public SellerVerificationFragment_ViewBinding(final SellerVerificationFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, and its message names the bound
    // method.
    giveCallView = Utils.findRequiredView(source, R.id.f_sv_give_call, "method 'onClick'");
    dropMsgView = Utils.findRequiredView(source, R.id.f_sv_drop_msg, "method 'onClick'");
    // One listener serves both buttons; after a click it ignores further clicks until a runnable
    // posted to the main thread re-enables it.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    giveCallView.setOnClickListener(listener);
    dropMsgView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    giveCallView.setOnClickListener(null);
    giveCallView = null;
    dropMsgView.setOnClickListener(null);
    dropMsgView = null;
  }
}
