/*
 * Connects LoginFaceActivity to its layout. The constructor writes the name and ID input fields
 * into the activity and gives the close and next views debounced listeners that forward to
 * onViewClicked. unbind nulls those two fields, removes both listeners, and throws
 * IllegalStateException if it is called a second time.
 */
package com.melriza.jyfund.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriza.jyfund.R;

public class LoginFaceActivity_ViewBinding implements Unbinder {
  private LoginFaceActivity targetActivity;

  private View deleteView;
  private View nextView;

  /**
   * Must run on the UI thread after inflation. A missing id makes the lookup throw, and the
   * description string names the field or method in that error.
   */
  @UiThread
  public LoginFaceActivity_ViewBinding(final LoginFaceActivity targetActivity, View view) {
    this.targetActivity = targetActivity;

    targetActivity.faceName = Utils.findRequiredViewAsType(view, R.id.face_name, "field 'faceName'", EditText.class);
    targetActivity.faceIdCard = Utils.findRequiredViewAsType(view, R.id.face_idCard, "field 'faceIdCard'", EditText.class);
    View deleteView = Utils.findRequiredView(view, R.id.face_delete, "method 'onViewClicked'");
    this.deleteView = deleteView;
    // The listener passes through the debounce, so a rapid repeat tap reaches onViewClicked once.
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        targetActivity.onViewClicked(clickedView);
      }
    });
    View nextView = Utils.findRequiredView(view, R.id.face_next, "method 'onViewClicked'");
    this.nextView = nextView;
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        targetActivity.onViewClicked(clickedView);
      }
    });
  }

  /**
   * After this, faceName and faceIdCard hold null in the activity, and both stored views have no
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginFaceActivity targetActivity = this.targetActivity;
    if (targetActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    targetActivity.faceName = null;
    targetActivity.faceIdCard = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
