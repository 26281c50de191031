/*
 * Binds the cards_sucursales layout, rooted at a CardView, to typed fields for two buttons, an
 * image and a text view. inflate creates the views from the layout and hands the root to bind.
 * bind checks each child in field order and builds the binding through the private constructor
 * only when all four are found. Otherwise it throws, naming the first absent id.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;

public final class CardsSucursalesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView varCardSucursalesNombreSucursal;

  private CardsSucursalesBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull Button button2, @NonNull ImageView imageView3,
      @NonNull TextView varCardSucursalesNombreSucursal) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.imageView3 = imageView3;
    this.varCardSucursalesNombreSucursal = varCardSucursalesNombreSucursal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsSucursalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsSucursalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters for the card even when it is not attached. With no
    // parent, the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.cards_sucursales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsSucursalesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order button, button2, imageView3, then the name text. The first one
      // that is absent stops the block, and the ones after it are not searched.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The field for this view is varCardSucursalesNombreSucursal, while its id is
      // var__card_sucursales_nombre_sucursal, so search for the id when tracing it in the layout.
      id = R.id.var__card_sucursales_nombre_sucursal;
      TextView varCardSucursalesNombreSucursal = ViewBindings.findChildViewById(rootView, id);
      if (varCardSucursalesNombreSucursal == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed. Otherwise ClassCastException is
      // thrown after all lookups pass.
      return new CardsSucursalesBinding((CardView) rootView, button, button2, imageView3,
          varCardSucursalesNombreSucursal);
    }
    // For example, if button and button2 are found but imageView3 is not, id equals
    // R.id.imageView3 here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
