/*
 * Connects LoginActivity to its layout. The constructor looks up each view in the given root and
 * writes the eight widget fields straight into the activity's package-private fields. It also
 * gives the six clickable views a debounced listener that forwards to onViewClicked. unbind
 * reverses this by nulling the fields and removing the listeners; it can run once, and a second
 * call throws IllegalStateException.
 */
package com.melriza.jyfund.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and it then serves as the marker that the bindings are already gone.
   */
  private LoginActivity targetActivity;

  /**
   * These views are kept here only so unbind can detach their listeners; loginFaceView and
   * xiyiView have no matching field in the activity.
   */
  private View deleteView;
  private View sendView;
  private View loginView;
  private View forgetView;
  private View loginFaceView;
  private View xiyiView;

  /**
   * Must run on the UI thread after the layout is inflated. If an id is missing, findRequiredView
   * throws, and the description string names the field or method in that error.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity targetActivity, View view) {
    this.targetActivity = targetActivity;

    View deleteView = Utils.findRequiredView(view, R.id.lg_delete, "field 'lgDelete' and method 'onViewClicked'");
    targetActivity.lgDelete = Utils.castView(deleteView, R.id.lg_delete, "field 'lgDelete'", ImageView.class);
    this.deleteView = deleteView;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs the re-enable it posts, so a rapid double tap reaches onViewClicked once.
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        targetActivity.onViewClicked(clickedView);
      }
    });
    // Input fields need no listener, so findRequiredViewAsType does the lookup and the cast in one
    // step.
    targetActivity.lgEtPhone = Utils.findRequiredViewAsType(view, R.id.lg_et_phone, "field 'lgEtPhone'", EditText.class);
    targetActivity.lgEtPass = Utils.findRequiredViewAsType(view, R.id.lg_et_pass, "field 'lgEtPass'", EditText.class);
    targetActivity.lgEtSms = Utils.findRequiredViewAsType(view, R.id.lg_et_sms, "field 'lgEtSms'", EditText.class);
    View sendView = Utils.findRequiredView(view, R.id.lg_tv_send, "field 'lgTvSend' and method 'onViewClicked'");
    targetActivity.lgTvSend = Utils.castView(sendView, R.id.lg_tv_send, "field 'lgTvSend'", TextView.class);
    this.sendView = sendView;
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        targetActivity.onViewClicked(clickedView);
      }
    });
    View loginView = Utils.findRequiredView(view, R.id.lg_tv_login, "field 'lgTvLogin' and method 'onViewClicked'");
    targetActivity.lgTvLogin = Utils.castView(loginView, R.id.lg_tv_login, "field 'lgTvLogin'", TextView.class);
    this.loginView = loginView;
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        targetActivity.onViewClicked(clickedView);
      }
    });
    View forgetView = Utils.findRequiredView(view, R.id.lg_tv_forget, "field 'lgTvForget' and method 'onViewClicked'");
    targetActivity.lgTvForget = Utils.castView(forgetView, R.id.lg_tv_forget, "field 'lgTvForget'", TextView.class);
    this.forgetView = forgetView;
    forgetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        targetActivity.onViewClicked(clickedView);
      }
    });
    targetActivity.lgEtUserId = Utils.findRequiredViewAsType(view, R.id.lg_et_userId, "field 'lgEtUserId'", EditText.class);
    // This view is bound only for its click, because the activity keeps no field for it.
    View loginFaceView = Utils.findRequiredView(view, R.id.lg_tv_loginFace, "method 'onViewClicked'");
    this.loginFaceView = loginFaceView;
    loginFaceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        targetActivity.onViewClicked(clickedView);
      }
    });
    View xiyiView = Utils.findRequiredView(view, R.id.login_xiyi, "method 'onViewClicked'");
    this.xiyiView = xiyiView;
    xiyiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        targetActivity.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every activity widget field first and then clears each stored view's listener. After
   * this the activity's widget fields hold null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity targetActivity = this.targetActivity;
    // A second unbind fails fast here instead of dereferencing already-cleared views.
    if (targetActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    targetActivity.lgDelete = null;
    targetActivity.lgEtPhone = null;
    targetActivity.lgEtPass = null;
    targetActivity.lgEtSms = null;
    targetActivity.lgTvSend = null;
    targetActivity.lgTvLogin = null;
    targetActivity.lgTvForget = null;
    targetActivity.lgEtUserId = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    loginFaceView.setOnClickListener(null);
    loginFaceView = null;
    xiyiView.setOnClickListener(null);
    xiyiView = null;
  }
}
