/*
 * Connects RegisterActivity's annotated fields and click handler to the views in its layout. For
 * each id it finds the view in source and assigns it to the activity field. A missing view or one
 * of the wrong type fails with the quoted field or method description. Clicks on five views all go
 * to the single onClick through debounced listeners. unbind reverses this once: it nulls the
 * activity fields and detaches each listener.
 */
package cn.com.ixsarex.zhongye.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixsarex.zhongye.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach their listeners; tv_service and tv_privacy have no field on the
   * activity.
   */
  private View imageBlackView;
  private View getCodeView;
  private View tvSubmitView;
  private View tvServiceView;
  private View tvPrivacyView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The third argument is only the description used in the error when the view is missing.
    view = Utils.findRequiredView(source, R.id.image_black, "field 'imageBlack' and method 'onClick'");
    target.imageBlack = Utils.castView(view, R.id.image_black, "field 'imageBlack'", ImageView.class);
    imageBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etInvitation = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'etInvitation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Service and privacy views are looked up for their click alone; nothing is assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The target is cleared first, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBlack = null;
    target.etPhone = null;
    target.etCode = null;
    target.getCode = null;
    target.etInvitation = null;
    target.tvSubmit = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    imageBlackView.setOnClickListener(null);
    imageBlackView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
