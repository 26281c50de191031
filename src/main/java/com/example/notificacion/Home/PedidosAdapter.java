/*
 * Shows a list of car-wash orders as flippable cards and keeps a live service timer and a Lottie
 * animation on each card. For each row, bind2 fills the detail face by copying the order into a
 * RegistroPuntos with action "S" and sets a cancelled or delivered icon. bind3 then starts,
 * restarts or resets the Chronometer from the vehicle and service status, and calls bind to set
 * the first animation state. After that, each tick whose seconds read 00 feeds three lookups into
 * ConfigMembreciaLottie: elapsed minutes, rounded purchase points and the parent-package key. The
 * three static tables are filled in onCreateViewHolder, so binding relies on at least one holder
 * having been created first, which RecyclerView does before binding that holder.
 */
package com.example.notificacion.Home;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.ClasesPersonalizadas.ConfigMembreciaLottie;
import com.example.notificacion.ModelosDB.PedidosLavado;
import com.example.notificacion.ModelosDB.RegistroPuntos;
import com.example.notificacion.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * One card layout serves every row, and there is a single view type, so each holder may be
 * recycled for any order in the list.
 */
public class PedidosAdapter extends RecyclerView.Adapter<PedidosAdapter.SingleViewHolder> {
    /**
     * Maps a parent-package code to a rotation passed to the animation; it is static, so every
     * adapter instance shares the latest map built by any onCreateViewHolder call.
     */
    static Map<String, Integer> tablar;
    /**
     * Maps whole elapsed minutes to the first animation value; it is static and replaced with a
     * fresh map each time a holder is created.
     */
    static Map<Integer, Integer> tablaExistente;
    /**
     * Maps rounded purchase points to the second animation value; it is static and shared the same
     * way as the other two tables.
     */
    static Map<Integer, Integer> tablaExistente6;
    /**
     * May be null, in which case a tap only flips the card.
     */
    OnItemClickListeiner listeinerr;

    /**
     * Held by reference rather than copied, so edits the caller makes to this list appear only
     * after a notify call; getItemCount and onBindViewHolder both read it.
     */
    private List<PedidosLavado> PedidosLavados;
    public Context context;

