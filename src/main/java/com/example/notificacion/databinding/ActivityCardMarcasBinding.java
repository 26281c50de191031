/*
 * Wraps the activity_card_marcas layout, whose root must be a CardView, in an object holding
 * direct references to four of its child views. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up each required child by id in a fixed order and either constructs
 * the binding or throws on the first child it cannot find. The fields are final, so a binding
 * keeps pointing at the tree it was built from.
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

import com.example.notificacion.R;

public final class ActivityCardMarcasBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the View that ViewBinding
     * declares to CardView, so callers get the card without a cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView varMarcasNombremarcas;

    @NonNull
    public final ImageView varSucursalImagenSelect;

    private ActivityCardMarcasBinding(@NonNull CardView rootView, @NonNull ImageView imageView11,
            @NonNull ImageView imageView2, @NonNull TextView varMarcasNombremarcas,
            @NonNull ImageView varSucursalImagenSelect) {
        this.rootView = rootView;
        this.imageView11 = imageView11;
        this.imageView2 = imageView2;
        this.varMarcasNombremarcas = varMarcasNombremarcas;
        this.varSucursalImagenSelect = varSucursalImagenSelect;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardMarcasBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to generate layout params from, so the
        // root's layout_ attributes take no effect until the card is added to a parent that
        // supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardMarcasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because attaching would make it return parent
        // instead of the inflated root that bind needs; a non-null parent still supplies layout
        // params. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_card_marcas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardMarcasBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id before searching, so after a break, id holds the first missing
        // view; for example, if imageView11 is found but imageView2 is absent, the block exits
        // there and the exception names imageView2.
        missingId: {
            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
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

            // Reached only when all four lookups succeeded; the cast requires the layout root to
            // be a CardView and throws ClassCastException otherwise.
            return new ActivityCardMarcasBinding((CardView) rootView, imageView11, imageView2,
                    varMarcasNombremarcas, varSucursalImagenSelect);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example
        // com.example.notificacion:id/imageView2, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
