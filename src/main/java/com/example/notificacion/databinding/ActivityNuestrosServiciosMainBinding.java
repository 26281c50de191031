/*
 * Binds the activity_nuestros_servicios_main layout, whose root is a LinearLayout holding two
 * RecyclerViews and two TextViews. Both inflate methods end in bind, which searches for
 * PaquetesPadre, ServiciosPadre, textView13 and textView14 in that order. It constructs the
 * binding only when all four exist; otherwise it throws with the resource name of the first
 * missing one.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;

public final class ActivityNuestrosServiciosMainBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type, and bind's final cast throws
   * ClassCastException for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two separate lists; this class sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView PaquetesPadre;

  @NonNull
  public final RecyclerView ServiciosPadre;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  private ActivityNuestrosServiciosMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView PaquetesPadre, @NonNull RecyclerView ServiciosPadre,
      @NonNull TextView textView13, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.PaquetesPadre = PaquetesPadre;
    this.ServiciosPadre = ServiciosPadre;
    this.textView13 = textView13;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNuestrosServiciosMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuestrosServiciosMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. Attaching, if asked, is
    // done with addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_nuestros_servicios_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNuestrosServiciosMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    // Four lookups, each setting id first so a failure exits with the right ID. For example, a
    // missing textView13 stops the search before textView14 is tried.
    missingId: {
      id = R.id.PaquetesPadre;
      RecyclerView PaquetesPadre = ViewBindings.findChildViewById(rootView, id);
      if (PaquetesPadre == null) {
        break missingId;
      }

      id = R.id.ServiciosPadre;
      RecyclerView ServiciosPadre = ViewBindings.findChildViewById(rootView, id);
      if (ServiciosPadre == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      return new ActivityNuestrosServiciosMainBinding((LinearLayout) rootView, PaquetesPadre,
          ServiciosPadre, textView13, textView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
