/*
 * Shows a list of Rewards in a RecyclerView, one row per item inflated from the reward layout with
 * its points, name, optional image and a button. Tapping a row's button hands that row's Rewards
 * object to the listener given to the constructor. The listener sits in a static field, so all
 * adapter instances share it and the most recently constructed adapter's listener is the one every
 * row calls. setRewardss swaps the backing list and forces every row to rebind.
 */
package com.example.notificacion.Rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ModelosDB.Rewards;
import com.example.notificacion.R;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.SingleViewHolder> {
    private Context context;
    private List<Rewards> Rewardss;
    /**
     * Static, so each new adapter overwrites the listener that older adapters' rows also call.
     */
    static OnItemClickListeiner listeinerr;
    static Chronometer cronometro;
    public RewardsAdapter(Context context, List<Rewards> Rewardss, OnItemClickListeiner listeinerrd) {
        this.context = context;
        this.Rewardss = Rewardss;
        listeinerr = listeinerrd;
    }
    /**
     * Replaces the list reference rather than copying it and marks every row stale, so visible
     * rows rebind from the new list.
     */
    public void setRewardss(List<Rewards> clientes) {
        this.Rewardss = clientes;
        notifyDataSetChanged();
        // VOLVER A BOLVER A MOSTRAR EN PANTALLA
    }
    @NonNull
    @Override
    public RewardsAdapter.SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.reward, parent, false);
        return new SingleViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RewardsAdapter.SingleViewHolder holder, int position) {
        holder.bind(Rewardss.get(position));
    }
    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list passed in must not be null.
        return Rewardss.size();
    }
    class SingleViewHolder extends RecyclerView.ViewHolder{
        private TextView conceptoTextView;
        private TextView puntosTextView;
        ImageView imageView;
        Button button9;

        SingleViewHolder(View itemView) {
            super(itemView);
            conceptoTextView = itemView.findViewById(R.id.conceptodet);
            puntosTextView = itemView.findViewById(R.id.puntosdet);
            imageView = itemView.findViewById(R.id.imageView8);
            button9 = itemView.findViewById(R.id.button9);

        }
        /**
         * Runs on every bind, including recycled rows; setting a new click listener each time
         * makes the button report the reward now shown, not the one bound before.
         */
        void bind(final Rewards reward) {
            // convertir el numero
            BigDecimal puntos = new BigDecimal(reward.getPuntos());
            puntosTextView.setText(puntos+" PB");
            conceptoTextView.setText(reward.getNombre());
            if(reward.getImagen()!=null && !reward.getImagen().isEmpty()){
                // Picasso loads the URL asynchronously into the row's ImageView; no load starts
                // when the URL is null or empty.
                Picasso.get().load(reward.getImagen()).into(imageView);
            }
            button9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listeinerr.onItemClick(reward);
                }

            });
        }
    }

    public interface OnItemClickListeiner{
        void onItemClick(Rewards reward);
    }
}
