/*
 * Exposes the views of the item_bc_music_list_cell layout together with one bindable MusicModel
 * held in mM. setM is abstract; the subclass implements it to store the model and schedule a
 * rebind. getM returns whatever was last stored, or null until then. Static factories inflate
 * R.layout.item_bc_music_list_cell or bind an existing tree, and always return a subclass
 * instance.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.MusicModel;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class ItemBcMusicListCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llRemove;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * SwipeMenuLayout comes from an external library; the subclass fills this field from slot 0 of
   * its binding array.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMusicName;

  @Bindable
  protected MusicModel mM;

  /**
   * The model is not a parameter, so it stays null until setM is called after construction.
   */
  protected ItemBcMusicListCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, ImageView ivRemove, LinearLayout llRemove, RelativeLayout rlItem,
      SwipeMenuLayout swipeMenu, TextView tvDetail, TextView tvMusicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivRemove = ivRemove;
    this.llRemove = llRemove;
    this.rlItem = rlItem;
    this.swipeMenu = swipeMenu;
    this.tvDetail = tvDetail;
    this.tvMusicName = tvMusicName;
  }

  /**
   * Implementations must store m in mM, so that getM and the next rebind both see it.
   */
  public abstract void setM(@Nullable MusicModel m);

  @Nullable
  public MusicModel getM() {
    // Returns the last value passed to setM, or null if none was passed.
    return mM;
  }

  @NonNull
  public static ItemBcMusicListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBcMusicListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the cell layout; root and attachToRoot act as in LayoutInflater.inflate.
    return ((ItemBcMusicListCellBinding)ViewDataBinding.<ItemBcMusicListCellBinding>inflateInternal(inflater, R.layout.item_bc_music_list_cell, root, attachToRoot, component));
  }

  @NonNull
  public static ItemBcMusicListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBcMusicListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the new cell view is detached.
    return ((ItemBcMusicListCellBinding)ViewDataBinding.<ItemBcMusicListCellBinding>inflateInternal(inflater, R.layout.item_bc_music_list_cell, null, false, component));
  }

  @NonNull
  public static ItemBcMusicListCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBcMusicListCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_bc_music_list_cell for this binding to fit it.
    return (ItemBcMusicListCellBinding)bind(component, view, R.layout.item_bc_music_list_cell);
  }
}
