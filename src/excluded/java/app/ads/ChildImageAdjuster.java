/*
 * Listens for children added to a view group and makes each ImageView among them keep its aspect
 * ratio by adjusting its bounds and center-cropping its content. It then writes a debug entry
 * through the shared log tree for every added child. Removals are ignored.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import debuglog.DebugLog;
import logtree.LogTree;

import java.util.Objects;

public final class ChildImageAdjuster implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Other child types are left unchanged, but the log call below still runs for them.
        if (child instanceof ImageView) {
            ImageView childImageView = (ImageView) child;
            childImageView.setAdjustViewBounds(true);
            childImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The log tree is read from the static DebugLog field on each call.
        LogTree logTree = DebugLog.tree;
        Class childClass = null;
        Class parentClass;
        if (parent != null) {
            parentClass = parent.getClass();
        } else {
            parentClass = null;
        }

        if (child != null) {
            childClass = child.getClass();
        }

        Objects.toString(parentClass);
        Objects.toString(childClass);
        Object[] args = new Object[0];
        logTree.getClass();
        LogTree.debug(args);
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
