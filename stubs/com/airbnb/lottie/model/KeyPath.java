// Stand-in for Lottie's KeyPath (not served by any registry here): the layer path a value callback applies to.
package com.airbnb.lottie.model;

import java.util.Arrays;
import java.util.List;

public class KeyPath {
    private final List<String> keys;

    public KeyPath(String... keys) { this.keys = Arrays.asList(keys); }

    @Override
    public boolean equals(Object o) { return o instanceof KeyPath && ((KeyPath) o).keys.equals(keys); }

    @Override
    public int hashCode() { return keys.hashCode(); }
}
