/*
 * Shows a list of Direccion records as cards, and lets the user mark one of them as selected. The
 * mark is kept only as an index, checkedPosition. Tapping a card moves that index, redraws the
 * card that lost the mark, and passes the record to the owner's OnItemClickListener.
 * Double-tapping passes the record on without changing the selection. Each card can also open a
 * location dialog for the record's coordinates, or share the address as text. getSelected reads
 * the list at the stored index, so swapping lists through setDireccions clears the index first.
 */
package com.example.notificacion.Citas;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ClasesPersonalizadas.DoubleClickListener;
import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.R;

import java.util.List;

public class AdapterSeleccionaDireccion extends RecyclerView.Adapter<AdapterSeleccionaDireccion.SingleViewHolder> {


    private OnItemClickListener listener;
    private List<Direccion> listaDireccions;
    Context context;
    FragmentManager fragmentManager;
    /**
     * Adapter position of the selected card, or -1 when nothing is selected. Every bind reads it
     * to decide whether to show the check image.
     */
    private int checkedPosition = -1;

    public AdapterSeleccionaDireccion(FragmentManager fragmentManager, List<Direccion> Direccions, OnItemClickListener listener1) {
        this.listener = listener1;
        this.fragmentManager = fragmentManager;
        listaDireccions = Direccions;
        notifyDataSetChanged();

    }

