/*
 * Binds the pop_agregarvehiculo layout, exposing one button, one Lottie animation view and the
 * root LinearLayout. The inflate overloads inflate the layout and hand off to bind, which finds
 * the two child views by id and throws a NullPointerException naming the first one that is
 * missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.R;

public final class PopAgregarvehiculoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addbutonq;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LottieAnimationView textView33;

  private PopAgregarvehiculoBinding(@NonNull LinearLayout rootView, @NonNull Button addbutonq,
      @NonNull LinearLayout linearLayout5, @NonNull LottieAnimationView textView33) {
    this.rootView = rootView;
    this.addbutonq = addbutonq;
    this.linearLayout5 = linearLayout5;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAgregarvehiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAgregarvehiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_agregarvehiculo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAgregarvehiculoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.addbutonq;
      Button addbutonq = ViewBindings.findChildViewById(rootView, id);
      if (addbutonq == null) {
        break missingId;
      }

      // There is no lookup here because linearLayout5 is the root itself, so it and getRoot()
      // refer to the same view and it cannot be missing; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout linearLayout5 = (LinearLayout) rootView;

      id = R.id.textView33;
      LottieAnimationView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      return new PopAgregarvehiculoBinding((LinearLayout) rootView, addbutonq, linearLayout5,
          textView33);
    }
    // id still holds the lookup that failed, which is either addbutonq or textView33.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
