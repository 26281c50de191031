/*
 * Lists Horarios time slots in a RecyclerView. Each row shows its free count, a "date - time" line
 * and a fixed label, all colored by the slot's estado. A single selected row is tracked by adapter
 * position in checkedPosition, and only that row shows the select marker. A single click on an
 * available slot moves the selection and reports the slot to the listener; a double click only
 * moves the selection. getSelected returns the slot at the tracked position.
 */
package com.example.notificacion.Citas;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ClasesPersonalizadas.DoubleClickListener;
import com.example.notificacion.ModelosDB.Horarios;
import com.example.notificacion.R;

import java.util.List;

public class HorariosAdapter extends RecyclerView.Adapter<HorariosAdapter.ViewHolder> {
    Context context;
    private List<Horarios> listaHorarios;
    /**
     * -1 means nothing is selected; otherwise it holds the adapter position of the selected row,
     * which getSelected uses as a list index.
     */
    private int checkedPosition = -1;
    OnItemClickListener listener;

    public HorariosAdapter(List<Horarios> listaHorarios, OnItemClickListener listener) {
        this.listener=listener;
        this.listaHorarios = listaHorarios;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.eventos_selection_item, parent,false);
        // Kept from the parent so Bind can run the dark-mode check; it is refreshed on every
        // holder creation.
        context=parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Horarios horario = listaHorarios.get(position);
        holder.Bind(horario);
    }

    @Override
    public int getItemCount() {
        return listaHorarios.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView productNameTextView;
        ImageView select;
        TextView button20, product_name2;

        public ViewHolder(View itemView) {
            super(itemView);

            productNameTextView = itemView.findViewById(R.id.product_name);

            button20 = itemView.findViewById(R.id.button20);
            select=itemView.findViewById(R.id.select);
            product_name2 = itemView.findViewById(R.id.product_name2);
        }

        @SuppressLint({"UseCompatLoadingForDrawables", "NewApi"})
        void Bind(Horarios Horarios) {
            productNameTextView.setText(Horarios.getLibres());
            product_name2.setText(Horarios.getFecha() + " - "+Horarios.getHora());

            // Cambia el color del texto si no está disponible
            productNameTextView.setTextColor(Horarios.getEstado().equals("1") ?
                    Color.parseColor("#f7282a") : Color.parseColor("#33de4d"));

            // Selección de producto (diseño)
            if (checkedPosition == -1) {
                select.setVisibility(View.INVISIBLE);
            } else {
                if (checkedPosition == getAdapterPosition()) {
                    select.setVisibility(View.VISIBLE);
                } else {
                    select.setVisibility(View.INVISIBLE);
                }
            }


            // Seleccion de producto (logica)
            itemView.setOnClickListener(new DoubleClickListener(new DoubleClickListener.DoubleClickCallback() {
                @Override
                public void onSingleClick(View v) {
                    if(!Horarios.getEstado().equals("1")) {
                        select.setVisibility(View.VISIBLE);
                        // Rebinds the previously selected row so its marker hides, then records
                        // this row as selected; clicking the already selected row skips this and
                        // only reports it again.
                        if (checkedPosition != getAdapterPosition()) {
                            notifyItemChanged(checkedPosition);
                            checkedPosition = getAdapterPosition();
                        }
                        // Only single clicks notify the listener; after a double click the caller
                        // sees the new choice only through getSelected.
                        listener.onSingleClick(Horarios);
                    }
                }

                @Override
                public void onDoubleClick(View v) {
                    if(!Horarios.getEstado().equals("1")) {
                        select.setVisibility(View.VISIBLE);
                        if (checkedPosition != getAdapterPosition()) {
                            notifyItemChanged(checkedPosition);
                            checkedPosition = getAdapterPosition();
                        }
                    }
                }
            }));


            // Cambia el color del botón según el modo claro/oscuro
            if (isModoOscuroActivo(context)) {
                button20.setTextColor(Horarios.getEstado().equals("1") ?
                        Color.parseColor("#f7282a") : Color.parseColor("#33de4d"));
            } else {
                button20.setTextColor(Horarios.getEstado().equals("1") ?
                        Color.parseColor("#f7282a") : Color.parseColor("#57ba67"));
            }
            button20.setText("ESPACIOS DISPONIBLES");
            button20.setVisibility(View.VISIBLE);

        }


    }

    // Verifica si el modo oscuro está activo
    public static boolean isModoOscuroActivo(Context context) {
        // Reads the system UiModeManager night mode, not the app theme, and returns false when the
        // service is unavailable.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }

    public interface OnItemClickListener2 {void onDelete(List<Horarios>listaProductos);};
    public interface OnItemClickListener {
        void onSingleClick(Horarios p);
    }

    /**
     * Returns null until an available row has been clicked; otherwise it returns the item found at
     * the stored position in the current list.
     */
    public Horarios getSelected() {
        if (checkedPosition != -1) {
            return listaHorarios.get(checkedPosition);
        }
        return null;
    }
}
