// Stand-in for KalendarView's EventObjects (com.ak; not served by any registry here): an event on a date.
package com.ak;

import java.util.Date;

public class EventObjects {
    private final String message;
    private final Date date;

    public EventObjects(String message, Date date) {
        this.message = message;
        this.date = date;
    }
}
