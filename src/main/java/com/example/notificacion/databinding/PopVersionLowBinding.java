/*
 * Binds the pop_version_low layout: a button, a progress bar, eight text views and the root
 * LinearLayout, all reachable through final fields. Both inflate overloads inflate the layout and
 * end in bind, which is also the entry point for an already inflated tree. bind looks up each
 * child by id in a fixed order and constructs the binding only if every lookup returned a view.
 * The first miss stops the search and becomes an exception naming that id.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;

public final class PopVersionLowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addbutonq;

  /**
   * Same object as rootView, because bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewPaso1;

  @NonNull
  public final TextView textViewPaso2;

  @NonNull
  public final TextView textViewPaso3;

  @NonNull
  public final TextView textViewPaso4;

  @NonNull
  public final TextView vnueva;

  @NonNull
  public final TextView vvieja;

  private PopVersionLowBinding(@NonNull LinearLayout rootView, @NonNull Button addbutonq,
      @NonNull LinearLayout linearLayout5, @NonNull ProgressBar progressBar,
      @NonNull TextView textView10, @NonNull TextView textView9, @NonNull TextView textViewPaso1,
      @NonNull TextView textViewPaso2, @NonNull TextView textViewPaso3,
      @NonNull TextView textViewPaso4, @NonNull TextView vnueva, @NonNull TextView vvieja) {
    this.rootView = rootView;
    this.addbutonq = addbutonq;
    this.linearLayout5 = linearLayout5;
    this.progressBar = progressBar;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.textViewPaso1 = textViewPaso1;
    this.textViewPaso2 = textViewPaso2;
    this.textViewPaso3 = textViewPaso3;
    this.textViewPaso4 = textViewPaso4;
    this.vnueva = vnueva;
    this.vvieja = vvieja;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVersionLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVersionLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is attached by addView below when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_version_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVersionLowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // For example, if textView_paso2 and vvieja are both absent, the search stops at
    // textView_paso2 and the later lookups never run, so only that id is reported.
    missingId: {
      id = R.id.addbutonq;
      Button addbutonq = ViewBindings.findChildViewById(rootView, id);
      if (addbutonq == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so there is no null check and id keeps addbutonq's
      // value; a root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      LinearLayout linearLayout5 = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The XML ids use an underscore while the field names are camel case, so renaming an id in
      // the layout changes the R.id constant referenced here, not the field name.
      id = R.id.textView_paso1;
      TextView textViewPaso1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaso1 == null) {
        break missingId;
      }

      id = R.id.textView_paso2;
      TextView textViewPaso2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaso2 == null) {
        break missingId;
      }

      id = R.id.textView_paso3;
      TextView textViewPaso3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaso3 == null) {
        break missingId;
      }

      id = R.id.textView_paso4;
      TextView textViewPaso4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaso4 == null) {
        break missingId;
      }

      id = R.id.vnueva;
      TextView vnueva = ViewBindings.findChildViewById(rootView, id);
      if (vnueva == null) {
        break missingId;
      }

      id = R.id.vvieja;
      TextView vvieja = ViewBindings.findChildViewById(rootView, id);
      if (vvieja == null) {
        break missingId;
      }

      return new PopVersionLowBinding((LinearLayout) rootView, addbutonq, linearLayout5, progressBar,
          textView10, textView9, textViewPaso1, textViewPaso2, textViewPaso3, textViewPaso4, vnueva,
          vvieja);
    }
    // Maps the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
