/*
 * Keeps an expanded flag and an id hint for a host view and saves and restores them in a Bundle.
 * Whenever the flag changes, it tells a CoordinatorLayout parent that the view's dependents
 * changed.
 */
package expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {
    @NonNull
    public final View view;
    public boolean expanded = false;
    @IdRes
    public int expandedComponentIdHint = 0;

    public ExpandableHelper(ExpandableHost host) {
        // The host must itself be a View, or this cast throws ClassCastException.
        this.view = (View) host;
    }

    public final void notifyDependentViewsChanged() {
        ViewParent viewParent = this.view.getParent();
        // Outside a CoordinatorLayout there is nothing to notify, so nothing happens.
        if (viewParent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) viewParent).dispatchDependentViewsChanged(this.view);
        }
    }

    public void restoreState(@NonNull Bundle bundle) {
        // Missing keys restore the defaults false and 0; dependents are notified only when the
        // restored state is expanded.
        this.expanded = bundle.getBoolean("expanded", false);
        this.expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        if (this.expanded) {
            notifyDependentViewsChanged();
        }
    }

    @NonNull
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", this.expanded);
        bundle.putInt("expandedComponentIdHint", this.expandedComponentIdHint);
        return bundle;
    }

    public boolean setExpanded(boolean expanded2) {
        // Returns false without notifying when the state is unchanged, and true after a real
        // change.
        if (this.expanded == expanded2) {
            return false;
        }
        this.expanded = expanded2;
        notifyDependentViewsChanged();
        return true;
    }

    @IdRes
    public int getExpandedComponentIdHint() {
        return this.expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpandedComponentIdHint(@IdRes int i) {
        this.expandedComponentIdHint = i;
    }
}
