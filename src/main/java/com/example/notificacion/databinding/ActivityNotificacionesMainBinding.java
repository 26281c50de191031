/*
 * Binds the activity_notificaciones_main layout, exposing its RecyclerView and SwipeRefreshLayout
 * under a ConstraintLayout root. Inflating goes through bind, which looks up the two children in
 * order, recicler then swipeRefreshLayout. It either returns a binding holding both or throws
 * naming the first one not found.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;

public final class ActivityNotificacionesMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter, layout manager or refresh listener is set in this class; the fields only hold the
   * views found by bind.
   */
  @NonNull
  public final RecyclerView recicler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityNotificacionesMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recicler, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recicler = recicler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificacionesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificacionesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout's own root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_notificaciones_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificacionesMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    // If recicler is absent, the block exits with id still R.id.recicler, and swipeRefreshLayout
    // is not searched at all.
    missingId: {
      id = R.id.recicler;
      RecyclerView recicler = ViewBindings.findChildViewById(rootView, id);
      if (recicler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityNotificacionesMainBinding((ConstraintLayout) rootView, recicler,
          swipeRefreshLayout);
    }
    // Example message when only the second lookup fails: Missing required view with ID:
    // com.example.notificacion:id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
