/*
 * Shows a list of Paquetes as cards in a RecyclerView and keeps one selected card, whose adapter
 * position lives in checkedPosition and is shared by every view holder. Binding sets the name,
 * loads the image with Picasso and shows the check image only on the card whose position equals
 * checkedPosition. A click marks the tapped card, redraws the previously selected one and stores
 * the new position. Callers read the choice through getSelected, and setPaquetes replaces the data
 * and clears the choice.
 */
package com.example.notificacion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ModelosDB.Paquetes;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterPaquetesClientes extends RecyclerView.Adapter<AdapterPaquetesClientes.SingleViewHolder> {

    OnItemClickListeiner listeinerr;
    private List<Paquetes> listaPaquetes;
    /**
     * -1 means no card is selected. Any other value is a position into listaPaquetes, so it must
     * be reset whenever the list is replaced.
     */
    private int checkedPosition = -1;

    public AdapterPaquetesClientes(List<Paquetes> paquetes, OnItemClickListeiner click) {
        this.listaPaquetes = paquetes;
        this.listeinerr = click;
    }

    public void setPaquetes(List<Paquetes> paquetes) {
        this.listaPaquetes = paquetes;
        // A position from the old list could point at a different or missing item in the new one,
        // so the choice is cleared before redrawing.
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_card_paqutes_select, viewGroup, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder singleViewHolder, int i) {
        singleViewHolder.bind(listaPaquetes.get(i));
    }

    @Override
    public int getItemCount() {
        return listaPaquetes.size();
    }

    /**
     * Only absolute http or https addresses are loaded. Null, empty or relative strings are
     * rejected.
     */
    private static boolean isValidUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        ImageView imageSelect;
        ImageView imagen;

        SingleViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.var_card_frente_nombrevehiculo);
            imageSelect = itemView.findViewById(R.id.imageView6);
            imagen = itemView.findViewById(R.id.var_step3_imagenpaquete);
        }

        void bind(final Paquetes paquete) {
            textView.setText(paquete.getNombre());
            if (isValidUrl(paquete.getImagen())) {
                Picasso.get().load(paquete.getImagen()).into(imagen);
            } else {
                Picasso.get().load((String) null).into(imagen);
            }

            // Views are recycled, so the check has to be hidden on every non-selected card, not
            // only shown on the selected one.
            if (checkedPosition == getAdapterPosition()) {
                imageSelect.setVisibility(View.VISIBLE);
            } else {
                imageSelect.setVisibility(View.INVISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageSelect.setVisibility(View.VISIBLE);
                    // Tapping the selected card again changes nothing. For example, with card 2
                    // selected and a tap on card 5, the rebind of card 2 is queued and
                    // checkedPosition becomes 5. When card 2 redraws, 5 does not equal 2, so its
                    // check is hidden.
                    if (checkedPosition != getAdapterPosition()) {
                        notifyItemChanged(checkedPosition);
                        checkedPosition = getAdapterPosition();
                    }
                }
            });
        }
    }

    /**
     * Returns null when nothing has been chosen since construction or since the last setPaquetes.
     */
    public Paquetes getSelected() {
        if (checkedPosition != -1) {
            return listaPaquetes.get(checkedPosition);
        }
        return null;
    }

    public interface OnItemClickListeiner {
        void onItemClick(Paquetes paquete);
    }
}
