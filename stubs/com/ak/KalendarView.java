// Stand-in for KalendarView (com.ak; not served by any registry here): keeps its dates and events; no month grid is drawn.
// selectDate(Date) is what a tap on a day does: it selects the date and tells the DateSelector.
package com.ak;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Date;
import java.util.List;

public class KalendarView extends LinearLayout {
    public interface DateSelector {
        void onDateClicked(Date selectedDate);
    }

    private Date selectedDate;
    private List<ColoredDate> coloredDates;
    private List<EventObjects> events;
    private DateSelector dateSelector;

    public KalendarView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setInitialSelectedDate(Date date) { selectedDate = date; }

    public void setColoredDates(List<ColoredDate> coloredDates) { this.coloredDates = coloredDates; }

    public void setEvents(List<EventObjects> events) { this.events = events; }

    public void setDateSelector(DateSelector dateSelector) { this.dateSelector = dateSelector; }

    public void selectDate(Date date) {
        selectedDate = date;
        if (dateSelector != null) dateSelector.onDateClicked(date);
    }
}
