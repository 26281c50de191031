/*
 * Binds the activity_card_tama layout, a CardView root with three required children, to typed
 * final fields. inflate builds the tree, and bind finds each child by id and constructs the
 * binding. If any child is absent, bind throws a NullPointerException naming the first one it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.R;

public final class ActivityCardTamaBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Holds a LottieAnimationView despite the name; the lookup in bind casts to that type, so an
     * ImageView under this id fails with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView imageView11;

    @NonNull
    public final TextView varMarcasNombremarcas;

    @NonNull
    public final ImageView varSucursalImagenSelect;

    /**
     * Private; bind supplies every argument after its null check.
     */
    private ActivityCardTamaBinding(@NonNull CardView rootView,
            @NonNull LottieAnimationView imageView11, @NonNull TextView varMarcasNombremarcas,
            @NonNull ImageView varSucursalImagenSelect) {
        this.rootView = rootView;
        this.imageView11 = imageView11;
        this.varMarcasNombremarcas = varMarcasNombremarcas;
        this.varSucursalImagenSelect = varSucursalImagenSelect;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardTamaBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached card with no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardTamaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false so that root is the card itself; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_card_tama, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardTamaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Checks run imageView11, var_marcas_nombremarcas, var_sucursal_imagen_select; if
        // imageView11 is found and var_marcas_nombremarcas is not, id holds
        // var_marcas_nombremarcas when the block is left.
        missingId: {
            id = R.id.imageView11;
            LottieAnimationView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.var_marcas_nombremarcas;
            TextView varMarcasNombremarcas = ViewBindings.findChildViewById(rootView, id);
            if (varMarcasNombremarcas == null) {
                break missingId;
            }

            id = R.id.var_sucursal_imagen_select;
            ImageView varSucursalImagenSelect = ViewBindings.findChildViewById(rootView, id);
            if (varSucursalImagenSelect == null) {
                break missingId;
            }

            // Every child was found; the cast requires the layout root to be a CardView.
            return new ActivityCardTamaBinding((CardView) rootView, imageView11,
                    varMarcasNombremarcas, varSucursalImagenSelect);
        }
        // Resolves the id to a name such as com.example.notificacion:id/imageView11 for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
