// Stand-in for petrov.kristiyan ColorPicker (not served by any registry here): a dialog with one button per colour;
// tapping one reports (position, colour) to the OnChooseColorListener and closes it; cancelling the dialog calls onCancel().
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class ColorPicker {
    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    private final Activity activity;
    /**
     * With no colours set this stub shows an empty dialog, while ColorPicker uses its default
     * palette.
     */
    private ArrayList<String> colors = new ArrayList<>();
    private OnChooseColorListener listener;

    public ColorPicker(Activity activity) { this.activity = activity; }

    /** Colours as "#RRGGBB" strings. */
    public ColorPicker setColors(ArrayList<String> colors) {
        this.colors = colors;
        return this;
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        this.listener = listener;
        return this;
    }

    /** Each colour's button has the colour's string as content description. */
    public void show() {
        Dialog dialog = new Dialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < colors.size(); i++) {
            final int position = i;
            final int color = Color.parseColor(colors.get(i));
            Button button = new Button(activity);
            button.setBackgroundColor(color);
            button.setContentDescription(colors.get(i));
            button.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onChooseColor(position, color);
            });
            list.addView(button);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        dialog.setContentView(scroll);
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        dialog.show();
    }
}
