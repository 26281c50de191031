/*
 * Holds direct references to the views of the activity_agendar_cita_main layout, so callers reach
 * them without repeated lookups. A caller either uses an inflate method, which ends in bind, or
 * passes an already inflated root straight to bind. bind looks up fourteen required child views by
 * id in a fixed order. If one is absent it throws a NullPointerException naming the first id it
 * could not find; otherwise it builds the instance through the private constructor. All fields are
 * final and set once, so each reference stays tied to the root that getRoot returns.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.R;

public final class ActivityAgendarCitaMainBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the incoming root to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.button. Like every public field here it is non-null once construction
   * finishes, because bind refuses to build an instance while any lookup returned null.
   */
  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final ImageView buttonErrorIcon;

  @NonNull
  public final Button buttonHora;

  @NonNull
  public final Button buttonPaquete;

  @NonNull
  public final CardView buttonParent;

  @NonNull
  public final ProgressBar buttonProgress;

  @NonNull
  public final Button buttonSucursal;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final Button buttonVehiculo;

  /**
   * The three animation views are checked in bind in the order lottiePaquete, lottieSucursal,
   * lottieVehiculo, after all the buttons and before tableLayout2.
   */
  @NonNull
  public final LottieAnimationView lottiePaquete;

  @NonNull
  public final LottieAnimationView lottieSucursal;

  @NonNull
  public final LottieAnimationView lottieVehiculo;

  @NonNull
  public final TableLayout tableLayout2;

  @NonNull
  public final TextView textView25;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself checks nothing.
   */
  private ActivityAgendarCitaMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout button, @NonNull ImageView buttonErrorIcon,
      @NonNull Button buttonHora, @NonNull Button buttonPaquete, @NonNull CardView buttonParent,
      @NonNull ProgressBar buttonProgress, @NonNull Button buttonSucursal,
      @NonNull TextView buttonTitle, @NonNull Button buttonVehiculo,
      @NonNull LottieAnimationView lottiePaquete, @NonNull LottieAnimationView lottieSucursal,
      @NonNull LottieAnimationView lottieVehiculo, @NonNull TableLayout tableLayout2,
      @NonNull TextView textView25) {
    this.rootView = rootView;
    this.button = button;
    this.buttonErrorIcon = buttonErrorIcon;
    this.buttonHora = buttonHora;
    this.buttonPaquete = buttonPaquete;
    this.buttonParent = buttonParent;
    this.buttonProgress = buttonProgress;
    this.buttonSucursal = buttonSucursal;
    this.buttonTitle = buttonTitle;
    this.buttonVehiculo = buttonVehiculo;
    this.lottiePaquete = lottiePaquete;
    this.lottieSucursal = lottieSucursal;
    this.lottieVehiculo = lottieVehiculo;
    this.tableLayout2 = tableLayout2;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAgendarCitaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // outside any view tree until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendarCitaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build the root's
    // layout params. Attaching happens below through addView, which throws a NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_agendar_cita_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation does not check the ids; bind does, so a layout lacking any required id fails here
    // rather than later.
    return bind(root);
  }

  /**
   * Accepts any root, whether inflated above or elsewhere. Each lookup searches the views below
   * rootView, and the first id not found stops the remaining lookups.
   */
  @NonNull
  public static ActivityAgendarCitaMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so on break it holds exactly the failing id. For example,
    // if button and button_error_icon are found but buttonHora is not, id equals R.id.buttonHora
    // when control leaves the block.
    missingId: {
      id = R.id.button;
      RelativeLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_error_icon;
      ImageView buttonErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorIcon == null) {
        break missingId;
      }

      id = R.id.buttonHora;
      Button buttonHora = ViewBindings.findChildViewById(rootView, id);
      if (buttonHora == null) {
        break missingId;
      }

      id = R.id.buttonPaquete;
      Button buttonPaquete = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaquete == null) {
        break missingId;
      }

      id = R.id.button_parent;
      CardView buttonParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonParent == null) {
        break missingId;
      }

      id = R.id.button_progress;
      ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      id = R.id.buttonSucursal;
      Button buttonSucursal = ViewBindings.findChildViewById(rootView, id);
      if (buttonSucursal == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.buttonVehiculo;
      Button buttonVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehiculo == null) {
        break missingId;
      }

      id = R.id.lottiePaquete;
      LottieAnimationView lottiePaquete = ViewBindings.findChildViewById(rootView, id);
      if (lottiePaquete == null) {
        break missingId;
      }

      id = R.id.lottieSucursal;
      LottieAnimationView lottieSucursal = ViewBindings.findChildViewById(rootView, id);
      if (lottieSucursal == null) {
        break missingId;
      }

      id = R.id.lottieVehiculo;
      LottieAnimationView lottieVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (lottieVehiculo == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the argument order must match the
      // constructor's parameter order, since several parameters share a type.
      return new ActivityAgendarCitaMainBinding((ConstraintLayout) rootView, button,
          buttonErrorIcon, buttonHora, buttonPaquete, buttonParent, buttonProgress, buttonSucursal,
          buttonTitle, buttonVehiculo, lottiePaquete, lottieSucursal, lottieVehiculo, tableLayout2,
          textView25);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
