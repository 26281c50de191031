/*
 * Binds the agenda_editvehiculo layout, whose root is a LinearLayout, to typed fields for two
 * buttons, a RecyclerView and the root itself. inflate turns the layout into views and forwards
 * the root to bind. bind resolves the children and calls the private constructor, so an instance
 * exists only when all its fields are non-null.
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

import com.example.notificacion.R;

public final class AgendaEditvehiculoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button addbutonq;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView recyclerView4;

  private AgendaEditvehiculoBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull Button addbutonq, @NonNull LinearLayout linearLayout5,
      @NonNull RecyclerView recyclerView4) {
    this.rootView = rootView;
    this.add = add;
    this.addbutonq = addbutonq;
    this.linearLayout5 = linearLayout5;
    this.recyclerView4 = recyclerView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaEditvehiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaEditvehiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is left to the addView
    // call that follows.
    View root = inflater.inflate(R.layout.agenda_editvehiculo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaEditvehiculoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      // linearLayout5 is the root itself, cast rather than looked up. It can therefore never be
      // the missing view, and id is left unchanged. The rootView and linearLayout5 fields end up
      // holding the same object.
      LinearLayout linearLayout5 = (LinearLayout) rootView;

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout. The
      // earlier cast for linearLayout5 would already have failed in that case.
      return new AgendaEditvehiculoBinding((LinearLayout) rootView, add, addbutonq, linearLayout5,
          recyclerView4);
    }
    // id still holds the last value assigned before the break. If add and addbutonq are found but
    // recyclerView4 is not, the exception names recyclerView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
