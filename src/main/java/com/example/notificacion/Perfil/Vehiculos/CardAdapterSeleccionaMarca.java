/*
 * Lists car brands as selectable cards with a search filter, and on a double tap feeds the chosen
 * brand into the vehicle form of the hosting activity. Rows are drawn from listaFiltrada, a copy
 * that filtrado rebuilds from the full list. A single tap moves a check mark tracked by
 * checkedPosition; a double tap stores the brand id on the form's vehicle, loads that brand's
 * models and moves the form from the brand step to the model step. getSelected returns the checked
 * brand from the shown list.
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
import com.example.notificacion.ModelosDB.Marc;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CardAdapterSeleccionaMarca extends RecyclerView.Adapter<CardAdapterSeleccionaMarca.SingleViewHolder> {
    /**
     * Full list, kept by the caller's reference and only read, as the source for filtering.
     */
    private List<Marc> listaMarcass;
    private int checkedPosition = -1;
    private int checkedPosition2 = -1;
    /**
     * What is actually shown; a separate ArrayList so clearing it while filtering leaves the full
     * list untouched.
     */
    private ArrayList<Marc> listaFiltrada;
    Activity activity;
    ViewGroup viewGroup1;
    Context context;

    public CardAdapterSeleccionaMarca(Activity activity, List<Marc> Marcass) {
        this.activity=activity;
        listaMarcass=Marcass;
        listaFiltrada=new ArrayList<>(Marcass);
        notifyDataSetChanged(); // Notifica cambios en la lista de marcas
    }

    public void setMarcass(List<Marc> Marcass) {
        this.listaMarcass = Marcass;
        listaFiltrada=new ArrayList<>(Marcass);
        notifyDataSetChanged(); // Notifica cambios en la lista de marcas
    }

    @NonNull
    @Override
    public CardAdapterSeleccionaMarca.SingleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_card_marcas,viewGroup,false);
        viewGroup1=viewGroup;
        return new CardAdapterSeleccionaMarca.SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardAdapterSeleccionaMarca.SingleViewHolder singleViewHolder, int i) {
        singleViewHolder.bind(listaFiltrada.get(i));
    }

    @Override
    public int getItemCount() {
        return listaFiltrada.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewmarca,imageView;
        private TextView nombreauto;

        SingleViewHolder(View itemView) {
            super(itemView);
            nombreauto = itemView.findViewById(R.id.var_marcas_nombremarcas);
            imageView = itemView.findViewById(R.id.var_sucursal_imagen_select);
            imageViewmarca = itemView.findViewById(R.id.imageView11);
        }

        /**
         * The check mark shows only on the row whose adapter position equals checkedPosition; -1
         * means no selection, so every row hides it.
         */
        void bind(Marc marcas) {

                // Verifica si esta posición es la seleccionada y muestra u oculta el ImageView correspondiente
                if (checkedPosition == -1) {
                    imageView.setVisibility(View.GONE);
                } else {
                    if (checkedPosition == getAdapterPosition()) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }

                nombreauto.setText(marcas.getMarca());
            itemView.setOnClickListener(new DoubleClickListener(new DoubleClickListener.DoubleClickCallback() {
                @Override
                public void onSingleClick(View view) {
                    // The tapped row shows its mark at once; the previous row is only scheduled
                    // for rebinding, and that rebind runs on a later layout pass after
                    // checkedPosition has moved, so it hides its mark. Example: with row 2
                    // checked, tapping row 5 shows row 5's mark, sets checkedPosition to 5, and
                    // row 2 then rebinds hidden.
                    imageView.setVisibility(View.VISIBLE);
                    if (checkedPosition != getAdapterPosition()) {
                        notifyItemChanged(checkedPosition); // Actualiza el anterior

                        checkedPosition = getAdapterPosition();
                    }

                }
                @Override
                public void onDoubleClick(View view) {


                    // Exact class comparison, so only these two activities react and a subclass
                    // would not; their static methods hold the form state.
                    if (activity.getClass() == MiVehiculoEdit.class) {
                        Vehiculo vehiculoEdit=MiVehiculoEdit.getVehiculo();
                        vehiculoEdit.setIdmarca(marcas.getId());
                        MiVehiculoEdit.SetMarca(marcas);
                            // Models are loaded by the chosen brand's id before the model row is
                            // shown.
                            MiVehiculoEdit.CargarModelos(marcas.getId());
                        MiVehiculoEdit.MostrarRowModelo();
                        MiVehiculoEdit.CerrarRowMarca();
                    }
                    if (activity.getClass() == MiVehiculoNuevo.class) {
                        Vehiculo vehiculoEdit=MiVehiculoNuevo.getVehiculo();
                        vehiculoEdit.setIdmarca(marcas.getId());
                        MiVehiculoNuevo.SetMarca(marcas);
                        MiVehiculoNuevo.CargarModelos(marcas.getId());
                        MiVehiculoNuevo.MostrarRowModelo();
                        MiVehiculoNuevo.CerrarRowMarca();
                    }


                }
            }));

            // Uses the brand's own image when present; otherwise builds a logo address from the
            // brand name followed by .com.
            if (marcas.getImagen() != null){
                Picasso.get().load(marcas.getImagen()).into(imageViewmarca);
            } else {
                Picasso.get().load("https://logo.clearbit.com/"+marcas.getMarca()+".com").into(imageViewmarca);
            }

        }


    }

    // metodo para filtrar marcas y cambiar la lista mostrada
    public void filtrado(final String txtBuscar) {
        // An empty query restores every brand; otherwise the match is a case-insensitive prefix of
        // the brand name, so "to" keeps names starting with To but not names that only contain it
        // later. txtBuscar must not be null, and each brand name must be non-null when the query
        // is non-empty.
        int longitud = txtBuscar.length();
        if (longitud == 0) {
            listaFiltrada.clear();
            listaFiltrada.addAll(listaMarcass);
        } else {

            List<Marc> collecion = listaMarcass.stream()
                    .filter(i -> i.getMarca().toLowerCase().startsWith(txtBuscar.toLowerCase()))
                    .collect(Collectors.toList());
            listaFiltrada.clear();
            listaFiltrada.addAll(collecion);

        }
        notifyDataSetChanged();
    }


    public Marc getSelected() {
        // checkedPosition indexes listaFiltrada, the shown list, not the full one.
        if (checkedPosition != -1) {
            return listaFiltrada.get(checkedPosition);
        }
        return null;
    }
}
