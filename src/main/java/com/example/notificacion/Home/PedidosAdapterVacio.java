/*
 * Shows the package images that Home uses as its empty state when the client has no queued
 * vehicles, one row per package, loading each package's URL into the row's image with Picasso.
 */
package com.example.notificacion.Home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ModelosDB.Paquetes;
import com.example.notificacion.ModelosDB.PedidosLavado;
import com.example.notificacion.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PedidosAdapterVacio extends RecyclerView.Adapter<PedidosAdapterVacio.SingleViewHolder>{
    private Context context;
    private List<Paquetes> PaquetesList;
    /**
     * Static, so each constructed adapter replaces the listener of the ones before it.
     */
    static OnItemClickListeiner listeinerr;

    public PedidosAdapterVacio(Context context, List<Paquetes> Paquetes, PedidosAdapterVacio.OnItemClickListeiner listeiners) {
        this.context = context;
        PaquetesList = Paquetes;
        listeinerr = listeiners;
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull  ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.activity_pedidosvacio,viewGroup,false);
        return new SingleViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPaquetes(List<Paquetes> Paquetes){
        PaquetesList = Paquetes;
        notifyDataSetChanged();

    }



    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder SingleViewHolder, int position) {
        SingleViewHolder.Bind(PaquetesList.get(position));
    }

    @Override
    public int getItemCount() {
        // Calls size() on the list, so the list passed in must not be null.
        return PaquetesList.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView5;

        SingleViewHolder(@NonNull  View itemView){
            super(itemView);
            imageView5 = itemView.findViewById(R.id.imageView5);
        }

        void Bind(Paquetes paquetes){
            // The image is loaded asynchronously from the package URL, so a recycled row can
            // briefly show its previous image.
            Picasso.get().load(paquetes.getUrl()).into(imageView5);

        }
    }

    public interface OnItemClickListeiner{
        void onItemClick(PedidosLavado pedido);
    }
}
