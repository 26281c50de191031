/*
 * Declares seven fixed constants, ANGRY through CAR, with no fields or behaviour.
 */
package com.example.notificacion.Badgue;

public enum Emoji {
    ANGRY,
    HAHA,
    LIKE,
    LOVE,
    SAD,
    WOW,
    CAR,

}
