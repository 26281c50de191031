/*
 * Binds the seleccionar_fechaview_citas layout, exposing its KalendarView and its root
 * LinearLayout. The inflate overloads inflate the layout and call bind, which finds the calendar
 * by id and throws a NullPointerException with its resource name if it is absent.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak.KalendarView;
import com.example.notificacion.R;

public final class SeleccionarFechaviewCitasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KalendarView kalendar;

  @NonNull
  public final LinearLayout linearLayout5;

  private SeleccionarFechaviewCitasBinding(@NonNull LinearLayout rootView,
      @NonNull KalendarView kalendar, @NonNull LinearLayout linearLayout5) {
    this.rootView = rootView;
    this.kalendar = kalendar;
    this.linearLayout5 = linearLayout5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeleccionarFechaviewCitasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeleccionarFechaviewCitasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by addView below.
    View root = inflater.inflate(R.layout.seleccionar_fechaview_citas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeleccionarFechaviewCitasBinding bind(@NonNull View rootView) {
    // Only one lookup runs, so when the block is left early, id always holds R.id.kalendar.
    int id;
    missingId: {
      id = R.id.kalendar;
      KalendarView kalendar = ViewBindings.findChildViewById(rootView, id);
      if (kalendar == null) {
        break missingId;
      }

      // linearLayout5 and rootView end up as the same root object; the cast throws
      // ClassCastException for a root of another type.
      LinearLayout linearLayout5 = (LinearLayout) rootView;

      return new SeleccionarFechaviewCitasBinding((LinearLayout) rootView, kalendar, linearLayout5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
