/*
 * Binds the activity_pedidosvacio layout, a CardView root with one required ImageView. The inflate
 * overloads inflate without attaching, optionally add the result to a parent, and pass it to bind.
 * bind returns the binding, or throws if the image is absent.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;

public final class ActivityPedidosvacioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView5;

  private ActivityPedidosvacioBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidosvacioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidosvacioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView itself. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pedidosvacio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedidosvacioBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: a null result throws at once with the ID's
    // resource name.
    int id = R.id.imageView5;
    ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
    if (imageView5 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityPedidosvacioBinding((CardView) rootView, imageView5);
  }
}
