/*
 * Holds direct references to the views of the activity_mi_vehiculo_edit layout, so callers can
 * reach them without repeated ID lookups. A caller either inflates the layout through one of the
 * two inflate methods or hands an already inflated view to bind. Both paths end in bind, which
 * looks up twenty-five child views by ID in a fixed order. It passes them, with the root cast to
 * ConstraintLayout, to the private constructor. If any lookup fails, bind stops at that view and
 * throws, so a returned binding never has a null field.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.R;

public final class ActivityMiVehiculoEditBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. getRoot returns it, and bind fills it by casting the view it
   * was given, so it is the same object the caller passed or that inflate produced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor. bind only constructs
   * after every lookup returned non-null, so all of them are usable as soon as a binding exists.
   */
  @NonNull
  public final TableRow ROWCOLOR;

  @NonNull
  public final TableRow ROWMARCA;

  @NonNull
  public final TableRow ROWMODELO;

  @NonNull
  public final TableRow ROWTAMAO;

  /**
   * Typed as RelativeLayout, so code using it must call container methods rather than Button ones.
   * buttonParent, buttonProgress, buttonTitle and buttonErrorIcon are separate views, each found
   * by its own lookup.
   */
  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final ImageView buttonErrorIcon;

  @NonNull
  public final CardView buttonParent;

  @NonNull
  public final ProgressBar buttonProgress;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ConstraintLayout linearLayout17;

  @NonNull
  public final ImageView paid4;

  @NonNull
  public final TableLayout tableLayout3;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView varCardFrenteNombrevehiculo;

  /**
   * Both Lottie views are only held here; nothing in this class loads, starts or stops an
   * animation.
   */
  @NonNull
  public final LottieAnimationView varStep3Imagenpaquete;

  @NonNull
  public final LottieAnimationView varStep3Imagenpaquete2;

  /**
   * Private, so bind is the only way to create a binding. It stores the views without checking
   * them and relies on bind's null checks.
   */
  private ActivityMiVehiculoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableRow ROWCOLOR, @NonNull TableRow ROWMARCA, @NonNull TableRow ROWMODELO,
      @NonNull TableRow ROWTAMAO, @NonNull RelativeLayout button, @NonNull Button button3,
      @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
      @NonNull ImageView buttonErrorIcon, @NonNull CardView buttonParent,
      @NonNull ProgressBar buttonProgress, @NonNull TextView buttonTitle,
      @NonNull CardView cardView2, @NonNull ImageButton imageButton2,
      @NonNull ConstraintLayout linearLayout17, @NonNull ImageView paid4,
      @NonNull TableLayout tableLayout3, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView varCardFrenteNombrevehiculo,
      @NonNull LottieAnimationView varStep3Imagenpaquete,
      @NonNull LottieAnimationView varStep3Imagenpaquete2) {
    this.rootView = rootView;
    this.ROWCOLOR = ROWCOLOR;
    this.ROWMARCA = ROWMARCA;
    this.ROWMODELO = ROWMODELO;
    this.ROWTAMAO = ROWTAMAO;
    this.button = button;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.buttonErrorIcon = buttonErrorIcon;
    this.buttonParent = buttonParent;
    this.buttonProgress = buttonProgress;
    this.buttonTitle = buttonTitle;
    this.cardView2 = cardView2;
    this.imageButton2 = imageButton2;
    this.linearLayout17 = linearLayout17;
    this.paid4 = paid4;
    this.tableLayout3 = tableLayout3;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.varCardFrenteNombrevehiculo = varCardFrenteNombrevehiculo;
    this.varStep3Imagenpaquete = varStep3Imagenpaquete;
    this.varStep3Imagenpaquete2 = varStep3Imagenpaquete2;
  }

  /**
   * Returns the same ConstraintLayout on every call; no view is created here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no LayoutParams
   * from a parent.
   */
  @NonNull
  public static ActivityMiVehiculoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiVehiculoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated view, and bind would then search and cast the wrong view. The parent, when
    // given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_mi_vehiculo_edit, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and collects the twenty-five required children
   * by ID. The passed view itself must be a ConstraintLayout, or the final cast fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityMiVehiculoEditBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    // Example: if button5 is absent, the lookups for ROWCOLOR through button4 succeed and id is
    // set to R.id.button5. That lookup returns null, and break jumps past the return to the throw
    // below, which names button5. Later views such as button6 are never searched.
    missingId: {
      id = R.id.ROWCOLOR;
      TableRow ROWCOLOR = ViewBindings.findChildViewById(rootView, id);
      if (ROWCOLOR == null) {
        break missingId;
      }

      id = R.id.ROWMARCA;
      TableRow ROWMARCA = ViewBindings.findChildViewById(rootView, id);
      if (ROWMARCA == null) {
        break missingId;
      }

      id = R.id.ROWMODELO;
      TableRow ROWMODELO = ViewBindings.findChildViewById(rootView, id);
      if (ROWMODELO == null) {
        break missingId;
      }

      id = R.id.ROWTAMAÑO;
      TableRow ROWTAMAO = ViewBindings.findChildViewById(rootView, id);
      if (ROWTAMAO == null) {
        break missingId;
      }

      id = R.id.button;
      RelativeLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_error_icon;
      ImageView buttonErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorIcon == null) {
        break missingId;
      }

      id = R.id.button_parent;
      CardView buttonParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonParent == null) {
        break missingId;
      }

      id = R.id.button_progress;
      ProgressBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      ConstraintLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.paid4;
      ImageView paid4 = ViewBindings.findChildViewById(rootView, id);
      if (paid4 == null) {
        break missingId;
      }

      id = R.id.tableLayout3;
      TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout3 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.var_card_frente_nombrevehiculo;
      TextView varCardFrenteNombrevehiculo = ViewBindings.findChildViewById(rootView, id);
      if (varCardFrenteNombrevehiculo == null) {
        break missingId;
      }

      id = R.id.var_step3_imagenpaquete;
      LottieAnimationView varStep3Imagenpaquete = ViewBindings.findChildViewById(rootView, id);
      if (varStep3Imagenpaquete == null) {
        break missingId;
      }

      id = R.id.var_step3_imagenpaquete2;
      LottieAnimationView varStep3Imagenpaquete2 = ViewBindings.findChildViewById(rootView, id);
      if (varStep3Imagenpaquete2 == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups passed, so the constructor never receives null.
      return new ActivityMiVehiculoEditBinding((ConstraintLayout) rootView, ROWCOLOR, ROWMARCA,
          ROWMODELO, ROWTAMAO, button, button3, button4, button5, button6, buttonErrorIcon,
          buttonParent, buttonProgress, buttonTitle, cardView2, imageButton2, linearLayout17, paid4,
          tableLayout3, textView15, textView16, textView17, textView18, varCardFrenteNombrevehiculo,
          varStep3Imagenpaquete, varStep3Imagenpaquete2);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // com.example.notificacion:id/button5, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so callers never get a partly bound
    // object. The exception is unchecked and need not be declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
