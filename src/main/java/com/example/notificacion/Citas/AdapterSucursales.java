/*
 * Lists Sucursales entries as cards, each with a name and an image loaded by Picasso. A tapped
 * card is marked as selected by storing its adapter position in checkedPosition. Binding shows the
 * check image only on the card at that position. The redraw requested on each tap clears the mark
 * from the card that had it before. The owner reads the choice with getSelected and the whole
 * backing list with getAll.
 */
package com.example.notificacion.Citas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ModelosDB.Sucursales;
import com.example.notificacion.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterSucursales extends RecyclerView.Adapter<AdapterSucursales.SingleViewHolder> {


    static OnItemClickListeiner listeinerr;
    private List<Sucursales> listaSucursaless;
    private ImageButton imageButton2;
    ViewGroup viewGroup1;
    /**
     * -1 means no card is selected. Otherwise it is the adapter position of the card showing
     * imageSelect.
     */
    private int checkedPosition = -1;

    public AdapterSucursales(List<Sucursales> sucursales, OnItemClickListeiner click) {
        this.listaSucursaless = sucursales;
        this.listeinerr = click;
        notifyDataSetChanged();

    }

    /**
     * Resets the selection, so an index from the previous list is never read against the new one.
     */
    public void setSucursaless(List<Sucursales> sucursales) {
        this.listaSucursaless = sucursales;
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.activity_card_sucursalselect, viewGroup, false);
        viewGroup1 = viewGroup;
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder singleViewHolder, int i) {
        final Sucursales Sucursales = listaSucursaless.get(i);
        singleViewHolder.bind(Sucursales);

    }

    @Override
    public int getItemCount() {
        return listaSucursaless.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        ImageView imageSelect;
        ImageView imagen;

        SingleViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView20);
            imageSelect = itemView.findViewById(R.id.imageView6);
            imagen = itemView.findViewById(R.id.var_step3_imagenpaquete);


        }

        void bind(final Sucursales Sucursales) {
            textView.setText(Sucursales.getNombre());

                // A URL is loaded only when it is present and non-empty. Otherwise Picasso is
                // given a null path, which starts no request, so a recycled card does not keep
                // loading the previous entry's image.
                if (Sucursales.getImagen() != null && !Sucursales.getImagen().isEmpty()) {
                    Picasso.get().load(Sucursales.getImagen()).into(imagen);
                } else {
                    Picasso.get().load((String) null).into(imagen);
                }


            // Unlike the address list, every card without the mark stays INVISIBLE, so card
            // heights do not change when the selection moves.
            if (checkedPosition == -1) {
                imageSelect.setVisibility(View.INVISIBLE);

            } else {
                if (checkedPosition == getAdapterPosition()) {
                    imageSelect.setVisibility(View.VISIBLE);

                } else {
                    imageSelect.setVisibility(View.INVISIBLE);
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    imageSelect.setVisibility(View.VISIBLE);

                    // Tapping the selected card again changes nothing. Tapping another card
                    // redraws the old position and stores the new one. For example, going from 0
                    // to 3 refreshes card 0, and its rebind hides the mark because 0 no longer
                    // equals 3.
                    if (checkedPosition != getAdapterPosition()) {
                        notifyItemChanged(checkedPosition);
                        checkedPosition = getAdapterPosition();
                    }

                }
            });

        }

    }


    /**
     * Returns null until a card has been tapped.
     */
    public Sucursales getSelected() {
        if (checkedPosition != -1) {
            return listaSucursaless.get(checkedPosition);
        }
        return null;
    }

    /**
     * Returns the adapter's own list reference, so a change made by the caller shows up in the
     * adapter.
     */
    public List<Sucursales> getAll() {
        return listaSucursaless;
    }

    public interface OnItemClickListeiner {
        void onItemClick(Sucursales Sucursales);
    }
}
