/*
 * Lists the models of one brand as selectable cards, and on a double tap writes the chosen model
 * into the vehicle form of the hosting activity. setModeloss swaps in a new brand's models and
 * clears the selection. A single tap moves a check mark tracked by checkedPosition; a double tap
 * stores the model id on the form's vehicle and moves the form from the model step to the color
 * step. getSelected returns the checked model or null.
 */
package com.example.notificacion.Perfil.Vehiculos;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ClasesPersonalizadas.DoubleClickListener;
import com.example.notificacion.ModelosDB.Modelos;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.R;

import java.util.List;

public class CardAdapterSeleccionaModelos extends RecyclerView.Adapter<CardAdapterSeleccionaModelos.SingleViewHolder> {
    /**
     * Shown list, used by the caller's reference with no filtering applied.
     */
    private List<Modelos> listaModeloss;
    private List<Modelos> listaOriginal;
    private int checkedPosition = -1;
    Context context;
    Activity activity;
    ViewGroup viewGroup1;

    public CardAdapterSeleccionaModelos(Activity activity, List<Modelos> Modeloss,Context context) {
        this.context=context;
        this.listaModeloss = Modeloss;
        this.listaOriginal = Modeloss;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void setModeloss(List<Modelos> Modeloss) {
        this.listaModeloss = Modeloss;
        this.listaOriginal = Modeloss;
        // Reset because the old index would point into a different brand's list.
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardAdapterSeleccionaModelos.SingleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_card_modelos, viewGroup, false);
        this.viewGroup1 = viewGroup;
        return new CardAdapterSeleccionaModelos.SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardAdapterSeleccionaModelos.SingleViewHolder singleViewHolder, int i) {
        singleViewHolder.bind(listaModeloss.get(i));
    }

    @Override
    public int getItemCount() {
        return listaModeloss.size();
    }



    class SingleViewHolder extends RecyclerView.ViewHolder {
        private TextView nombreauto;
        private ImageView imageView;

        SingleViewHolder(View itemView) {
            super(itemView);
            nombreauto = itemView.findViewById(R.id.var_marcas_nombremarcas);
            imageView = itemView.findViewById(R.id.var_sucursal_imagen_select);
        }

        /**
         * The check mark is visible only on the row at checkedPosition; -1 hides it on every row.
         */
        void bind(Modelos Modelos) {

            if (checkedPosition == -1) {
                imageView.setVisibility(View.GONE);
            } else {
                if (checkedPosition == getAdapterPosition()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            nombreauto.setText(Modelos.getModelos());
            itemView.setOnClickListener(new DoubleClickListener(new DoubleClickListener.DoubleClickCallback() {
                @Override
                public void onSingleClick(View view) {
                    // Shows the mark here at once and schedules a rebind of the previous row,
                    // which runs after checkedPosition is updated and therefore hides that row's
                    // mark.
                    imageView.setVisibility(View.VISIBLE);
                    if (checkedPosition != getAdapterPosition()) {
                        notifyItemChanged(checkedPosition); // Actualiza el anterior
                        checkedPosition = getAdapterPosition();
                    }

                }
                @Override
                public void onDoubleClick(View view) {



                    Vehiculo vehiculoEdit;
                    // Exact class test; only MiVehiculoEdit and MiVehiculoNuevo react, through
                    // their static form methods, and any other host ignores double taps.
                    if (activity.getClass() == MiVehiculoEdit.class) {
                         vehiculoEdit=MiVehiculoEdit.getVehiculo();
                        vehiculoEdit.setIdmodelo(Modelos.getId());
                        MiVehiculoEdit.SetModelo(Modelos);
                        MiVehiculoEdit.MostrarRowColor();
                        MiVehiculoEdit.CerrarRowModelo();
                    }
                    if (activity.getClass() == MiVehiculoNuevo.class) {
                        vehiculoEdit=MiVehiculoNuevo.getVehiculo();
                        vehiculoEdit.setIdmodelo(Modelos.getId());
                        MiVehiculoNuevo.SetModelo(Modelos);
                        MiVehiculoNuevo.MostrarRowColor();
                        MiVehiculoNuevo.CerrarRowModelo();
                    }



                }
            }));

        }
    }


    /**
     * Returns null while nothing is checked, including right after setModeloss.
     */
    public Modelos getSelected() {
        if (checkedPosition != -1) {
            return listaModeloss.get(checkedPosition);
        }
        return null;
    }
}
