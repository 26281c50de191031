// Stand-in for Picasso 2.71828 (not served by any registry here): load(...).into(ImageView) only.
package com.squareup.picasso;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() { return INSTANCE; }

    /** A null path clears the view; an empty one is refused, as in Picasso. */
    public RequestCreator load(String path) {
        if (path != null && path.trim().isEmpty()) throw new IllegalArgumentException("Path must not be empty.");
        return new RequestCreator(path, 0);
    }

    public RequestCreator load(int resourceId) {
        if (resourceId == 0) throw new IllegalArgumentException("Resource ID must not be zero.");
        return new RequestCreator(null, resourceId);
    }
}
