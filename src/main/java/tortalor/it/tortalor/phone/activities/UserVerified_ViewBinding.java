/*
 * Connects a UserVerified activity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field, and attaches a click listener to the continue
 * button that forwards to the activity's onClick. unbind reverses this exactly once, clearing the
 * fields and detaching the listener.
 */
package tortalor.it.tortalor.phone.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tortalor.it.tortalor.MyTextView;
import tortalor.it.tortalor.R;

public class UserVerified_ViewBinding implements Unbinder {
  private UserVerified target;

  private View continueView;

  @UiThread
  public UserVerified_ViewBinding(final UserVerified target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // argument names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.a_ve_toolbar_title, "field 'toolbarTitle'", MyTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.vlt_title, "field 'title'", MyTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.vlt_sub_title, "field 'subTitle'", MyTextView.class);
    target.toolbarIllustration = Utils.findRequiredViewAsType(source, R.id.vlt_toolbar_illustration, "field 'toolbarIllustration'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.a_ve_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.a_u_ver_continue, "method 'onClick'");
    continueView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVerified target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.title = null;
    target.subTitle = null;
    target.toolbarIllustration = null;
    target.toolbar = null;

    // continueView is kept only so its listener can be removed here, which releases the listener's
    // reference to the activity.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
