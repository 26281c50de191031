/*
 * Binds the activity_selecciona_vehiculo layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up five child views by id and hands them,
 * with the root, to the private constructor. Callers get an instance only through inflate or bind,
 * and every field is then final and non-null. If any required child is absent, bind throws instead
 * of returning a partial binding.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;

public final class ActivitySeleccionaVehiculoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button8;

  @NonNull
  public final LinearLayout layoutPerfil;

  @NonNull
  public final LinearLayout loadPerfil;

  @NonNull
  public final RecyclerView reciclerVehiculos;

  @NonNull
  public final TextView textView6;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the arguments arrive in the
   * same order as the fields.
   */
  private ActivitySeleccionaVehiculoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button8, @NonNull LinearLayout layoutPerfil,
      @NonNull LinearLayout loadPerfil, @NonNull RecyclerView reciclerVehiculos,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.button8 = button8;
    this.layoutPerfil = layoutPerfil;
    this.loadPerfil = loadPerfil;
    this.reciclerVehiculos = reciclerVehiculos;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeleccionaVehiculoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, so the
    // layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeleccionaVehiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here stops the inflater from attaching the root. A parent, when given, only
    // supplies layout parameters. Attaching happens through addView below, so the view returned is
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_selecciona_vehiculo, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeleccionaVehiculoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.layoutPerfil;
      LinearLayout layoutPerfil = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerfil == null) {
        break missingId;
      }

      id = R.id.loadPerfil;
      LinearLayout loadPerfil = ViewBindings.findChildViewById(rootView, id);
      if (loadPerfil == null) {
        break missingId;
      }

      id = R.id.reciclerVehiculos;
      RecyclerView reciclerVehiculos = ViewBindings.findChildViewById(rootView, id);
      if (reciclerVehiculos == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout. Any other root type
      // fails with ClassCastException, and only after all five lookups have succeeded.
      return new ActivitySeleccionaVehiculoBinding((ConstraintLayout) rootView, button8,
          layoutPerfil, loadPerfil, reciclerVehiculos, textView6);
    }
    // This line is reached only through a break, so id names the first lookup that returned null.
    // For example, if button8 is found but layoutPerfil is not, the message ends with the resource
    // name of layoutPerfil, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