    /**
     * Takes the caller's list as is; a null list would fail as soon as RecyclerView asks for the
     * item count.
     */
    public PedidosAdapter(Context requireContext, List<PedidosLavado> pedidosLavados, OnItemClickListeiner listener) {
        this.context = requireContext;
        this.PedidosLavados = pedidosLavados;
        this.listeinerr = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which restarts each row's chronometer and
     * tick listener from the new data.
     */
    public void setPedidosLavados(List<PedidosLavado> pedidosLavados) {
        this.PedidosLavados = pedidosLavados;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself;
        // attaching here as well would make it throw.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.card_pedidos_main, parent, false);

        // rotacion de la animacion segun el paquete padre
        tablar = new HashMap<>();
        // Lookups compare the exact string from getPadre(), so any other parent code, or null,
        // gets rotation 0 through obtenerROTATION.
        tablar.put("BODIPAQ1", -25);
        tablar.put("BODIPAQ2", 20);
        tablar.put("BODIPAQ3", -60);
        tablar.put("BODIPAQ4", -120);
        tablar.put("BODIPAQ5", 0);

        // minutos transcurridos del servicio -> valor de la animacion
        tablaExistente = new HashMap<>();
        // Keys run from 0 to 200 but skip 101 to 109 and 150. At those minutes, and beyond 200,
        // containsKey fails and the card keeps its previous animation state. Example: at 10
        // minutes the first value is 22.
        tablaExistente.put(0, 0);
        tablaExistente.put(1, 1);
        tablaExistente.put(2, 2);
        tablaExistente.put(3, 3);
        tablaExistente.put(4, 4);
        tablaExistente.put(5, 11);
        tablaExistente.put(6, 13);
        tablaExistente.put(7, 15);
        tablaExistente.put(8, 17);
        tablaExistente.put(9, 19);
        tablaExistente.put(10, 22);
        tablaExistente.put(11, 23);
        tablaExistente.put(12, 24);
        tablaExistente.put(13, 25);
        tablaExistente.put(14, 26);
        tablaExistente.put(15, 27);
        tablaExistente.put(16, 28);
        tablaExistente.put(17, 29);
        tablaExistente.put(18, 30);
        tablaExistente.put(19, 31);
        tablaExistente.put(20, 32);
        tablaExistente.put(21, 32);
        tablaExistente.put(22, 33);
        tablaExistente.put(23, 35);
        tablaExistente.put(24, 36);
        tablaExistente.put(25, 37);
        tablaExistente.put(26, 39);
        tablaExistente.put(27, 41);
        tablaExistente.put(28, 45);
        tablaExistente.put(29, 46);
        tablaExistente.put(30, 47);
        tablaExistente.put(31, 48);
        tablaExistente.put(32, 47);
        tablaExistente.put(33, 50);
        tablaExistente.put(34, 51);
        tablaExistente.put(35, 52);
        tablaExistente.put(36, 53);
        tablaExistente.put(37, 54);
        tablaExistente.put(38, 56);
        tablaExistente.put(39, 58);
        tablaExistente.put(40, 60);
        tablaExistente.put(41, 62);
        tablaExistente.put(42, 63);
        tablaExistente.put(43, 64);
        tablaExistente.put(44, 66);
        tablaExistente.put(45, 68);
        tablaExistente.put(46, 70);
        tablaExistente.put(47, 71);
        tablaExistente.put(48, 73);
        tablaExistente.put(49, 74);
        tablaExistente.put(50, 75);
        tablaExistente.put(51, 76);
        tablaExistente.put(52, 76);
        tablaExistente.put(53, 77);
        tablaExistente.put(54, 77);
        tablaExistente.put(55, 78);
        tablaExistente.put(56, 78);
        tablaExistente.put(57, 79);
        tablaExistente.put(58, 79);
        tablaExistente.put(59, 80);
        tablaExistente.put(60, 80);
        tablaExistente.put(61, 81);
        tablaExistente.put(62, 81);
        tablaExistente.put(63, 82);
        tablaExistente.put(64, 82);
        tablaExistente.put(65, 83);
        tablaExistente.put(66, 83);
        tablaExistente.put(67, 84);
        tablaExistente.put(68, 85);
        tablaExistente.put(69, 86);
        tablaExistente.put(70, 87);
        tablaExistente.put(71, 89);
        tablaExistente.put(72, 90);
        tablaExistente.put(73, 92);
        tablaExistente.put(74, 94);
        tablaExistente.put(75, 96);
        tablaExistente.put(76, 98);
        tablaExistente.put(77, 99);
        tablaExistente.put(78, 100);
        tablaExistente.put(79, 102);
        tablaExistente.put(80, 104);
        tablaExistente.put(81, 104);
        tablaExistente.put(82, 105);
        tablaExistente.put(83, 107);
        tablaExistente.put(84, 108);
        tablaExistente.put(85, 111);
        tablaExistente.put(86, 112);
        tablaExistente.put(87, 114);
        tablaExistente.put(88, 116);
        tablaExistente.put(89, 118);
        tablaExistente.put(90, 119);
        tablaExistente.put(91, 120);
        tablaExistente.put(92, 121);
        tablaExistente.put(93, 122);
        tablaExistente.put(94, 123);
        tablaExistente.put(95, 124);
        tablaExistente.put(96, 125);
        tablaExistente.put(97, 126);
        tablaExistente.put(98, 126);
        tablaExistente.put(99, 127);
        tablaExistente.put(100, 128);
        tablaExistente.put(110, 134);
        tablaExistente.put(111, 135);
        tablaExistente.put(112, 135);
        tablaExistente.put(113, 136);
        tablaExistente.put(114, 137);
        tablaExistente.put(115, 138);
        tablaExistente.put(116,138);
        tablaExistente.put(117, 139);
        tablaExistente.put(118, 140);
        tablaExistente.put(119,141);
        tablaExistente.put(120,142);
        tablaExistente.put(121,143);
        tablaExistente.put(122,143);
        tablaExistente.put(123,144);
        tablaExistente.put(124,144);
        tablaExistente.put(125,145);
        tablaExistente.put(126,145);
        tablaExistente.put(127,146);
        tablaExistente.put(128,146);
        tablaExistente.put(129,147);
        tablaExistente.put(130,150);
        tablaExistente.put(131,151);
        tablaExistente.put(132,152);
        tablaExistente.put(133,153);
        tablaExistente.put(134,154);
        tablaExistente.put(135,155);
        tablaExistente.put(136,156);
        tablaExistente.put(137,157);
        tablaExistente.put(138,158);
        tablaExistente.put(139,159);

        tablaExistente.put(140,159);
        tablaExistente.put(141,160);
        tablaExistente.put(142,161);
        tablaExistente.put(143,162);
        tablaExistente.put(144,163);
        tablaExistente.put(145,164);
        tablaExistente.put(146,165);
        tablaExistente.put(147,166);
        tablaExistente.put(148,167);
        tablaExistente.put(149,168);
        tablaExistente.put(151,170);
        tablaExistente.put(152,171);
        tablaExistente.put(153,172);
        tablaExistente.put(154,173);
        tablaExistente.put(155,174);
        tablaExistente.put(156,175);
        tablaExistente.put(157,176);
        tablaExistente.put(158,177);
        tablaExistente.put(159,178);

        tablaExistente.put(160,180);
        tablaExistente.put(161,181);
        tablaExistente.put(162,182);
        tablaExistente.put(163,183);
        tablaExistente.put(164,184);
        tablaExistente.put(165,185);
        tablaExistente.put(166,186);
        tablaExistente.put(167,187);
        tablaExistente.put(168,188);

        tablaExistente.put(169,189);
        tablaExistente.put(170,189);
        tablaExistente.put(171,190);
        tablaExistente.put(172,191);
        tablaExistente.put(173,191);
        tablaExistente.put(174,192);
        tablaExistente.put(175,192);
        tablaExistente.put(176,193);
        tablaExistente.put(177,193);
        tablaExistente.put(178,194);
        tablaExistente.put(179,195);
        tablaExistente.put(180,196);
        tablaExistente.put(181,197);
        tablaExistente.put(182,197);
        tablaExistente.put(183,197);
        tablaExistente.put(184,198);
        tablaExistente.put(185,198);
        tablaExistente.put(186,198);
        tablaExistente.put(187,197);
        tablaExistente.put(188,197);
        tablaExistente.put(189,200);
        tablaExistente.put(190,200);

        tablaExistente.put(191,202);
        tablaExistente.put(192,204);
        tablaExistente.put(193,205);
        tablaExistente.put(194,208);
        tablaExistente.put(195,210);
        tablaExistente.put(196,211);
        tablaExistente.put(197,214);
        tablaExistente.put(198,216);
        tablaExistente.put(199,221);
        tablaExistente.put(200,228);


        // puntos de la compra -> puntos base de la animacion
        tablaExistente6 = new HashMap<>();
        // Keys cover 0 to 100. Points are rounded before lookup, so "12.6" becomes 13 and gives
        // 40, while points above 100 or below 0 give 0 through obtenervpuntos.
        tablaExistente6.put(0,-5);
        tablaExistente6.put(1,-4);
        tablaExistente6.put(2,-3);
        tablaExistente6.put(3,-2);
        tablaExistente6.put(4,-1);
        tablaExistente6.put(5,0);
        tablaExistente6.put(6,5);
        tablaExistente6.put(7,10);
        tablaExistente6.put(8,15);
        tablaExistente6.put(9,20);
        tablaExistente6.put(10,25);
        tablaExistente6.put(11,30);
        tablaExistente6.put(12,35);
        tablaExistente6.put(13,40);
        tablaExistente6.put(14,45);
        tablaExistente6.put(15,50);

        tablaExistente6.put(16,56);
        tablaExistente6.put(17,62);
        tablaExistente6.put(18,68);
        tablaExistente6.put(19,74);
        tablaExistente6.put(20,77);


        tablaExistente6.put(21,77);
        tablaExistente6.put(22,84);
        tablaExistente6.put(23,91);
        tablaExistente6.put(24,98);
        tablaExistente6.put(25,107);
        tablaExistente6.put(26,108);
        tablaExistente6.put(27,109);
        tablaExistente6.put(28,110);
        tablaExistente6.put(29,111);
        tablaExistente6.put(30,112);
        tablaExistente6.put(31,113);
        tablaExistente6.put(32,114);
        tablaExistente6.put(33,115);
        tablaExistente6.put(34,116);
        tablaExistente6.put(35,117);
        tablaExistente6.put(36,118);
        tablaExistente6.put(37,119);
        tablaExistente6.put(38,120);
        tablaExistente6.put(39,121);
        tablaExistente6.put(40,122);

        tablaExistente6.put(41,123);
        tablaExistente6.put(42,124);
        tablaExistente6.put(43,125);
        tablaExistente6.put(44,126);

        tablaExistente6.put(45,127);
        tablaExistente6.put(46,128);
        tablaExistente6.put(47,130);
        tablaExistente6.put(48,132);
        tablaExistente6.put(49,134);
        tablaExistente6.put(50,135);
        tablaExistente6.put(51,135);
        tablaExistente6.put(52,136);
        tablaExistente6.put(53,136);
        tablaExistente6.put(54,137);
        tablaExistente6.put(55,137);
        tablaExistente6.put(56,138);
        tablaExistente6.put(57,139);
        tablaExistente6.put(58,139);
        tablaExistente6.put(59,140);
        tablaExistente6.put(60,140);
        tablaExistente6.put(61,141);
        tablaExistente6.put(62,141);
        tablaExistente6.put(63,142);
        tablaExistente6.put(64,142);
        tablaExistente6.put(65,143);
        tablaExistente6.put(66,143);
        tablaExistente6.put(67,144);
        tablaExistente6.put(68,144);
        tablaExistente6.put(69,145);
        tablaExistente6.put(70,145);
        tablaExistente6.put(71,146);
        tablaExistente6.put(72,146);
        tablaExistente6.put(73,147);
        tablaExistente6.put(74,147);
        tablaExistente6.put(75,148);
        tablaExistente6.put(76,148);
        tablaExistente6.put(77,149);
        tablaExistente6.put(78,149);
        tablaExistente6.put(79,150);
        tablaExistente6.put(80,150);
        tablaExistente6.put(81,151);
        tablaExistente6.put(82,151);
        tablaExistente6.put(83,152);
        tablaExistente6.put(84,152);
        tablaExistente6.put(85,153);
        tablaExistente6.put(86,153);
        tablaExistente6.put(87,154);
        tablaExistente6.put(88,155);
        tablaExistente6.put(89,156);
        tablaExistente6.put(90,157);
        tablaExistente6.put(91,158);
        tablaExistente6.put(92,159);
        tablaExistente6.put(93,160);
        tablaExistente6.put(94,162);
        tablaExistente6.put(95,163);
        tablaExistente6.put(96,165);
        tablaExistente6.put(97,166);
        tablaExistente6.put(98,167);
        tablaExistente6.put(99,169);
        tablaExistente6.put(100,170);






        // By now all three static tables hold data, which bind, updateChronometer and
        // updateChronometerSE read without null checks.
        return new SingleViewHolder(view);
    }

    /**
     * The two steps run in this order: bind2 hides the animation row and starts the shimmer, then
     * bind3 sets up the timer and hands those same views to ConfigMembreciaLottie.
     */
    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder holder, int position) {
        holder.bind2(PedidosLavados.get(position));
        holder.bind3(PedidosLavados.get(position));
    }

