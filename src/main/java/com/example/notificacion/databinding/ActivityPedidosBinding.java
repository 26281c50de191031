/*
 * Binds the activity_pedidos layout, whose root is a CardView containing a Chronometer, two Lottie
 * animation views, an ImageView, a LinearLayout, a ShimmerFrameLayout and two TextViews. The
 * inflate overloads inflate without attaching, optionally add the view to a parent, then call
 * bind. bind checks the eight children in a fixed order and builds the binding only if all are
 * found; otherwise it throws naming the first missing ID.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPedidosBinding implements ViewBinding {
  /**
   * CardView root. Since bind casts the given view to CardView, binding a view with a different
   * root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Chronometer is only referenced here; its base is never set and it is never started or
   * stopped in this class.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final LottieAnimationView iconocavezdsara2;

  @NonNull
  public final LottieAnimationView iconocavezdsaras2;

  @NonNull
  public final ImageView imgcancel;

  @NonNull
  public final LinearLayout lay;

  /**
   * The shimmer container is stored without starting or stopping its effect.
   */
  @NonNull
  public final ShimmerFrameLayout shim;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView4;

  /**
   * Private; every instance comes from bind after all eight views were found, so none of the
   * arguments is null.
   */
  private ActivityPedidosBinding(@NonNull CardView rootView, @NonNull Chronometer chronometer,
      @NonNull LottieAnimationView iconocavezdsara2, @NonNull LottieAnimationView iconocavezdsaras2,
      @NonNull ImageView imgcancel, @NonNull LinearLayout lay, @NonNull ShimmerFrameLayout shim,
      @NonNull TextView textView32, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.iconocavezdsara2 = iconocavezdsara2;
    this.iconocavezdsaras2 = iconocavezdsaras2;
    this.imgcancel = imgcancel;
    this.lay = lay;
    this.shim = shim;
    this.textView32 = textView32;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the CardView itself, not the parent, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.activity_pedidos, parent, false);
    // Requires a non-null parent when true; the view is added only after full inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedidosBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    // Example: with chronometer present but iconocavezdsara2 absent, id holds
    // R.id.iconocavezdsara2 at the break, and the remaining six views are never looked up.
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.iconocavezdsara2;
      LottieAnimationView iconocavezdsara2 = ViewBindings.findChildViewById(rootView, id);
      if (iconocavezdsara2 == null) {
        break missingId;
      }

      id = R.id.iconocavezdsaras2;
      LottieAnimationView iconocavezdsaras2 = ViewBindings.findChildViewById(rootView, id);
      if (iconocavezdsaras2 == null) {
        break missingId;
      }

      id = R.id.imgcancel;
      ImageView imgcancel = ViewBindings.findChildViewById(rootView, id);
      if (imgcancel == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.shim;
      ShimmerFrameLayout shim = ViewBindings.findChildViewById(rootView, id);
      if (shim == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new ActivityPedidosBinding((CardView) rootView, chronometer, iconocavezdsara2,
          iconocavezdsaras2, imgcancel, lay, shim, textView32, textView4);
    }
    // Converts the numeric ID into its package:type/entry name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
