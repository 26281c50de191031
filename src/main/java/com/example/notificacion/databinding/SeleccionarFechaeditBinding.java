/*
 * Binds the seleccionar_fechaedit layout: two buttons, a KalendarView, a RecyclerView and the root
 * LinearLayout. Both inflate overloads inflate the layout and end in bind, which can also wrap a
 * tree inflated elsewhere. bind checks the four children in a fixed order and constructs the
 * binding only when all are present, so every public field is non-null afterwards.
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

public final class SeleccionarFechaeditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button addbutonq;

  @NonNull
  public final KalendarView kalendar;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView recyclerView4;

  private SeleccionarFechaeditBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull Button addbutonq, @NonNull KalendarView kalendar,
      @NonNull LinearLayout linearLayout5, @NonNull RecyclerView recyclerView4) {
    this.rootView = rootView;
    this.add = add;
    this.addbutonq = addbutonq;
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
  public static SeleccionarFechaeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeleccionarFechaeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true requires it to be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.seleccionar_fechaedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeleccionarFechaeditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Order matters for the error: with add and recyclerView4 both missing, id is R.id.add when
    // the block is left, so only add is reported.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addbutonq;
      Button addbutonq = ViewBindings.findChildViewById(rootView, id);
      if (addbutonq == null) {
        break missingId;
      }

      id = R.id.kalendar;
      KalendarView kalendar = ViewBindings.findChildViewById(rootView, id);
      if (kalendar == null) {
        break missingId;
      }

      // There is no lookup or id update here; a root of another type fails with ClassCastException
      // instead of the missing-view error.
      LinearLayout linearLayout5 = (LinearLayout) rootView;

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      return new SeleccionarFechaeditBinding((LinearLayout) rootView, add, addbutonq, kalendar,
          linearLayout5, recyclerView4);
    }
    // Converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
