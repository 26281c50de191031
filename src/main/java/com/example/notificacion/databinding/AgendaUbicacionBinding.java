/*
 * Binds the agenda_ubicacion layout to typed fields: two buttons, a Google Maps MapView and the
 * LinearLayout root. inflate creates the views from the layout and passes the root to bind. bind
 * looks each child up, throws on the first one that is absent, and otherwise builds the binding
 * through the private constructor.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;
import com.google.android.gms.maps.MapView;

public final class AgendaUbicacionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addbutonq;

  @NonNull
  public final Button comollegar;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final MapView mapContainer;

  private AgendaUbicacionBinding(@NonNull LinearLayout rootView, @NonNull Button addbutonq,
      @NonNull Button comollegar, @NonNull LinearLayout linearLayout5,
      @NonNull MapView mapContainer) {
    this.rootView = rootView;
    this.addbutonq = addbutonq;
    this.comollegar = comollegar;
    this.linearLayout5 = linearLayout5;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaUbicacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaUbicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout parameters without
    // attaching. addView then attaches only when the caller asks for it.
    View root = inflater.inflate(R.layout.agenda_ubicacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaUbicacionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addbutonq;
      Button addbutonq = ViewBindings.findChildViewById(rootView, id);
      if (addbutonq == null) {
        break missingId;
      }

      id = R.id.comollegar;
      Button comollegar = ViewBindings.findChildViewById(rootView, id);
      if (comollegar == null) {
        break missingId;
      }

      // The root doubles as linearLayout5, so this step performs no lookup and cannot trigger the
      // missing-view path.
      LinearLayout linearLayout5 = (LinearLayout) rootView;

      id = R.id.map_container;
      // The variable's type makes this lookup cast its result to the Google Maps MapView. A view
      // with this id of any other class fails with ClassCastException rather than reaching the
      // null check.
      MapView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Both the root argument and linearLayout5 refer to rootView, cast to LinearLayout.
      return new AgendaUbicacionBinding((LinearLayout) rootView, addbutonq, comollegar,
          linearLayout5, mapContainer);
    }
    // id is the value set just before the failing lookup. If addbutonq is found but comollegar is
    // not, the message names comollegar and the map lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
