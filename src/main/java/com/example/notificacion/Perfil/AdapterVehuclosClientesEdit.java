/*
 * Vehicle list with edit and delete buttons on each card. Edit opens MiVehiculoEdit with the
 * vehicle as an extra. Delete shows an EditEliminarPedido dialog, and confirming it POSTs the
 * vehicle id to the delete endpoint. On estado "1" it shows a toast and calls listeinerr, while
 * other outcomes only toast. The brand logo comes from its URL or from an address built from the
 * brand name, and the car picture from its URL or from a tinted Lottie animation.
 */
package com.example.notificacion.Perfil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.notificacion.Citas.EditEliminarPedido;
import com.example.notificacion.ClasesPersonalizadas.ConfigCarsLottie;
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.ModelosDB.Tamaños;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.Perfil.Vehiculos.MiVehiculoEdit;
import com.example.notificacion.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterVehuclosClientesEdit extends RecyclerView.Adapter<AdapterVehuclosClientesEdit.SingleViewHolder> {
     /**
      * Used to show the delete confirmation dialog.
      */
     FragmentManager fragmentManager;

    private List<Vehiculo> listaVehiculos;
    /**
     * Taken from the parent in onCreateViewHolder; it starts the edit screen and is passed to
     * actualizarEliminar.
     */
    Context context;
    public AdapterVehuclosClientesEdit( FragmentManager fragmentManager,  List<Vehiculo> Vehiculos,OnItemClickListeiner onItemClickListeiner) {
        this.fragmentManager = fragmentManager;
        this.listaVehiculos = Vehiculos;
        this.listeinerr = onItemClickListeiner;
        notifyDataSetChanged();
    }
    public void setVehiculos(List<Vehiculo> Vehiculos) {
        this.listaVehiculos = Vehiculos;
        notifyDataSetChanged();
    }
    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_card_vehiculoclientesedit, viewGroup, false);
        context=viewGroup.getContext();

        return new SingleViewHolder( view);
    }

    @Override
    public void onBindViewHolder(AdapterVehuclosClientesEdit.SingleViewHolder singleViewHolder, int position) {
        singleViewHolder.bind( listaVehiculos.get(position));
    }

    @Override
    public int getItemCount() {
        return listaVehiculos.size();
    }
    private static boolean isValidUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }
    class SingleViewHolder extends RecyclerView.ViewHolder {
        private TextView nombreauto;
        private LottieAnimationView imagenauto;
        ImageView imagemarc;
        ImageButton edit;
        ImageButton del;

        SingleViewHolder(View itemView) {
            super(itemView);
            nombreauto     = itemView.findViewById(R.id.var_card_frente_nombrevehiculo);
            imagenauto     = itemView.findViewById(R.id.var_step3_imagenpaquete);
            imagemarc     = itemView.findViewById(R.id.paid4);

            edit     = itemView.findViewById(R.id.edit);
            del     = itemView.findViewById(R.id.del);

        }

        /**
         * Kept on the holder so the confirm callback can dismiss the dialog it was created with.
         */
        EditEliminarPedido editEliminarPedido;
        void bind(Vehiculo vehiculo) {

            nombreauto .setText(vehiculo.getNombre());

            edit.setOnClickListener(  new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MiVehiculoEdit.class);
                    // Vehiculo is sent whole as an intent extra, so it must be Serializable or
                    // Parcelable.
                    intent.putExtra("auto",  vehiculo);
                    context.startActivity(intent);
                }
            });
            del.setOnClickListener(  new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    editEliminarPedido= new EditEliminarPedido(  new EditEliminarPedido.OnClickListener(){
                        @Override
                        public void onClickL(String motivo) {
                          // The request is asynchronous, so the dialog is dismissed right away
                          // without waiting for the server's answer.
                          actualizarEliminar(context,vehiculo.getId());
                            editEliminarPedido.dismiss();
                        }
                    });

                    editEliminarPedido.show(fragmentManager, "");
                }
            });

            if (isValidUrl(vehiculo.getImagenmarca())) {
                Picasso.get()
                        .load(vehiculo.getImagenmarca())
                        .into(imagemarc);
            } else {
                // Example: marca "brand" gives the logo address ending in "brand.com".
                Picasso.get()
                        .load("https://logo.clearbit.com/"+vehiculo.getMarca()+".com")
                        .into(imagemarc);
            }

            if (isValidUrl(vehiculo.getimagen())) {
                Picasso.get()
                        .load(vehiculo.getimagen())
                        .into(imagenauto);
            } else {

                // Same fallback as the selection adapter: idtama must be numeric and color
                // parseable, or this throws.
                ConfigCarsLottie.ConfigMembreciaLottie(
                        Tamaños.getLottie(Integer.parseInt(vehiculo.getIdtama())), imagenauto,
                        Color.parseColor(vehiculo.getColor()));
            }
        }
    }


    /**
     * POSTs the JSON body {"id": idVehiculo} to the delete endpoint on the host from the IP string
     * resource.
     */
    public void actualizarEliminar(Context context, String idVehiculo) {

        String url =  "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Vehiculos/UpdateEliminarVehiculo.php";
        JSONObject jsonlista = new JSONObject();
        try {
            jsonlista.put("id", idVehiculo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest js = new JsonObjectRequest(Request.Method.POST, url, jsonlista, new Response.Listener<JSONObject>() {
            @Override public void onResponse(JSONObject response) {
                try {
                    // A missing estado goes to the JSON toast below; any value other than "1" or
                    // "2" produces neither a toast nor a callback.
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":

                            Toast.makeText(context.getApplicationContext(), "VEHICULO ELIMINADO CON EXITO", Toast.LENGTH_LONG).show();

                            // The adapter does not remove the row itself; this callback is the
                            // only signal of a successful delete.
                            listeinerr.onItemClick();
                            break;
                        case "2":
                            Toast.makeText(context.getApplicationContext(), "HUBO UN PROBLEMA AL ELIMINAR EL VEHICULO (2)", Toast.LENGTH_LONG).show();



                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context.getApplicationContext(), "HUBO UN PROBLEMA AL ELIMINAR EL VEHICULO (JSON)", Toast.LENGTH_LONG).show();


                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Network failures and HTTP error statuses both land here.
                Toast.makeText(context.getApplicationContext(), "HUBO UN PROBLEMA AL ELIMINAR EL VEHICULO (RES)", Toast.LENGTH_LONG).show();


            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return new HashMap<>();
            }

            @Override
            public String getBodyContentType() {
                // Declares the request body as UTF-8 JSON.
                return "application/json; charset=utf-8";
            }
        };
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(js);
    }

    public static interface OnItemClickListeiner {
        public void onItemClick();
    }

    /**
     * Set by the constructor; the success branch calls it without a null check.
     */
    OnItemClickListeiner listeinerr;


}
