/*
 * Binds the editar_direccion layout, a LinearLayout root, to typed fields for three buttons, seven
 * text inputs and one TextView. inflate creates the view tree and passes its root to bind. bind
 * looks each child up in field order, stops at the first one that is absent and throws with its
 * resource name. Only when all eleven are found does it call the private constructor, so an
 * instance always has every field non-null.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;

public final class EditarDireccionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button19;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button8;

  @NonNull
  public final EditText editTextCallePrincipal;

  @NonNull
  public final EditText editTextCodigoPostal;

  @NonNull
  public final EditText editTextColonia;

  @NonNull
  public final EditText editTextCruzamiento;

  @NonNull
  public final EditText editTextNumeroExterior;

  @NonNull
  public final EditText editTextReferencias;

  @NonNull
  public final EditText editTextTAG;

  @NonNull
  public final TextView textView7;

  /**
   * The parameters follow the field order exactly. Adding a view to this binding means changing a
   * field, a parameter here, a lookup in bind and the argument list of the call in bind together.
   */
  private EditarDireccionBinding(@NonNull LinearLayout rootView, @NonNull Button button19,
      @NonNull Button button5, @NonNull Button button8,
      @NonNull EditText editTextCallePrincipal, @NonNull EditText editTextCodigoPostal,
      @NonNull EditText editTextColonia, @NonNull EditText editTextCruzamiento,
      @NonNull EditText editTextNumeroExterior, @NonNull EditText editTextReferencias,
      @NonNull EditText editTextTAG, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.button19 = button19;
    this.button5 = button5;
    this.button8 = button8;
    this.editTextCallePrincipal = editTextCallePrincipal;
    this.editTextCodigoPostal = editTextCodigoPostal;
    this.editTextColonia = editTextColonia;
    this.editTextCruzamiento = editTextCruzamiento;
    this.editTextNumeroExterior = editTextNumeroExterior;
    this.editTextReferencias = editTextReferencias;
    this.editTextTAG = editTextTAG;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditarDireccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditarDireccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. A given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.editar_direccion, parent, false);
    if (attachToParent) {
      // Passing true with a null parent makes this call fail, so a parent is required whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditarDireccionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is three buttons, then the seven EditText fields, then textView7. The first null
      // result ends the block, and the remaining ids are never looked up.
      id = R.id.button19;
      Button button19 = ViewBindings.findChildViewById(rootView, id);
      if (button19 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      // Each EditText lookup casts its result to EditText through the variable's type. A view with
      // this id of another class throws ClassCastException instead of being reported as missing.
      id = R.id.editTextCallePrincipal;
      EditText editTextCallePrincipal = ViewBindings.findChildViewById(rootView, id);
      if (editTextCallePrincipal == null) {
        break missingId;
      }

      id = R.id.editTextCodigoPostal;
      EditText editTextCodigoPostal = ViewBindings.findChildViewById(rootView, id);
      if (editTextCodigoPostal == null) {
        break missingId;
      }

      id = R.id.editTextColonia;
      EditText editTextColonia = ViewBindings.findChildViewById(rootView, id);
      if (editTextColonia == null) {
        break missingId;
      }

      id = R.id.editTextCruzamiento;
      EditText editTextCruzamiento = ViewBindings.findChildViewById(rootView, id);
      if (editTextCruzamiento == null) {
        break missingId;
      }

      id = R.id.editTextNumeroExterior;
      EditText editTextNumeroExterior = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumeroExterior == null) {
        break missingId;
      }

      id = R.id.editTextReferencias;
      EditText editTextReferencias = ViewBindings.findChildViewById(rootView, id);
      if (editTextReferencias == null) {
        break missingId;
      }

      id = R.id.editTextTAG;
      EditText editTextTAG = ViewBindings.findChildViewById(rootView, id);
      if (editTextTAG == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The eleven children are passed in the same order as
      // the constructor's parameters.
      return new EditarDireccionBinding((LinearLayout) rootView, button19, button5, button8,
          editTextCallePrincipal, editTextCodigoPostal, editTextColonia, editTextCruzamiento,
          editTextNumeroExterior, editTextReferencias, editTextTAG, textView7);
    }
    // For example, if button19 through editTextCodigoPostal are found but editTextColonia is not,
    // id equals R.id.editTextColonia. The message names that resource, and editTextCruzamiento and
    // the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
