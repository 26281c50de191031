/*
 * Shows a list of points records as cards in a RecyclerView: each row inflates one layout, and a
 * nested holder fills it from a RegistroPuntos. The text shown depends on the record's action
 * code, and the card and text colors come from values the record carries. The list is held by
 * reference and replaced through setRegistroPuntoss, which rebinds every row. An optional click
 * listener receives the bound record when a row is tapped.
 */
package com.example.notificacion.DetallesPuntos;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ModelosDB.RegistroPuntos;
import com.example.notificacion.R;

import java.math.BigDecimal;
import java.util.List;

public class RegistrosPuntosAdapter  extends RecyclerView.Adapter<RegistrosPuntosAdapter.SingleViewHolder>{

    private Context context;
    /**
     * Backs both getItemCount and onBindViewHolder, so it must be non-null before the RecyclerView
     * asks for items; the caller's list is stored, not copied.
     */
    private List<RegistroPuntos> RegistroPuntoss;
    /**
     * May be null; bind then attaches no click handler.
     */
    RegistrosPuntosAdapter.OnItemClickListeiner listeinerr;
    public RegistrosPuntosAdapter(Context context, List<RegistroPuntos> RegistroPuntoss, OnItemClickListeiner listeiner) {
        this.context = context;
        this.RegistroPuntoss = RegistroPuntoss;
        listeinerr = listeiner;

    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound
     * rather than animated item by item.
     */
    public void setRegistroPuntoss(List<RegistroPuntos> RegistroPuntoss) {
        this.RegistroPuntoss = RegistroPuntoss;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes the parent for layout params but attachToRoot false, because the RecyclerView
        // attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_puntos,viewGroup,false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder singleViewHolder, final int i) {
        // Position i comes from the RecyclerView and stays below getItemCount, so get(i) indexes
        // the current list.
        singleViewHolder.bind(RegistroPuntoss.get(i));
    }

    @Override
    public int getItemCount() {
        return RegistroPuntoss.size();
    }
    public interface OnItemClickListeiner{
        void onItemClick(RegistroPuntos item);
    }
    /**
     * Looks up the card and text views once at creation, so bind only sets values on reused rows.
     */
    class SingleViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView fechaTextView;
        private TextView puntosPesosTextView;
        private TextView conceptoTextView;
        private TextView puntosTextView;
        private TextView marcaAutoTextView;
        private TextView formaPagoTextView;
        private TextView sucursalTextView;
        SingleViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardDetallest);
            fechaTextView = itemView.findViewById(R.id.fechadett);
            puntosPesosTextView = itemView.findViewById(R.id.ppuntosdett);
            conceptoTextView = itemView.findViewById(R.id.conceptodett);
            puntosTextView = itemView.findViewById(R.id.puntosdett);
            marcaAutoTextView = itemView.findViewById(R.id.marcadett);
            formaPagoTextView = itemView.findViewById(R.id.fpagodett);
            sucursalTextView = itemView.findViewById(R.id.sucursaldett);
        }

        void bind(final RegistroPuntos item) {
            // Establecer los datos en los elementos del layout
            int colorFondo = Color.parseColor(item.getColorbutton());
            // Color.parseColor throws IllegalArgumentException for an unrecognized color string,
            // so both color fields must hold a parseable color before any text is set.
            int colorTexto = Color.parseColor(item.getColortextbutton());
            fechaTextView.setText(item.getFecha());
            // Only R and S are handled; for any other action the texts and visibility left by this
            // holder's previous bind remain, while date, colors and branch are still set.
            if ("R".equals(item.getAccion())) {
                // Si la acción es "R", establecer el texto correspondiente y la conversión a PESOS
                BigDecimal puntos = new BigDecimal(item.getPuntos());
                // Converts points to pesos at 0.10 per point; for example 150 points gives 15.00,
                // shown as "PESOS $15.00", with two decimals taken from the scale of 0.10.
                BigDecimal resultado = puntos.multiply(new BigDecimal("0.10"));
                puntosPesosTextView.setText("PESOS $" + resultado.toString());
                // The points column shows the redeemed amount with a leading minus sign.
                puntosTextView.setText("-"+item.getPuntos());
                conceptoTextView.setText(item.getConcepto());
                // These rows hide the car and payment lines; the S branch makes them visible
                // again, which matters because holders are reused between rows of both kinds.
                marcaAutoTextView.setVisibility(View.GONE);
                formaPagoTextView.setVisibility(View.GONE);
            } else if ("S".equals(item.getAccion())) {
                // Si la acción es "S", establecer el texto correspondiente
                puntosPesosTextView.setText("PUNTOS "+ item.getPuntos());
                // For S rows the two amount fields swap roles: the upper one shows the points and
                // the points column shows the order total.
                puntosTextView.setText("$" + item.getTotalpedido());
                marcaAutoTextView.setText("AUTO: " + item.getModelo());
                formaPagoTextView.setText(item.getFpago());
                conceptoTextView.setText(item.getPaquetename());
                marcaAutoTextView.setVisibility(View.VISIBLE);
                formaPagoTextView.setVisibility(View.VISIBLE);
            }
            // Colors and the branch line apply to every row regardless of action.
            cardView.setCardBackgroundColor(colorFondo);
            puntosPesosTextView.setTextColor(colorTexto);
            puntosTextView.setTextColor(colorTexto);
            marcaAutoTextView.setTextColor(colorTexto);
            formaPagoTextView.setTextColor(colorTexto);
            conceptoTextView.setTextColor(colorTexto);
            fechaTextView.setTextColor(colorTexto);
            sucursalTextView.setTextColor(colorTexto);
            sucursalTextView.setText("SUCURSAL: "+item.getSucursal());
            // The lambda captures this row's record, so a tap reports the item shown even after
            // the holder is rebound to another position.
            if (listeinerr != null) itemView.setOnClickListener(v -> listeinerr.onItemClick(item));

        }}}
