/*
 * Binds the reward layout, whose root is a CardView, exposing a button, two text views, an image
 * view and the root card. The inflate overloads inflate the layout and call bind, which finds the
 * four children by id and throws a NullPointerException naming the first one that is missing.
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

public final class RewardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button9;

  /**
   * Holds the same CardView as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final CardView cardDetalles;

  @NonNull
  public final TextView conceptodet;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView puntosdet;

  private RewardBinding(@NonNull CardView rootView, @NonNull Button button9,
      @NonNull CardView cardDetalles, @NonNull TextView conceptodet,
      @NonNull ImageView imageView8, @NonNull TextView puntosdet) {
    this.rootView = rootView;
    this.button9 = button9;
    this.cardDetalles = cardDetalles;
    this.conceptodet = conceptodet;
    this.imageView8 = imageView8;
    this.puntosdet = puntosdet;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment happens in the next step, not in inflate, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // The root itself is used here, so no lookup or null check applies; a root of another type
      // fails this cast with ClassCastException before conceptodet is searched.
      CardView cardDetalles = (CardView) rootView;

      id = R.id.conceptodet;
      TextView conceptodet = ViewBindings.findChildViewById(rootView, id);
      if (conceptodet == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.puntosdet;
      TextView puntosdet = ViewBindings.findChildViewById(rootView, id);
      if (puntosdet == null) {
        break missingId;
      }

      return new RewardBinding((CardView) rootView, button9, cardDetalles, conceptodet, imageView8,
          puntosdet);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
