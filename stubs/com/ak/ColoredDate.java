// Stand-in for KalendarView's ColoredDate (com.ak; not served by any registry here): a date shown in a colour.
package com.ak;

import java.util.Date;

public class ColoredDate {
    private final Date date;
    private final int color;

    public ColoredDate(Date date, int color) {
        this.date = date;
        this.color = color;
    }
}
