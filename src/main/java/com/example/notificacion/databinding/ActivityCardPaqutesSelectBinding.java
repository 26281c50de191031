/*
 * Binds the activity_card_paqutes_select layout, a CardView root with an ImageView, a
 * ConstraintLayout, a TextView and a Lottie animation view, to final fields. Its children are
 * those of the activity_card_paquetes binding without paid4. inflate builds the tree and passes
 * the root to bind. bind fetches each child by id and returns a binding only when all four were
 * found.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.R;

public final class ActivityCardPaqutesSelectBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ConstraintLayout linearLayout17;

    @NonNull
    public final TextView varCardFrenteNombrevehiculo;

    @NonNull
    public final LottieAnimationView varStep3Imagenpaquete;

    /**
     * Private; bind is the single caller, so every field is set once and is never null.
     */
    private ActivityCardPaqutesSelectBinding(@NonNull CardView rootView,
            @NonNull ImageView imageView6, @NonNull ConstraintLayout linearLayout17,
            @NonNull TextView varCardFrenteNombrevehiculo,
            @NonNull LottieAnimationView varStep3Imagenpaquete) {
        this.rootView = rootView;
        this.imageView6 = imageView6;
        this.linearLayout17 = linearLayout17;
        this.varCardFrenteNombrevehiculo = varCardFrenteNombrevehiculo;
        this.varStep3Imagenpaquete = varStep3Imagenpaquete;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the same CardView instance on every call; adding it to a container is the
        // caller's job unless inflate attached it.
        return rootView;
    }

    @NonNull
    public static ActivityCardPaqutesSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so no layout params are generated for the
        // card's root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardPaqutesSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the card rather than parent; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_card_paqutes_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardPaqutesSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it naming the view that was missing; if
        // linearLayout17 is absent while imageView6 was found, the message names linearLayout17.
        missingId: {
            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.linearLayout17;
            ConstraintLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout17 == null) {
                break missingId;
            }

            id = R.id.var_card_frente_nombrevehiculo;
            TextView varCardFrenteNombrevehiculo = ViewBindings.findChildViewById(rootView, id);
            if (varCardFrenteNombrevehiculo == null) {
                break missingId;
            }

            // The found view is cast to LottieAnimationView on assignment; another view class
            // under this id throws ClassCastException, not the missing-view error.
            id = R.id.var_step3_imagenpaquete;
            LottieAnimationView varStep3Imagenpaquete = ViewBindings.findChildViewById(rootView, id);
            if (varStep3Imagenpaquete == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a CardView.
            return new ActivityCardPaqutesSelectBinding((CardView) rootView, imageView6,
                    linearLayout17, varCardFrenteNombrevehiculo, varStep3Imagenpaquete);
        }
        // The resource name includes the package and type, for example
        // com.example.notificacion:id/var_step3_imagenpaquete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
