/*
 * Exposes the fifteen views of the feedback form as public final fields and provides static
 * inflate and bind factories for R.layout.activity_feedback. The contact and question inputs are
 * edit texts, the picture and video controls pair an add image with a remove text, and the rows
 * are held as linear layouts. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Inflation ends in inflateInternal and binding ends in
 * ViewDataBinding.bind, both with the same layout id. Each field is set once, in the constructor,
 * from the views the subclass has mapped.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Views of R.layout.activity_feedback. Feedback form: question, contact, picture, video and
 * submit.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * The binding writes nothing into these edit texts; their content is read and set through the
   * fields directly.
   */
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etQuestion;

  /**
   * These are image views, not buttons. Any reaction to taps must be attached to them from outside
   * this class.
   */
  @NonNull
  public final ImageView ivPictureAdd;

  @NonNull
  public final ImageView ivVideoAdd;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvPicture;

  /**
   * This text shares its row layout with the picture label and the add image.
   */
  @NonNull
  public final TextView tvPictureRemove;

  @NonNull
  public final TextView tvQuestion;

  /**
   * The form's submit control is this text view.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoRemove;

  /**
   * The fifteen views follow the alphabetical order of the field names. The subclass passes them
   * from their mapped slots in this order, so a renamed field can shift the order and must be
   * changed on both sides.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContact, EditText etQuestion, ImageView ivPictureAdd, ImageView ivVideoAdd,
      LinearLayout llContact, LinearLayout llPicture, LinearLayout llQuestion, LinearLayout llVideo,
      TextView tvContact, TextView tvPicture, TextView tvPictureRemove, TextView tvQuestion,
      TextView tvSubmit, TextView tvVideo, TextView tvVideoRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etQuestion = etQuestion;
    this.ivPictureAdd = ivPictureAdd;
    this.ivVideoAdd = ivVideoAdd;
    this.llContact = llContact;
    this.llPicture = llPicture;
    this.llQuestion = llQuestion;
    this.llVideo = llVideo;
    this.tvContact = tvContact;
    this.tvPicture = tvPicture;
    this.tvPictureRemove = tvPictureRemove;
    this.tvQuestion = tvQuestion;
    this.tvSubmit = tvSubmit;
    this.tvVideo = tvVideo;
    this.tvVideoRemove = tvVideoRemove;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, is used for layout params and, if attachToRoot is true, as the new
    // root's parent.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false to inflateInternal, so the root is neither measured against a parent
    // nor added to one.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.activity_feedback.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
