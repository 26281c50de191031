/*
 * Vehicle list in which at most one row can be selected. The adapter position of the selected row
 * lives in checkedPosition, with -1 meaning none. A single tap shows the tapped row's check mark
 * and rebinds the previously selected row so its mark is hidden. getSelected reads that position
 * back. Each card shows the brand image and either a car image loaded by URL or a tinted Lottie
 * animation chosen by size id.
 */
package com.example.notificacion.Perfil;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.ClasesPersonalizadas.ConfigCarsLottie;
import com.example.notificacion.ClasesPersonalizadas.DoubleClickListener;
import com.example.notificacion.ModelosDB.Tamaños;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterVehuclosClientes extends RecyclerView.Adapter<AdapterVehuclosClientes.SingleViewHolder> {
    private ImageButton imageButton2;
    ViewGroup viewGroup1;
    private List<Vehiculo> listaVehiculos;
    /**
     * -1 means nothing is selected; setVehiculos resets it because old positions no longer refer
     * to the same vehicles.
     */
    private int checkedPosition = -1;

    public AdapterVehuclosClientes(List<Vehiculo> Vehiculos,OnItemClickListeiner onItemClickListeiner) {
        this.listaVehiculos = Vehiculos;
        this.listeinerr = onItemClickListeiner;
        notifyDataSetChanged();
    }

    public void setVehiculos(List<Vehiculo> Vehiculos) {
        this.listaVehiculos = Vehiculos;
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_card_vehiculoclientesselectot, viewGroup, false);
        viewGroup1 = viewGroup;
        return new AdapterVehuclosClientes.SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterVehuclosClientes.SingleViewHolder singleViewHolder, int position) {
        singleViewHolder.bind(listaVehiculos.get(position));
    }

    @Override
    public int getItemCount() {
        return listaVehiculos.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        private TextView nombreauto;
        private LottieAnimationView imagenauto;
        ImageView imagemarc;
        ImageView imageSelect;

        SingleViewHolder(View itemView) {
            super(itemView);
            nombreauto = itemView.findViewById(R.id.var_card_frente_nombrevehiculo);
            imagenauto = itemView.findViewById(R.id.var_step3_imagenpaquete);
            imagemarc = itemView.findViewById(R.id.paid4);
            imageSelect = itemView.findViewById(R.id.imageView6);

        }

        void bind(Vehiculo vehiculo) {

            // Visibility is set in every branch because a recycled holder may still show the mark
            // from another row.
            if (checkedPosition == -1) {
                imageSelect.setVisibility(View.INVISIBLE);
            } else {
                if (checkedPosition == getAdapterPosition()) {
                    imageSelect.setVisibility(View.VISIBLE);
                } else {
                    imageSelect.setVisibility(View.INVISIBLE);
                }
            }
                // click listener*
                nombreauto.setText(vehiculo.getNombre());
                // Replaced on every bind, so the callbacks always use this holder's current
                // adapter position.
                itemView.setOnClickListener(new DoubleClickListener(new DoubleClickListener.DoubleClickCallback() {

                    @Override
                    public void onSingleClick(View view) {
                        // Example: with row 2 selected, tapping row 5 calls notifyItemChanged(2)
                        // and sets checkedPosition to 5; row 2 then rebinds, finds 5 ≠ 2 and hides
                        // its mark.
                        imageSelect.setVisibility(View.VISIBLE);
                        if (checkedPosition != getAdapterPosition()) {
                            notifyItemChanged(checkedPosition);
                            checkedPosition = getAdapterPosition();
                        }
                    }
                    @Override
                    public void onDoubleClick(View view) {

                    }
                }));
                // The brand image is loaded only when a URL is present.
                if (vehiculo.getImagenmarca() != null) {
                    Picasso.get()
                            .load(vehiculo.getImagenmarca())
                            .into(imagemarc);
                }
                if (vehiculo.getimagen() != null) {
                    Picasso.get()
                            .load(vehiculo.getimagen())
                            .into(imagenauto);
                } else {

                    // Fallback animation: idtama must be a numeric string and color a string
                    // Color.parseColor accepts; otherwise this throws.
                    ConfigCarsLottie.ConfigMembreciaLottie(
                            Tamaños.getLottie(Integer.parseInt(vehiculo.getIdtama())), imagenauto,
                            Color.parseColor(vehiculo.getColor()));
                }
            }
        }

    public static interface OnItemClickListeiner {
        public void onItemClick(Vehiculo object);
    }

    /**
     * Static, so it is shared by every instance of this adapter and the last constructor call sets
     * it.
     */
    static    OnItemClickListeiner listeinerr;
    /**
     * Returns the vehicle at the selected position, or null when nothing is selected.
     */
    public Vehiculo getSelected() {
        if(checkedPosition!=-1){
            return listaVehiculos.get(checkedPosition);
        }else{
            return null;
        }
    }
    /**
     * Returns the adapter's own list reference, not a copy.
     */
    public List<Vehiculo> getAll() {

        return listaVehiculos;

    }
}