    /**
     * Clears the selection before swapping lists. Otherwise an index from the old list would point
     * into the new one, or past its end.
     */
    public void setDireccions(List<Direccion> Direccions) {
        this.listaDireccions = Direccions;
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.activity_card_direccionselect, parent, false);
        // Kept for the Toast and for startActivity inside the click handlers. Those handlers run
        // only after at least one holder has been created, so the field is set by then.
        this.context = parent.getContext();
        return new SingleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder holder, int position) {
        final Direccion Direccion = listaDireccions.get(position);
        holder.bind(Direccion);

    }

    @Override
    public int getItemCount() {
        return listaDireccions.size();
    }


    class SingleViewHolder extends RecyclerView.ViewHolder {
        private TextView TextViewCallePrincipal;
        private TextView TextViewCruzamiento;
        private TextView TextViewNumeroExterior;
        private TextView TextViewColonia;
        private TextView TextViewCodigoPostal;
        private TextView TextViewReferencias;
        private TextView TextViewTAG;

        Button maps;
        Button btnShare;

        private ImageView imageView;

        SingleViewHolder(@NonNull View itemView) {
            super(itemView);

            TextViewCallePrincipal = itemView.findViewById(R.id.TextViewCallePrincipal);
            TextViewCruzamiento = itemView.findViewById(R.id.TextViewCruzamiento);
            TextViewNumeroExterior = itemView.findViewById(R.id.TextViewNumeroExterior);
            TextViewColonia = itemView.findViewById(R.id.TextViewColonia);
            TextViewCodigoPostal = itemView.findViewById(R.id.TextViewCodigoPostal);
            TextViewReferencias = itemView.findViewById(R.id.TextViewReferencias);
            TextViewTAG = itemView.findViewById(R.id.textView7);


            maps = itemView.findViewById(R.id.button2);
            btnShare = itemView.findViewById(R.id.button18);

            imageView = itemView.findViewById(R.id.SELECT);

        }


        /**
         * Wires one card to one record. It fills the texts, sets the map, share and tap handlers,
         * and sets the check image from checkedPosition. It runs again each time the card is
         * recycled for another record.
         */
        void bind(final Direccion modelo) {

            // Each null field becomes "". The cards and the shared message then show blanks rather
            // than the text "null".
            String CallePrincipal = modelo.getCalleprincipal() != null ? modelo.getCalleprincipal() : "";
            String Cruzamiento = modelo.getCruzamientoderechoizquierdo() != null ? modelo.getCruzamientoderechoizquierdo() : "";
            String NumeroExterior = modelo.getNumeroexterior() != null ? modelo.getNumeroexterior() : "";
            String Colonia = modelo.getColonia() != null ? modelo.getColonia() : "";
            String CodigoPostal = modelo.getCodigopostal() != null ? modelo.getCodigopostal() : "";
            String Referencias = modelo.getReferencias() != null ? modelo.getReferencias() : "";
            String TAG = modelo.getNombretag() != null ? modelo.getNombretag() : "";
            // Read once at bind time. Both the map button and the share text decide from this
            // value.
            boolean conUbicacion = modelo.tieneUbicacion();
            TextViewCallePrincipal.setText(CallePrincipal);
            TextViewCruzamiento.setText(Cruzamiento);
            TextViewNumeroExterior.setText(NumeroExterior);
            TextViewColonia.setText(Colonia);
            TextViewCodigoPostal.setText(CodigoPostal);
            TextViewReferencias.setText(Referencias);
            TextViewTAG.setText(TAG);

            maps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With coordinates, a dialog opens through the adapter's FragmentManager.
                    // Without them, only a short notice is shown.
                    if (conUbicacion) {
                        EditUbicacion locationDialogFragment = new EditUbicacion(modelo.getLatitude(), modelo.getLongitude());
                        locationDialogFragment.show(fragmentManager, "LocationDialogFragment");
                    } else {
                        Toast.makeText(context, "UBICACION NO DEFINIDA", Toast.LENGTH_SHORT).show();


                    }

                }
            });

            // Builds a plain-text message from the values captured at bind time and offers it
            // through a system chooser. The location line is added only when the record has
            // coordinates, and it carries them as a map search query.
            View.OnClickListener shareClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Create the share intent
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");

                    // Format the message with bold text using Markdown-like syntax
                    String message = "*DIRECCION*\n" +
                            "*TAG:* " + TAG + "\n" +
                            "*CALLE PRINCIPAL:* " + CallePrincipal + "\n" +
                            "*CRUZAMIENTO:* " + Cruzamiento + "\n" +
                            "*NUMERO EXTERIOR:* " + NumeroExterior + "\n" +
                            "*COLONIA:* " + Colonia + "\n" +
                            "*CODIGO POSTAL:* " + CodigoPostal + "\n" +
                            "*REFERENCIAS:* " + Referencias +
                            (conUbicacion
                                    ? "\n*UBICACION:*  https://www.google.com.mx/maps/search/?api=1&query=+" + modelo.getLatitude() + ",+" + modelo.getLongitude() : "")
                            ;
                    sendIntent.putExtra(Intent.EXTRA_TEXT, message);

                    // Start the activity with an explicit chooser dialog
                    context.startActivity(Intent.createChooser(sendIntent, "Compartir con "));
                }
            };

            // Attach the click listener to the share button
            btnShare.setOnClickListener(shareClickListener);


            // Single and double taps are told apart by DoubleClickListener, so one tap and two
            // taps go to different callbacks.
            itemView.setOnClickListener(new DoubleClickListener(new DoubleClickListener.DoubleClickCallback() {
                @Override
                public void onSingleClick(View v) {
                    imageView.setVisibility(View.VISIBLE);

                    // The old card is redrawn and the index moved only when a different card is
                    // tapped. For example, with card 1 selected and card 2 tapped, card 1 is
                    // rebound with checkedPosition 2 and its image becomes GONE, while card 2
                    // showed its own image directly above.
                    if (checkedPosition != getAdapterPosition()) {
                        notifyItemChanged(checkedPosition);
                        checkedPosition = getAdapterPosition();
                    }
                    listener.onSingleClick(modelo);

                }

                @Override
                public void onDoubleClick(View v) {
                    listener.onDoubleClick(modelo);

                }
            }));

            // With no selection, every check image is INVISIBLE and keeps its space. Once a card
            // is selected, the other cards use GONE and the selected card uses VISIBLE.
            if (checkedPosition == -1) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                if (checkedPosition == getAdapterPosition()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Returns null when nothing is selected. Otherwise it returns the record at the stored index
     * in the current list.
     */
    public Direccion getSelected() {
        if (checkedPosition != -1) {

            return listaDireccions.get(checkedPosition);
        }
        return null;
    }

    /**
     * Callbacks for the owner. A single tap also updates the selection before calling
     * onSingleClick, while onDoubleClick leaves the selection as it is.
     */
    public interface OnItemClickListener {
        void onSingleClick(Direccion item);

        void onDoubleClick(Direccion item);
    }
}
