// Stand-in for androidx.appcompat's SearchView (not served by any registry here): the framework SearchView, whose OnQueryTextListener and setOnQueryTextListener it inherits.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context, AttributeSet attrs) { super(context, attrs); }
}
