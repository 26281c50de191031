/*
 * Maps the eleven required views of the activity_card_direccionselect layout, together with its
 * ConstraintLayout root, onto final fields. The inflate methods inflate the layout, attach it to a
 * parent only when asked, and then call bind. bind can also be called directly on an already
 * inflated root. It checks each id in order, throws a NullPointerException with the resource name
 * of the first absent one, and builds an instance only when all are present.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.notificacion.R;

public final class ActivityCardDireccionselectBinding implements ViewBinding {
  /**
   * Layout root. bind casts whatever root it receives to ConstraintLayout, so a different root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind; if SELECT is absent, the error names it and no other view is searched
   * for.
   */
  @NonNull
  public final ImageView SELECT;

  @NonNull
  public final TextView TextViewCallePrincipal;

  @NonNull
  public final TextView TextViewCodigoPostal;

  @NonNull
  public final TextView TextViewColonia;

  @NonNull
  public final TextView TextViewCruzamiento;

  @NonNull
  public final TextView TextViewNumeroExterior;

  @NonNull
  public final TextView TextViewReferencias;

  /**
   * button18 and button2 are the only Button fields; their lookups follow the six TextViews in
   * bind's order.
   */
  @NonNull
  public final Button button18;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView7;

  /**
   * Private; bind is its only caller and supplies views it has already checked against null, in
   * the parameter order shown.
   */
  private ActivityCardDireccionselectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView SELECT, @NonNull TextView TextViewCallePrincipal,
      @NonNull TextView TextViewCodigoPostal, @NonNull TextView TextViewColonia,
      @NonNull TextView TextViewCruzamiento, @NonNull TextView TextViewNumeroExterior,
      @NonNull TextView TextViewReferencias, @NonNull Button button18, @NonNull Button button2,
      @NonNull LinearLayout linearLayout6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.SELECT = SELECT;
    this.TextViewCallePrincipal = TextViewCallePrincipal;
    this.TextViewCodigoPostal = TextViewCodigoPostal;
    this.TextViewColonia = TextViewColonia;
    this.TextViewCruzamiento = TextViewCruzamiento;
    this.TextViewNumeroExterior = TextViewNumeroExterior;
    this.TextViewReferencias = TextViewReferencias;
    this.button18 = button18;
    this.button2 = button2;
    this.linearLayout6 = linearLayout6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given, as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCardDireccionselectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no layout params from a parent until the
    // caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDireccionselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent is used only for layout params.
    // Attaching happens next through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_card_direccionselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails here, because bind performs the checks.
    return bind(root);
  }

  /**
   * Accepts a root from any source; lookups search under rootView and stop at the first id that
   * yields null.
   */
  @NonNull
  public static ActivityCardDireccionselectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Because id is set before each lookup, its value after a break is the failing id. For
    // example, if SELECT and TextViewCallePrincipal are found but TextViewCodigoPostal is not, id
    // is R.id.TextViewCodigoPostal.
    missingId: {
      id = R.id.SELECT;
      ImageView SELECT = ViewBindings.findChildViewById(rootView, id);
      if (SELECT == null) {
        break missingId;
      }

      id = R.id.TextViewCallePrincipal;
      TextView TextViewCallePrincipal = ViewBindings.findChildViewById(rootView, id);
      if (TextViewCallePrincipal == null) {
        break missingId;
      }

      id = R.id.TextViewCodigoPostal;
      TextView TextViewCodigoPostal = ViewBindings.findChildViewById(rootView, id);
      if (TextViewCodigoPostal == null) {
        break missingId;
      }

      id = R.id.TextViewColonia;
      TextView TextViewColonia = ViewBindings.findChildViewById(rootView, id);
      if (TextViewColonia == null) {
        break missingId;
      }

      id = R.id.TextViewCruzamiento;
      TextView TextViewCruzamiento = ViewBindings.findChildViewById(rootView, id);
      if (TextViewCruzamiento == null) {
        break missingId;
      }

      id = R.id.TextViewNumeroExterior;
      TextView TextViewNumeroExterior = ViewBindings.findChildViewById(rootView, id);
      if (TextViewNumeroExterior == null) {
        break missingId;
      }

      id = R.id.TextViewReferencias;
      TextView TextViewReferencias = ViewBindings.findChildViewById(rootView, id);
      if (TextViewReferencias == null) {
        break missingId;
      }

      id = R.id.button18;
      Button button18 = ViewBindings.findChildViewById(rootView, id);
      if (button18 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the constructor receives them in the
      // same order they were checked.
      return new ActivityCardDireccionselectBinding((ConstraintLayout) rootView, SELECT,
          TextViewCallePrincipal, TextViewCodigoPostal, TextViewColonia, TextViewCruzamiento,
          TextViewNumeroExterior, TextViewReferencias, button18, button2, linearLayout6, textView7);
    }
    // Converts the numeric id into its full package:type/entry name, so the exception text
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
