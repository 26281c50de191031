/*
 * Binds the eventos_selection_item layout, rooted at a CardView, to typed fields for three text
 * views, a LinearLayout and an image. inflate turns the layout into views and passes the root to
 * bind. bind checks the five children in field order, throws on the first that is absent, and
 * otherwise builds the binding.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;

public final class EventosSelectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Despite its name, this view is bound as a TextView. Any TextView subclass with this id, a
   * Button included, satisfies the lookup.
   */
  @NonNull
  public final TextView button20;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productName2;

  @NonNull
  public final ImageView select;

  private EventosSelectionItemBinding(@NonNull CardView rootView, @NonNull TextView button20,
      @NonNull LinearLayout linearLayout10, @NonNull TextView productName,
      @NonNull TextView productName2, @NonNull ImageView select) {
    this.rootView = rootView;
    this.button20 = button20;
    this.linearLayout10 = linearLayout10;
    this.productName = productName;
    this.productName2 = productName2;
    this.select = select;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventosSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventosSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the card's layout_ attributes are resolved against it even though it
    // is not attached here. With a null parent they are dropped.
    View root = inflater.inflate(R.layout.eventos_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventosSelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order button20, linearLayout10, product_name, product_name2,
      // select. Later ids are skipped once one comes back null.
      id = R.id.button20;
      TextView button20 = ViewBindings.findChildViewById(rootView, id);
      if (button20 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      // The fields productName and productName2 correspond to the ids product_name and
      // product_name2.
      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name2;
      TextView productName2 = ViewBindings.findChildViewById(rootView, id);
      if (productName2 == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after every lookup has
      // already succeeded.
      return new EventosSelectionItemBinding((CardView) rootView, button20, linearLayout10,
          productName, productName2, select);
    }
    // For example, if the first four views are found but select is not, id equals R.id.select and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
