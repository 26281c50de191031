/*
 * Shows a list of saved addresses as cards and wires each card's buttons to dialogs and actions.
 * The owning screen passes in the address list, a fragment manager used to show every dialog, and
 * two callbacks: one for single or double taps on a card, and one, onSave, called after an address
 * is edited or deleted so the owner can refresh. setDireccions swaps the list and redraws all
 * rows. The context captured when the first row view is created is later used for toasts, the
 * share chooser and the delete request.
 */
package com.example.notificacion.Perfil.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.Citas.EditEliminarPedido;
import com.example.notificacion.Citas.EditUbicacion;
import com.example.notificacion.Citas.EditarDireccionClienteFragment;
import com.example.notificacion.ClasesPersonalizadas.DoubleClickListener;
import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.R;
import com.example.notificacion.SqlConector;

import java.util.List;

public class AdapterDireccion extends RecyclerView.Adapter<AdapterDireccion.SingleViewHolder> {
    /**
     * Backing list read directly by getItemCount and onBindViewHolder, so it must not be null; the
     * adapter keeps the caller's reference, so later changes to that list show up only after a
     * notify call.
     */
    private List<Direccion> listaDireccions;
    private int checkedPosition = -1;
     /**
      * Set from the parent in onCreateViewHolder, so it stays null until the first row is
      * inflated; every handler that uses it runs from a click on an already inflated row.
      */
     Context context;
    /**
     * Raised after a successful edit or delete so the owner can reload the list.
     */
    public interface OnClickListener {
        void onSave();
    }
    /**
     * Tap callbacks that receive the address bound to the tapped card.
     */
    public interface OnItemClickListener {
        void onDoubleClick(Direccion item);
        void onSingleClick(Direccion item);
    }

    FragmentManager fragmentManager;
    private OnItemClickListener listener;
    private OnClickListener listener2;
    /**
     * Parameter order differs from field order: the save callback comes first and the tap callback
     * last.
     */
    public AdapterDireccion(OnClickListener listener2, FragmentManager supportFragmentManager, List<Direccion> Direccions, OnItemClickListener listener) {
        this.listener = listener;
        this.listener2=listener2;
        fragmentManager=supportFragmentManager;
        listaDireccions=Direccions;
        notifyDataSetChanged(); // Notifica cambios en la lista de direcciones
    }

    public void setDireccions(List<Direccion> Direccions) {
        this.listaDireccions = Direccions;
        notifyDataSetChanged(); // Notifica cambios en la lista de direcciones
    }

