/*
 * Binds the editeliminar layout, a LinearLayout root, to typed fields for two buttons and one
 * EditText. The root is also kept as linearLayout5. inflate builds the views and passes the root
 * to bind. bind throws on the first absent child and otherwise calls the private constructor with
 * all of them.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;

public final class EditeliminarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button addbutonq;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final EditText shipperField2;

  private EditeliminarBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull Button addbutonq, @NonNull LinearLayout linearLayout5,
      @NonNull EditText shipperField2) {
    this.rootView = rootView;
    this.add = add;
    this.addbutonq = addbutonq;
    this.linearLayout5 = linearLayout5;
    this.shipperField2 = shipperField2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditeliminarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditeliminarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater returns the layout's root, with layout parameters taken from
    // the parent when one is given.
    View root = inflater.inflate(R.layout.editeliminar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditeliminarBinding bind(@NonNull View rootView) {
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

      // The root itself serves as linearLayout5, so this step cannot fail and id keeps the value
      // from the previous lookup.
      LinearLayout linearLayout5 = (LinearLayout) rootView;

      // The field is shipperField2 while the id is shipper_field2, so look for the id in the
      // layout. The result must be an EditText or a subclass of it.
      id = R.id.shipper_field2;
      EditText shipperField2 = ViewBindings.findChildViewById(rootView, id);
      if (shipperField2 == null) {
        break missingId;
      }

      // The root argument and linearLayout5 are the same LinearLayout instance.
      return new EditeliminarBinding((LinearLayout) rootView, add, addbutonq, linearLayout5,
          shipperField2);
    }
    // For example, when add is found but addbutonq is not, id equals R.id.addbutonq here, and the
    // shipper_field2 lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
