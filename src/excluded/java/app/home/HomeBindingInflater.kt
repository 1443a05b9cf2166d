package app.home

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.bindings.ActivityHomeBinding
import app.bindings.ToolbarBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syneza.statussaver.R

/**
 * Acts as a plain function from LayoutInflater to ActivityHomeBinding, so it can be passed
 * wherever a binding factory lambda is expected. The shared INSTANCE below is enough because the
 * class holds no state.
 */
class HomeBindingInflater : (LayoutInflater) -> ActivityHomeBinding {
    override fun invoke(p0: LayoutInflater): ActivityHomeBinding {
        // Inflated with no parent and not attached, so the caller must attach the returned root
        // itself.
        val view = p0.inflate(R.layout.activity_home, null, false);
        // Throws ClassCastException if the root element of activity_home stops being a
        // ConstraintLayout.
        val constraintLayout1 = view as ConstraintLayout;
        // Every required lookup follows this pattern. A missing id throws at once with the full
        // resource name, for example "Missing required view with ID: <package>:id/adFrame". Checks
        // run top to bottom, so only the first missing view is reported.
        var adFrame = ViewBindings.findChildViewById<View>(view, R.id.adFrame) as FrameLayout?;
        if (adFrame == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.adFrame)));
        var navHostFragment = ViewBindings.findChildViewById<View>(view, R.id.navHostFragment) as
                FragmentContainerView?;
        if (navHostFragment == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.navHostFragment)));
        var navView = ViewBindings.findChildViewById<View>(view, R.id.navView) as BottomNavigationView?;
        if (navView == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.navView)));
        // Kept as a plain View: it is the root ToolbarBinding binds.
        var toolbarLayout = ViewBindings.findChildViewById<View>(view, R.id.toolbar);
        if (toolbarLayout == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.toolbar)));
        // The toolbar include is bound by its own binding, which looks up the children of
        // layout_home_toolbar.
        val toolbarBinding = ToolbarBinding.bind(toolbarLayout)
        return ActivityHomeBinding(constraintLayout1,adFrame, toolbarBinding);

    }

    companion object {
        /**
         * Exposes INSTANCE as a static field on HomeBindingInflater for Java callers.
         */
        @JvmField
        val INSTANCE = HomeBindingInflater()
    }
}
