/*
 * Shows one RecyclerView list that mixes date header strings with notification cards, choosing the
 * row layout from each item's runtime type: a String becomes a date row, anything else a
 * notification row. Each notification card is a flip view. An unread card (leido "0") starts on
 * its front and can be flipped once by touch. Completing that flip locks the card and sends the
 * read update through SqlConector. A failed update unlocks the card so the flip can be retried.
 * Read cards are shown locked on their back side, and the status code picks the status icon.
 */
package com.example.notificacion.Notificaciones;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ModelosDB.NotificacionesCliente;
import com.example.notificacion.R;
import com.example.notificacion.SqlConector;
import com.squareup.picasso.Picasso;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.List;

public class CombinedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int DATE_VIEW_TYPE = 0;
    private final int NOTIFICATION_VIEW_TYPE = 1;
    /**
     * Must hold only String and NotificacionesCliente objects, because every non-String item is
     * cast to NotificacionesCliente when it is bound and any other type would throw
     * ClassCastException.
     */
    private List<Object> items;
   /**
    * Captured from the parent in onCreateViewHolder, so it is set before any holder exists; the
    * flip listener later passes it to SqlConector.
    */
   Context context;
    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up only
     * after a notify call.
     */
    public CombinedAdapter(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        if (viewType == DATE_VIEW_TYPE) {
            return new DateViewHolder(inflater.inflate(R.layout.item_date, parent, false));
        } else {
            return new NotificationViewHolder(inflater.inflate(R.layout.item_notificationmain, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Recomputes the type from the same item that chose the holder in onCreateViewHolder, so
        // each cast below matches the holder class that was created for that position.
        if (getItemViewType(position) == DATE_VIEW_TYPE) {
            ((DateViewHolder) holder).bind((String) item);
        } else {
            ((NotificationViewHolder) holder).bind((NotificacionesCliente) item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a header string followed by two notifications gives view types 0, 1, 1.
        if (items.get(position) instanceof String) {
            return DATE_VIEW_TYPE;
        } else {
            return NOTIFICATION_VIEW_TYPE;
        }
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        private TextView dateTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.dateTextView);
        }

        public void bind(String date) {
            dateTextView.setText(date);
        }
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView notificationTextView;
        private TextView title;
        private TextView title2;
        private TextView horas;
        private TextView horas2;
        ImageView imageView;
        ImageView imageView1;
        public EasyFlipView expandable;


        public NotificationViewHolder(View itemView) {
            super(itemView);
            notificationTextView = itemView.findViewById(R.id.notificationTextView);
            title= itemView.findViewById(R.id.title);
            title2= itemView.findViewById(R.id.title2);
            horas= itemView.findViewById(R.id.hora);
            horas2= itemView.findViewById(R.id.hora2);
            imageView = itemView.findViewById(R.id.imageView);
            imageView1=itemView.findViewById(R.id.imageView1);
            expandable=    itemView.findViewById(R.id.expandable_layout);
        }

        /**
         * Holders are recycled, so every view state (text, flip side, flip lock, listener, icons)
         * is set again here for the new notification.
         */
        public void bind(NotificacionesCliente notification) {
            title.setText(notification.getTitle());
            title2.setText("NUEVA NOTIFICACION PENDIENTE POR VER HAGA CLICK AQUI");
            notificationTextView.setText(notification.getBody());
            expandable.setOnFlipListener(null); // una tarjeta reciclada no avisa por la notificación que mostraba antes
            // Any value other than "0", including "1", counts as read; a null leido would throw
            // before the card is set up.
            if(notification.getLeido().equals("0")){
                expandable.setFlipOnTouch(true);
                expandable.setFlipEnabled(true);
                // A recycled holder may still show the back side from a read item, so it is turned
                // back to the front before the listener is attached.
                if (expandable.isBackSide()) expandable.flipTheView();
                // The lock is applied first so a second tap cannot flip the card back while the
                // update is in flight; the listener captures this notification's id for the
                // update.
                expandable.setOnFlipListener(new EasyFlipView.OnFlipAnimationListener() {
                    @Override public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState flipState) {
                        expandable.setFlipOnTouch(false);
                        expandable.setFlipEnabled(false);

                        SqlConector sqlConector = new SqlConector();
                        sqlConector.actualizarNotificacionCliente(context, notification.getId(), new SqlConector.InsertarClienteCallback() {
                            @Override
                            public void onSuccess() {

                                expandable.setFlipOnTouch(false);
                                expandable.setFlipEnabled(false);
                            }

                            @Override
                            public void onFailed() {

                                // The listener stays attached, so the next completed flip calls
                                // actualizarNotificacionCliente again.
                                expandable.setFlipOnTouch(true);
                                expandable.setFlipEnabled(true);
                            }
                        });

                    }
                });
            }else{
                // Read notifications stay on the back side, flipped there only if the view is not
                // already showing it.
                if (!expandable.isBackSide()) expandable.flipTheView();
                expandable.setFlipEnabled(false);
                expandable.setFlipOnTouch(false);
            }
            // A non-numeric estado throws NumberFormatException from parseInt, which is caught
            // here, so neither icon is loaded on that bind and a recycled holder keeps its
            // previous images.
            try {

                // Codes 1 to 4 and 5 to 7 each map to their own drawable.
                switch ( Integer.parseInt( notification.getEstado())){
                    case    1:
                        Picasso.get()
                                .load(R.drawable.not_recibido)
                                .into(imageView);
                        break;
                    case 2:
                        Picasso.get()
                                .load(R.drawable.not_process)
                                .into(imageView);
                        break;
                    case 3:
                        Picasso.get()
                                .load(R.drawable.not_finalizado)
                                .into(imageView);
                        break;
                    case 4:
                        Picasso.get()
                                .load(R.drawable.not_recoger)
                                .into(imageView);
                        break;
                    case 5:
                        Picasso.get()
                                .load(R.drawable.cit_enviada)
                                .into(imageView);
                        break;
                    case 6:
                        Picasso.get()
                                .load(R.drawable.cit_confirmada)
                                .into(imageView);
                        break;
                    case 7:
                        Picasso.get()
                                .load(R.drawable.cit_reprogramada)
                                .into(imageView);
                        break;
                    // Any other number, for example 0 or 8, gets this fallback drawable.
                    default:
                        Picasso.get()
                                .load(R.drawable.baseline_logout_24)
                                .into(imageView);
                        break;

                }
                // Reached only when estado parsed, so imageView1 gets the same drawable for every
                // notification whose status code is numeric.
                Picasso.get()
                        .load(R.drawable.not_nuevo)
                        .into(imageView1);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


}
