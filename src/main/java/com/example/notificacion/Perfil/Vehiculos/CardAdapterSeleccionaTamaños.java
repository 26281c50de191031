/*
 * Lists vehicle sizes as selectable cards, each with an animation chosen by its size id and tinted
 * with a fixed color, and on a double tap hands the chosen size to the hosting vehicle form. Items
 * are Vehiculo objects carrying a name and a size id. A single tap moves a check mark tracked by
 * checkedPosition; a double tap passes the whole item to the form and moves it from the size step
 * to the brand step. setTamañoss swaps the list and clears the selection.
 */
package com.example.notificacion.Perfil.Vehiculos;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.ClasesPersonalizadas.ConfigCarsLottie;
import com.example.notificacion.ClasesPersonalizadas.DoubleClickListener;
import com.example.notificacion.ModelosDB.Tamaños;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.R;

import java.util.List;

public class CardAdapterSeleccionaTamaños extends RecyclerView.Adapter<CardAdapterSeleccionaTamaños.SingleViewHolder> {

    /**
     * Shown list, kept by the caller's reference.
     */
    private List<Vehiculo> listaTamañoss;
    private int checkedPosition = -1;
    Activity activity;
    ViewGroup viewGroup1;


    public CardAdapterSeleccionaTamaños(Activity activity, List<Vehiculo> Tamañoss) {
        this.activity = activity;
        this.listaTamañoss = Tamañoss;
        notifyDataSetChanged();
    }


    public void setTamañoss(List<Vehiculo> Tamañoss) {
        this.listaTamañoss = Tamañoss;
        // Cleared because the old index would refer to the previous list.
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardAdapterSeleccionaTamaños.SingleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_card_tama, viewGroup, false);
        this.viewGroup1 = viewGroup;
        return new CardAdapterSeleccionaTamaños.SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardAdapterSeleccionaTamaños.SingleViewHolder singleViewHolder, int i) {
        singleViewHolder.bind(listaTamañoss.get(i));
    }

    @Override
    public int getItemCount() {
        return listaTamañoss.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {

        private TextView nombreauto;
        private ImageView imageView;
        private LottieAnimationView imageViewauto;

        SingleViewHolder(View itemView) {
            super(itemView);
            nombreauto = itemView.findViewById(R.id.var_marcas_nombremarcas);
            imageView = itemView.findViewById(R.id.var_sucursal_imagen_select);
            imageViewauto = itemView.findViewById(R.id.imageView11);
        }

        /**
         * The mark shows only where the adapter position equals checkedPosition; -1 hides it
         * everywhere.
         */
        void bind(Vehiculo vehiculo) {

            if (checkedPosition == -1) {
                imageView.setVisibility(View.GONE);
            } else {
                if (checkedPosition == getAdapterPosition()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            nombreauto.setText(vehiculo.getNombre());

            itemView.setOnClickListener(new DoubleClickListener(new DoubleClickListener.DoubleClickCallback() {
                @Override
                public void onSingleClick(View view) {
                    // Immediate mark on the tapped row; the old row's rebind, scheduled before
                    // checkedPosition changes but run after, hides its mark.
                    imageView.setVisibility(View.VISIBLE);
                    if (checkedPosition != getAdapterPosition()) {
                        notifyItemChanged(checkedPosition); // Actualiza el anterior
                        checkedPosition = getAdapterPosition();
                    }

                }

                @Override
                public void onDoubleClick(View view) {


                    // Unlike the brand and model adapters, no id is written to the form's vehicle
                    // here; the whole size item is handed over.
                    if (activity.getClass() == MiVehiculoEdit.class) {
                        MiVehiculoEdit.SetTamaño(vehiculo);
                        MiVehiculoEdit.MostrarRowMarca();
                        MiVehiculoEdit.CerrarRowTamaño();
                    }
                    if (activity.getClass() == MiVehiculoNuevo.class) {
                        MiVehiculoNuevo.SetTamaño(vehiculo);
                        MiVehiculoNuevo.MostrarRowMarca();
                        MiVehiculoNuevo.CerrarRowTamaño();
                    }

                }
            }));

            // getIdtama must hold a decimal integer string, or Integer.parseInt throws
            // NumberFormatException during binding; the parsed id picks the animation.
            ConfigCarsLottie.ConfigMembreciaLottie(Tamaños.getLottie(Integer.parseInt(vehiculo.getIdtama())), imageViewauto, Color.parseColor("#cb3234"));

        }
    }


    /**
     * Null when nothing is checked, including right after setTamañoss.
     */
    public Vehiculo getSelected() {
        if (checkedPosition != -1) {
            return listaTamañoss.get(checkedPosition);
        }
        return null;
    }

}
