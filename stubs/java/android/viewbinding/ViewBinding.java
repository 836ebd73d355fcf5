package android.viewbinding;

import android.view.View;

/**
 * Stand-in for android.viewbinding.ViewBinding (the viewbinding artifact is not served): the
 * interface that ViewDataBinding implements.
 */
public interface ViewBinding {
    View getRoot();
}
