/*
 * Binds the card_pedidos_main layout, a LinearLayout root holding one required EasyFlipView, to a
 * typed field. inflate builds the view tree and passes the root to bind. bind returns a binding
 * only when that view is present.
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

import com.example.notificacion.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class CardPedidosMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyFlipView expandableLayout;

  private CardPedidosMainBinding(@NonNull LinearLayout rootView,
      @NonNull EasyFlipView expandableLayout) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPedidosMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPedidosMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that a given parent only provides layout parameters. addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.card_pedidos_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPedidosMainBinding bind(@NonNull View rootView) {
    // Only one child is required, so there is no labeled block. This single lookup either yields
    // the EasyFlipView or leads to the throw below.
    EasyFlipView expandableLayout = ViewBindings.findChildViewById(rootView, R.id.expandable_layout);
    if (expandableLayout == null) {
      // The message is built from expandable_layout's resource name, looked up through the root's
      // Resources.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.expandable_layout)));
    }

    // The view passed to bind must be a LinearLayout, or this cast throws ClassCastException.
    return new CardPedidosMainBinding((LinearLayout) rootView, expandableLayout);
  }
}
