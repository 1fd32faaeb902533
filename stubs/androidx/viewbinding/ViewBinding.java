// Stand-in for the outside library androidx.viewbinding: the interface the generated binding
// classes implement, written from this project's callers.
package androidx.viewbinding;

import android.view.View;

/** A binding over an inflated layout; getRoot() is the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