    /**
     * Inner rather than static so it can read the adapter's context, listener and tables; each
     * holder keeps its own chronometer state across recycling.
     */
    class  SingleViewHolder extends RecyclerView.ViewHolder  {
        private CardView cardView;
        private TextView fechaTextView,puntosPesosTextView,conceptoTextView,puntosTextView;
        private TextView marcaAutoTextView,formaPagoTextView,sucursalTextView;
        LottieAnimationView lottie;

        ShimmerFrameLayout shimer;
        LinearLayout line;
        TextView textView4;
        ImageView imageView;
        TextView textView32;
        public EasyFlipView expandable;
        /**
         * Overwritten on every bind that starts the timer: the service start in wall-clock
         * milliseconds, and the gap between the wall clock and SystemClock.elapsedRealtime at that
         * moment.
         */
        long inicioServicio, elapsedRealtimeOffset;
        private Chronometer cronometro;
        /**
         * Views are looked up once here, so binding only sets their content.
         */
        SingleViewHolder(View v) {

            super(v);
            lottie = v.findViewById(R.id.iconocavezdsara2);
            cronometro = v.findViewById(R.id.chronometer);
            shimer = v.findViewById(R.id.shim);
            line = v.findViewById(R.id.lay);
            textView4 = v.findViewById(R.id.textView4);
            imageView = v.findViewById(R.id.imgcancel);
            textView32 = v.findViewById(R.id.textView32);
            expandable = v.findViewById(R.id.expandable_layout);

            cardView=v.findViewById(R.id.cardDetallest);
            fechaTextView=v.findViewById(R.id.fechadett);
            puntosPesosTextView=v.findViewById(R.id.ppuntosdett);
            conceptoTextView=v.findViewById(R.id.conceptodett);
            puntosTextView=v.findViewById(R.id.puntosdett);
            marcaAutoTextView=v.findViewById(R.id.marcadett);
            formaPagoTextView=v.findViewById(R.id.fpagodett);
            sucursalTextView=v.findViewById(R.id.sucursaldett);
        }

        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot read, so both
         * color fields must hold a valid color such as "#RRGGBB". The "R" branch converts points
         * to pesos at 0.10 each: "150" becomes "PESOS $15.00", because BigDecimal multiplication
         * keeps two decimal places. It also hides the car and payment rows. Colors and the branch
         * text are applied after the branch, so they cover both actions.
         */
        public void bindDetalles(RegistroPuntos registroPuntos ) {
            int colorFondo = Color.parseColor(registroPuntos.getColorbutton());
            int colorTexto=Color.parseColor(registroPuntos.getColortextbutton());
            fechaTextView.setText(registroPuntos.getFecha());
            // Any action other than "R" or "S" leaves the text from the row's previous binding and
            // only recolors it.
            if ("R".equals(registroPuntos.getAccion())) {
                puntosPesosTextView.setText("PESOS $" + new BigDecimal(registroPuntos.getPuntos()).multiply(new BigDecimal("0.10")).toString());
                puntosTextView.setText("-" + registroPuntos.getPuntos());
                conceptoTextView.setText(registroPuntos.getConcepto());
                marcaAutoTextView.setVisibility(View.GONE);
                formaPagoTextView.setVisibility(View.GONE);
            } else if ("S".equals(registroPuntos.getAccion())) {
                puntosPesosTextView.setText("PUNTOS " + registroPuntos.getPuntos());
                puntosTextView.setText("$" + registroPuntos.getTotalpedido());
                marcaAutoTextView.setText("AUTO: " + registroPuntos.getModelo());
                formaPagoTextView.setText(registroPuntos.getFpago());
                conceptoTextView.setText(registroPuntos.getPaquetename());
            }
            cardView.setCardBackgroundColor(colorFondo);
            puntosPesosTextView.setTextColor(colorTexto);
            puntosTextView.setTextColor(colorTexto);
            marcaAutoTextView.setTextColor(colorTexto);
            formaPagoTextView.setTextColor(colorTexto);
            conceptoTextView.setTextColor(colorTexto);
            fechaTextView.setTextColor(colorTexto);
            sucursalTextView.setTextColor(colorTexto);


            // Set outside both branches, so the branch always shows on both card types.
            sucursalTextView.setText("SUCURSAL: "+registroPuntos.getSucursal());

        }
        /**
         * Copies the order into a RegistroPuntos so it can reuse bindDetalles. The action is fixed
         * to "S", so rows bound from here always show points, total, car model, payment method and
         * package name.
         */
        public void bind2(PedidosLavado pedido) {
            // Set click listener for the entire item view
            itemView.setOnClickListener(new View.OnClickListener() {
                // The listener is replaced on every bind so it captures the order now in this row
                // and not one from an earlier recycling.
                @Override
                public void onClick(View v) {
                    // Toggle the flip state
                    expandable.flipTheView();
                    // The flip happens before the callback, so a listener that reads the card sees
                    // it already turned.
                    if (listeinerr != null) listeinerr.onItemClick(pedido);
                }
            });

            // The animation row stays invisible while the shimmer runs; ConfigMembreciaLottie
            // receives both views later in bind3.
            line.setVisibility(View.INVISIBLE);
            shimer.startShimmer();
            // The icon is hidden first so a recycled row never keeps the icon of the order it
            // showed before.
            imageView.setVisibility(View.GONE);
            textView4.setText(pedido.getPuntoscompra());
            textView32.setText(pedido.getId());
            // Payment status "4" is checked first, so a cancelled order shows the cancelled icon
            // even if its vehicle status is also "4". Both getters must return non-null strings,
            // because equals is called on them directly.
            if (pedido.getIdestadopagado().equals("4")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.cancelado);
            } else if (pedido.getEstatusvehiculopedido().equals("4")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.entregado);
            }
            RegistroPuntos registroPuntos = new RegistroPuntos();
            registroPuntos.setPuntos(pedido.getPuntoscompra());//puntos
            registroPuntos.setColorbutton(pedido.getColorbutton());//color fondo registro
            registroPuntos.setColortextbutton(pedido.getColortextbutton());//color de texto
            registroPuntos.setFecha(pedido.getDialaboral());//fecha de registro
            registroPuntos.setFpago(pedido.getFpago());//forma de pagp
            registroPuntos.setTotalpedido(pedido.getTotal());//pesos
            registroPuntos.setmodelo(pedido.getModelo());//modelo
            registroPuntos.setPaquetename(pedido.getPaquete());//paquete
            registroPuntos.setSucursal(pedido.getSucursal());//sucursal
            registroPuntos.setAccion("S");
            bindDetalles(registroPuntos);
        }

        public void bind3(PedidosLavado pedido) {

            // Detén el cronómetro si el estado del vehículo no es 2
            if (pedido.getEstatusvehiculopedido().equals("1")) {
                // Status "1" resets the timer to zero. When the service status is also 2, bindSE
                // restarts it at once from the special service start time.
                cronometro.stop();
                cronometro.setBase(0);
                cronometro.setText("00:00:00");
                if(pedido.getEstatusservicio()==2){

                  bindSE(pedido);


                }
            }

            // Statuses "3" and "4" only reset the timer. The bind call at the end then reads
            // "00:00:00" as minute 0, which the table maps to 0.
            if (pedido.getEstatusvehiculopedido().equals("3")) {
                cronometro.stop();
                cronometro.setBase(0);
                cronometro.setText("00:00:00");

            }
            if (pedido.getEstatusvehiculopedido().equals("4")) {
                cronometro.stop();
                cronometro.setBase(0);
                cronometro.setText("00:00:00");

            }
            // Verifica si el estado del vehículo es 2 para iniciar el cronómetro
            if (pedido.getEstatusvehiculopedido().equals("2")) {
                // The start time is parsed in the device's default time zone. The offset turns it
                // into the elapsedRealtime timebase that Chronometer counts from. Example: wall
                // clock 1,000,000 ms and elapsedRealtime 400,000 give offset 600,000, so a start
                // at 940,000 becomes base 340,000, and the timer shows 400,000 − 340,000 = 60,000
                // ms, one minute.
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    Date date = dateFormat.parse(pedido.getHoradeinciodeservicio());
                    inicioServicio = date.getTime();
                    elapsedRealtimeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                    cronometro.setBase(inicioServicio - elapsedRealtimeOffset);
                    cronometro.start();

                    // setOnChronometerTickListener replaces any listener left from an earlier
                    // binding of this holder, so only the current order drives the animation.
                    cronometro.setOnChronometerTickListener(chronometer -> {
                        updateChronometer(pedido, chronometer);
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                    // On an unreadable start time the method returns before bind, so this row gets
                    // no first animation state and no tick updates.
                    return;
                }

            }


            // Sets the animation right away from the timer text, so the card need not wait for the
            // next whole minute.
            bind(pedido);

        }
        /**
         * The timer text is rewritten on each tick as HH:MM:SS from the elapsed milliseconds.
         * Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, so the text is "01:02:05".
         */
        public void updateChronometer(PedidosLavado pedido, Chronometer cronometro) {
            long elapsedMillis = SystemClock.elapsedRealtime() - cronometro.getBase();
            int hours = (int) (elapsedMillis / 3600000);
            int minutes = (int) (elapsedMillis - hours * 3600000) / 60000;
            int seconds = (int) (elapsedMillis - hours * 3600000 - minutes * 60000) / 1000;
            String t = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
            cronometro.setText(t);

            // Solo se actualiza la animacion al cumplirse cada minuto exacto
            try {
                // The text was built just above with two colons, so it normally splits into three
                // parts; the seconds check limits the heavy animation setup to once per minute.
                String[] partes = t.split(":");

                if (partes.length == 3) {
                    int segundos =Integer.parseInt(partes[2]);
                    if(segundos==0) {
                        // Example: "01:02:00" gives 1 × 60 + 2 = 62 minutes, which the table maps
                        // to 81.
                        int minutosnum = obtenerMinutosDesdeTiempo(t);

                        // A null point value counts as "0", which rounds to 0 and gives −5. A
                        // non-numeric value throws NumberFormatException, which this catch does
                        // not handle.
                        int ptosgotados = obtenervpuntos(tablaExistente6, pedido.getPuntoscompra() != null ? pedido.getPuntoscompra() : "0");

                        int rotacion = obtenerROTATION(tablar, pedido.getPadre());
                        if (tablaExistente.containsKey(minutosnum)) {
                            int vpuntos = tablaExistente.get(minutosnum);
                            // The minute value is passed with two copies reduced by 2, and the
                            // points value with two copies reduced by 3. Example: minute 10 and 12
                            // points give 22, 20, 20 and 35, 32, 32, followed by the rotation.
                            ConfigMembreciaLottie.configureMembreciaLottie(line, shimer, lottie, pedido, context, vpuntos, vpuntos - 2,
                                    vpuntos - 2, ptosgotados, ptosgotados - 3, ptosgotados - 3, rotacion);
                            lottie.playAnimation();
                        }
                    }

                }
            } catch (IOException | JSONException e) {
                // The message is shown, and then the error is rethrown unchecked, so it still
                // leaves the tick callback and is not swallowed.
                e.printStackTrace();
                String mensajeError;
                if (e instanceof JSONException) {
                    mensajeError = "Error de JSON: " + e.getMessage();
                } else if (e instanceof IOException) {
                    mensajeError = "Error de E/S: " + e.getMessage();
                } else {
                    mensajeError = "Error desconocido";
                }
                Toast.makeText(context, mensajeError, Toast.LENGTH_SHORT).show();
                throw new RuntimeException(e);
            }
        }

        /**
         * Does the same as the status "2" path in bind3, but reads the special start time and
         * installs updateChronometerSE. Here a parse error is only logged, so the timer stays at
         * zero while bind3 still goes on to call bind.
         */
        public void bindSE(PedidosLavado pedido) {
            if (pedido.getEstatusservicio() == 2) {
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    Date date = dateFormat.parse(pedido.getHoradeinciodeservicioespecial());
                    inicioServicio = date.getTime();
                    elapsedRealtimeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                    cronometro.setBase(inicioServicio - elapsedRealtimeOffset);
                    cronometro.start();

                    cronometro.setOnChronometerTickListener(chronometer -> {
                        updateChronometerSE(pedido, chronometer);
                    });

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        /**
         * Its body matches updateChronometer line for line, so a change to the time formatting or
         * the animation arguments must be made in both methods to keep the two timers the same.
         */
        public void updateChronometerSE(PedidosLavado pedido, Chronometer cronometro) {
            long elapsedMillis = SystemClock.elapsedRealtime() - cronometro.getBase();
            int hours = (int) (elapsedMillis / 3600000);
            int minutes = (int) (elapsedMillis - hours * 3600000) / 60000;
            int seconds = (int) (elapsedMillis - hours * 3600000 - minutes * 60000) / 1000;
            String t = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
            cronometro.setText(t);

            // Solo se actualiza la animacion al cumplirse cada minuto exacto
            try {
                String[] partes = t.split(":");

                if (partes.length == 3) {
                    int segundos =Integer.parseInt(partes[2]);
                    if(segundos==0) {
                        int minutosnum = obtenerMinutosDesdeTiempo(t);

                        int ptosgotados = obtenervpuntos(tablaExistente6, pedido.getPuntoscompra() != null ? pedido.getPuntoscompra() : "0");

                        int rotacion = obtenerROTATION(tablar, pedido.getPadre());
                        if (tablaExistente.containsKey(minutosnum)) {
                            int vpuntos = tablaExistente.get(minutosnum);
                            ConfigMembreciaLottie.configureMembreciaLottie(line, shimer, lottie, pedido, context, vpuntos, vpuntos - 2,
                                    vpuntos - 2, ptosgotados, ptosgotados - 3, ptosgotados - 3, rotacion);
                            lottie.playAnimation();
                        }
                    }

                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                String mensajeError;
                if (e instanceof JSONException) {
                    mensajeError = "Error de JSON: " + e.getMessage();
                } else if (e instanceof IOException) {
                    mensajeError = "Error de E/S: " + e.getMessage();
                } else {
                    mensajeError = "Error desconocido";
                }
                Toast.makeText(context, mensajeError, Toast.LENGTH_SHORT).show();
                throw new RuntimeException(e);
            }
        }
        /**
         * Reads whatever text the chronometer shows at this moment. Right after start() and before
         * the first tick rewrites it, that can be Chronometer's own five-character mm:ss form,
         * which obtenerMinutosDesdeTiempo accepts.
         */
        public void bind(PedidosLavado pedido) {

            try {
                String currentTime = cronometro.getText().toString();
                // Example: "00:00:00" from a stopped timer gives minute 0, so the animation is set
                // with 0, −2 and −2.
                int minutos = obtenerMinutosDesdeTiempo(currentTime);
                int ptosgotados = obtenervpuntos(tablaExistente6, pedido.getPuntoscompra() != null ? pedido.getPuntoscompra() : "0");
                int rotacion = obtenerROTATION(tablar, pedido.getPadre());
                if (tablaExistente.containsKey(minutos)) {
                    int vpuntos = tablaExistente.get(minutos);
                    ConfigMembreciaLottie.configureMembreciaLottie(line, shimer, lottie, pedido, context, vpuntos, vpuntos - 2, vpuntos - 2, ptosgotados, ptosgotados - 3, ptosgotados - 3, rotacion);
                    lottie.playAnimation();
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                String mensajeError;
                if (e instanceof JSONException) {
                    mensajeError = "Error de JSON: " + e.getMessage();
                } else if (e instanceof IOException) {
                    mensajeError = "Error de E/S: " + e.getMessage();
                } else {
                    mensajeError = "Error desconocido";
                }
                Toast.makeText(context, mensajeError, Toast.LENGTH_SHORT).show();
                throw new RuntimeException(e);
            }


        }

    }
    /**
     * Accepts either HH:MM:SS or a five-character mm:ss text and returns whole minutes. Example:
     * "05:30" is parsed and reformatted to "00:05:30", which gives 5. Text whose start cannot be
     * parsed as mm:ss ends in a RuntimeException. The seconds term is always 0 because seconds
     * stay below 60.
     */
    public static int obtenerMinutosDesdeTiempo(String tiempo) {
        // Si el tiempo está en formato mm:ss, conviértelo a HH:mm:ss
        SimpleDateFormat inputFormat = new SimpleDateFormat("mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            Date date = inputFormat.parse(tiempo);

            // Only the mm:ss form is reformatted. Longer text such as "1:05:30" is split as it is
            // and gives 65, because the parse above only checks that its start is readable.
            if (tiempo.length() == 5) { // Formato mm:ss
                tiempo = outputFormat.format(date);
            }

            String[] partes = tiempo.split(":");
            if (partes.length != 3) {
                return 0;
            }

            int horas = Integer.parseInt(partes[0]);
            int minutos = Integer.parseInt(partes[1]);
            int segundos = Integer.parseInt(partes[2]);

            return (horas * 60) + minutos + (segundos / 60);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Math.round rounds halves up, so "4.5" becomes 5 and gives 0, while "4.4" becomes 4 and gives
     * −1. Double.parseDouble throws on null or non-numeric text, which is why every caller passes
     * "0" in place of null.
     */
    public static int obtenervpuntos(Map<Integer, Integer> tablaExistente6,String ptosGP) {
        double puntos = Double.parseDouble(ptosGP);
        // Round the result to the nearest integer
        int numeroRedondeado = (int) Math.round(puntos);

        if (tablaExistente6.containsKey(numeroRedondeado)) {
            return tablaExistente6.get(numeroRedondeado);
        } else {
            return 0;
        }}

//funsion para sacar el TableROTATION
    public static int obtenerROTATION(Map<String, Integer> tablar, String paquetePadre) {
        if (tablar.containsKey(paquetePadre)) {
            return tablar.get(paquetePadre);
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list on every call, so the list must not be null and must match what
        // was last passed to setPedidosLavados.
        return PedidosLavados.size();
    }

    /**
     * Called on each tap after the card flips, with the order bound to that row at the time of the
     * tap.
     */
    public interface OnItemClickListeiner {
        void onItemClick(PedidosLavado pedido);
    }

    }
