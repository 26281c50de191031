/*
 * Binds the activity_card_paquetes_padres layout, a CardView root holding a Lottie animation view,
 * a ConstraintLayout and a TextView, to typed final fields. inflate creates the tree and bind
 * resolves the three children by id. bind then either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.example.notificacion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.R;

public final class ActivityCardPaquetesPadresBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * A Lottie animation view, so it needs an animation source set through Lottie rather than a
     * drawable alone.
     */
    @NonNull
    public final LottieAnimationView imagen;

    @NonNull
    public final ConstraintLayout linearLayout17;

    @NonNull
    public final TextView nombre;

    /**
     * Called only from bind, after each argument has passed its null check.
     */
    private ActivityCardPaquetesPadresBinding(@NonNull CardView rootView,
            @NonNull LottieAnimationView imagen, @NonNull ConstraintLayout linearLayout17,
            @NonNull TextView nombre) {
        this.rootView = rootView;
        this.imagen = imagen;
        this.linearLayout17 = linearLayout17;
        this.nombre = nombre;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardPaquetesPadresBinding inflate(@NonNull LayoutInflater inflater) {
        // The card comes back detached; its layout_ attributes apply once it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardPaquetesPadresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag stays false so that root is the card rather than the
        // parent; a null parent combined with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_card_paquetes_padres, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardPaquetesPadresBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Checks run imagen, linearLayout17, nombre; with imagen absent the block exits at once
        // and the message names imagen even if the others are missing too.
        missingId: {
            id = R.id.imagen;
            LottieAnimationView imagen = ViewBindings.findChildViewById(rootView, id);
            if (imagen == null) {
                break missingId;
            }

            id = R.id.linearLayout17;
            ConstraintLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout17 == null) {
                break missingId;
            }

            id = R.id.nombre;
            TextView nombre = ViewBindings.findChildViewById(rootView, id);
            if (nombre == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a CardView.
            return new ActivityCardPaquetesPadresBinding((CardView) rootView, imagen,
                    linearLayout17, nombre);
        }
        // Turns the numeric id into its readable resource name, such as
        // com.example.notificacion:id/nombre.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