    @NonNull
    @Override
    public AdapterDireccion.SingleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_card_direccion, viewGroup, false);
        context=viewGroup.getContext();
        return new AdapterDireccion.SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterDireccion.SingleViewHolder singleViewHolder, int i) {
        singleViewHolder.bind(listaDireccions.get(i));
    }

    @Override
    public int getItemCount() {
        return listaDireccions.size();
    }



    class SingleViewHolder extends RecyclerView.ViewHolder {
        private TextView TextViewCallePrincipal,
                TextViewCruzamiento,
                TextViewNumeroExterior,
                TextViewColonia,
                TextViewCodigoPostal,
                TextViewReferencias,
                TextViewTAG;
        Button maps;
        EditEliminarPedido editEliminarPedido;
        ImageButton edit, del;
        Button btnShare;

        SingleViewHolder(View itemView) {
            super(itemView);
            TextViewCallePrincipal = itemView.findViewById(R.id.TextViewCallePrincipal);
            TextViewCruzamiento = itemView.findViewById(R.id.TextViewCruzamiento);
            TextViewNumeroExterior = itemView.findViewById(R.id.TextViewNumeroExterior);
            TextViewColonia = itemView.findViewById(R.id.TextViewColonia);
            TextViewCodigoPostal = itemView.findViewById(R.id.TextViewCodigoPostal);
            TextViewReferencias = itemView.findViewById(R.id.TextViewReferencias);
            TextViewTAG = itemView.findViewById(R.id.textView7);
            maps = itemView.findViewById(R.id.button2);
            edit = itemView.findViewById(R.id.edit);
            del = itemView.findViewById(R.id.del);
            btnShare = itemView.findViewById(R.id.button18);

        }

        /**
         * Fills one card and replaces all its click listeners; because holders are recycled, each
         * bind attaches new listeners that close over this call's modelo, so a tap always acts on
         * the address the card currently shows.
         */
        void bind(Direccion modelo) {
            // Null fields become empty strings so neither the text views nor the shared text show
            // the word null, which plain string concatenation would otherwise produce.
            String CallePrincipal = modelo.getCalleprincipal() != null ? modelo.getCalleprincipal() : "";
            String Cruzamiento = modelo.getCruzamientoderechoizquierdo() != null ? modelo.getCruzamientoderechoizquierdo() : "";
            String NumeroExterior = modelo.getNumeroexterior() != null ? modelo.getNumeroexterior() : "";
            String Colonia = modelo.getColonia() != null ? modelo.getColonia() : "";
            String CodigoPostal = modelo.getCodigopostal() != null ? modelo.getCodigopostal() : "";
            String Referencias = modelo.getReferencias() != null ? modelo.getReferencias() : "";
            String TAG = modelo.getNombretag() != null ? modelo.getNombretag() : "";
            // Read once here; the map button and the share text both branch on this same value.
            boolean conUbicacion = modelo.tieneUbicacion();

            TextViewCallePrincipal.setText(CallePrincipal);
            TextViewCruzamiento.setText(Cruzamiento);
            TextViewNumeroExterior.setText(NumeroExterior);
            TextViewColonia.setText(Colonia);
            TextViewCodigoPostal.setText(CodigoPostal);
            TextViewReferencias.setText(Referencias);
            TextViewTAG .setText(TAG);

            maps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With a location, a dialog opens at the stored latitude and longitude;
                    // without one, only a short toast is shown.
                    if (conUbicacion){

                        EditUbicacion locationDialogFragment = new EditUbicacion(modelo.getLatitude(), modelo.getLongitude());
                        locationDialogFragment.show(fragmentManager, "LocationDialogFragment");

                    } else {

                        Toast.makeText(context, "UBICACION NO DEFINIDA", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a plain-text share intent and lets the user pick the receiving app
                    // through the system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Labels are wrapped in asterisks and each field goes on its own line; the
                    // location line carries a map search link built from latitude and longitude,
                    // or NO DEFINIDA when the address has no location.
                    String shareBodyText = "*DIRECCION*" +
                            "\n*TAG:* " + TAG +
                            "\n*CALLE PRINCIPAL:* " + CallePrincipal +
                            "\n*CRUZAMIENTO:* " + Cruzamiento +
                            "\n*NUMERO EXTERIOR:* " + NumeroExterior +
                            "\n*COLONIA:* " + Colonia +
                            "\n*CODIGO POSTAL:* " + CodigoPostal +
                            "\n*REFERENCIAS:* " + Referencias +
                            "\n*UBICACION:*" + (conUbicacion
                            ? "  https://www.google.com.mx/maps/search/?api=1&query=+" + modelo.getLatitude()+",+"+modelo.getLongitude() : " NO DEFINIDA");

                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                    context.startActivity(Intent.createChooser(sendIntent, "Compartir con "));
                }
            });

            // Both tap kinds forward the bound address to the item listener; telling single from
            // double clicks is left to DoubleClickListener.
            itemView.setOnClickListener(new DoubleClickListener(new DoubleClickListener.DoubleClickCallback() {
                @Override
                public void onSingleClick(View view) {
                    listener.onSingleClick(modelo);
                }

                @Override
                public void onDoubleClick(View view) {
                    listener.onDoubleClick(modelo);
                }
            }));

            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The edit dialog gets the same fragment manager and the address itself; its
                    // save callback is chained to the owner's onSave so the list refreshes after
                    // editing.
                    EditarDireccionClienteFragment fragment=new EditarDireccionClienteFragment(new EditarDireccionClienteFragment.OnClickListener() {
                        @Override
                        public void onSave() {
                            listener2.onSave();
                        }
                    },fragmentManager,modelo);
                            fragment.show(fragmentManager, "");

                }
            });

            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Stored in a holder field rather than a local so the success callback inside
                    // can reach this same dialog and dismiss it.
                    editEliminarPedido = new EditEliminarPedido(new EditEliminarPedido.OnClickListener() {
                        @Override
                        public void onClickL(String motivo) {

                                    // Sends the delete request with the address id and the reason
                                    // entered in the dialog.
                                    SqlConector connector = new SqlConector();
                                    connector.actualizarEliminar(context, modelo.getId(), motivo, new SqlConector.InsertarDireccionCallback() {
                                        // On success the owner is told to reload first and then
                                        // the dialog is dismissed; onFailed takes no action.
                                        @Override
                                        public void onSuccess() {
                                            // La direccion se elimino exitosamente
                                            listener2.onSave();
                                            editEliminarPedido.dismiss();
                                        }

                                        @Override
                                        public void onFailed() {

                                        }

                                    });
                                }

                    });
                    editEliminarPedido.show(fragmentManager, "");

                }
            });





        }



    }
}
