/*
 * Binds the seleccionar_fecha layout: a button, a KalendarView, a RecyclerView and the root
 * LinearLayout. Either inflate overload ends in bind, which looks the three children up by id and
 * either builds the binding or throws a NullPointerException carrying the resource name of the
 * first one not found.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak.KalendarView;
import com.example.notificacion.R;

public final class SeleccionarFechaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button8;

  @NonNull
  public final KalendarView kalendar;

  /**
   * Same object as the root view; it is not looked up as a child.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView recyclerView4;

  private SeleccionarFechaBinding(@NonNull LinearLayout rootView, @NonNull Button button8,
      @NonNull KalendarView kalendar, @NonNull LinearLayout linearLayout5,
      @NonNull RecyclerView recyclerView4) {
    this.rootView = rootView;
    this.button8 = button8;
    this.kalendar = kalendar;
    this.linearLayout5 = linearLayout5;
    this.recyclerView4 = recyclerView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeleccionarFechaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeleccionarFechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and addView below is reached only when attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.seleccionar_fecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeleccionarFechaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      // If both kalendar and recyclerView4 are absent, the error names kalendar, because this
      // lookup runs first and breaks out before the other.
      id = R.id.kalendar;
      KalendarView kalendar = ViewBindings.findChildViewById(rootView, id);
      if (kalendar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after button8 and
      // kalendar have been found.
      LinearLayout linearLayout5 = (LinearLayout) rootView;

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      return new SeleccionarFechaBinding((LinearLayout) rootView, button8, kalendar, linearLayout5,
          recyclerView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
