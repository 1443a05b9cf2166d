package app.home

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.bindings.ActivityHomeBinding
import app.bindings.ContentBinding
import app.bindings.PanelBinding
import app.bindings.ToolbarBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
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
        var navHostFragment = ViewBindings.findChildViewById<View>(view, R.id.nav_host_fragment) as
                FragmentContainerView?;
        if (navHostFragment == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.nav_host_fragment)));
        var navView = ViewBindings.findChildViewById<View>(view, R.id.navView) as BottomNavigationView?;
        if (navView == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.navView)));
        // Kept as a plain View so it can serve as the search root for the toolbar children. The
        // cast to LinearLayoutCompat waits until every child has been found.
        var toolbarLayout = ViewBindings.findChildViewById<View>(view, R.id.toolbar_layout);
        if (toolbarLayout == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.toolbar_layout)));
        // From here on, lookups search only inside toolbarLayout. An id that also appears
        // elsewhere in activity_home therefore resolves to the copy under the toolbar.
        var backButton = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.backButton) as
                AppCompatImageView?;
        if (backButton == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.backButton)));
        var badgePlaceholder = ViewBindings.findChildViewById<View>(toolbarLayout,
            R.id.badgePlaceholder) as AppCompatImageView?;
        if (badgePlaceholder == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.badgePlaceholder)));
        // Constraint barriers are views, so they are found and checked like any other child.
        var barrier5 = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.barrier5) as
                Barrier?;
        if (barrier5 == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.barrier5)));
        var barrier6 = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.barrier6) as
                Barrier?;
        if (barrier6 == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.barrier6)));
        var btnDiscord = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.btnDiscord) as
                LottieAnimationView?;
        if (btnDiscord == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.btnDiscord)));
        var btnKofi = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.btnKofi) as
                AppCompatImageView?;
        if (btnKofi == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.btnKofi)));
        var btnRemoveAds = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.btnRemoveAds) as
                AppCompatImageView?;
        if (btnRemoveAds == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.btnRemoveAds)));
        var btnSupportGithub = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.btnSupportGithub) as
                AppCompatImageView?;
        if (btnSupportGithub == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.btnSupportGithub)));
        var btnSupportTelegram = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.btnSupportTelegram) as
                AppCompatImageView?;
        if (btnSupportTelegram == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.btnSupportTelegram)));
        var cancel = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.cancel) as
                AppCompatImageView?;
        if (cancel == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.cancel)));
        var cancelVideoDownload = ViewBindings.findChildViewById<View>(toolbarLayout,
            R.id.cancelVideoDownload) as AppCompatImageView?;
        if (cancelVideoDownload == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.cancelVideoDownload)));
        var iconCancelToolbar = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.iconCancelToolbar) as
                AppCompatImageView?;
        if (iconCancelToolbar == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconCancelToolbar)));
        var iconDeleteToolbar = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.iconDeleteToolbar) as
                AppCompatImageView?;
        if (iconDeleteToolbar == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconDeleteToolbar)));
        var iconDownloadAllToolbar = ViewBindings.findChildViewById<View>(toolbarLayout,
            R.id.iconDownloadAllToolbar) as AppCompatImageView?;
        if (iconDownloadAllToolbar == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconDownloadAllToolbar)));
        var iconGooglePlay = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.iconGooglePlay) as
                AppCompatImageView?;
        if (iconGooglePlay == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconGooglePlay)));
        var iconHelpLogo = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.iconHelpLogo) as
                AppCompatImageView?;
        if (iconHelpLogo == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconHelpLogo)));
        var contentWrapper = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.contentWrapper) as
                LinearLayout?;
        if (contentWrapper == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.contentWrapper)));
        var permissionSetupHelp = ViewBindings.findChildViewById<View>(toolbarLayout,
            R.id.permissionSetupHelp) as LinearLayout?;
        if (permissionSetupHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.permissionSetupHelp)));
        var iconRateUs = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.iconRateUs) as
                AppCompatImageView?;
        if (iconRateUs == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconRateUs)));
        var setupSec = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.setupSec) as
                LinearLayout?;
        if (setupSec == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.setupSec)));
        var iconMessagesLogo = ViewBindings.findChildViewById<View>(toolbarLayout,
            R.id.iconMessagesLogo) as AppCompatImageView?;
        if (iconMessagesLogo == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconMessagesLogo)));
        var iconSendMediaLogo = ViewBindings.findChildViewById<View>(toolbarLayout,
            R.id.iconSendMediaLogo) as AppCompatImageView?;
        if (iconSendMediaLogo == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconSendMediaLogo)));
        var iconSettings = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.iconSettings) as
                AppCompatImageView?;
        if (iconSettings == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconSettings)));
        var iconsWrapper = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.toolbar_layout) as
                ConstraintLayout?;
        if (iconsWrapper == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.toolbar_layout)));
        // Kept as a plain View so it can be the search root for its own children. The same ids
        // appear again under webLayout, and scoping each search to one subtree keeps the two sets
        // of views apart.
        var messagesLayout = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.messagesLayout);
        if (messagesLayout == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.messagesLayout)));
        var ivApp = ViewBindings.findChildViewById<View>(messagesLayout, R.id.backButton) as
                AppCompatImageView?;
        if (ivApp == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.backButton)));
        var ivContact = ViewBindings.findChildViewById<View>(messagesLayout, R.id.ivContact) as
                AppCompatImageView?;
        if (ivContact == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.ivContact)));
        var ivOverflow = ViewBindings.findChildViewById<View>(messagesLayout, R.id.ivOverflow) as
                AppCompatImageView?;
        if (ivOverflow == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.ivOverflow)));
        var ivSecondOverflow = ViewBindings.findChildViewById<View>(messagesLayout, R.id.ivSecondOverflow) as
                AppCompatImageView?;
        if (ivSecondOverflow == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.ivSecondOverflow)));
        var vDate = ViewBindings.findChildViewById<View>(messagesLayout, R.id.vDate) as AppCompatImageView?;
        if (vDate == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.vDate)));
        // Cast only after the children are found. Throws ClassCastException if this subtree's root
        // stops being a ConstraintLayout.
        val messagesRoot = messagesLayout as ConstraintLayout;
        var tvApp = ViewBindings.findChildViewById<View>(messagesLayout, R.id.tvApp) as AppCompatTextView?;
        if (tvApp == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.tvApp)));
        // messagesRoot fills both the root slot and a second ConstraintLayout slot of
        // ContentBinding.
        val contentBinding = ContentBinding(messagesRoot, ivApp, ivContact, ivOverflow, ivSecondOverflow,
            vDate, messagesRoot, tvApp)
        var websiteAppHelp = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.websiteAppHelp) as
                ConstraintLayout?;
        if (websiteAppHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.websiteAppHelp)));
        // Second subtree that reuses ids from messagesLayout. Every search below is limited to
        // webLayout.
        var webLayout = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.webLayout);
        if (webLayout == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.webLayout)));
        // Same id as the lookup under messagesLayout, but because the search is scoped to
        // webLayout it returns a different view.
        var ivApp1 = ViewBindings.findChildViewById<View>(webLayout, R.id.backButton) as AppCompatImageView?;
        if (ivApp1 == null) throw NullPointerException("Missing required view with ID: ".plus(
            webLayout.getResources().getResourceName(R.id.backButton)));
        var goButton = ViewBindings.findChildViewById<View>(webLayout, R.id.goButton) as
                AppCompatImageView?;
        if (goButton == null) throw NullPointerException("Missing required view with ID: ".plus(
            webLayout.getResources().getResourceName(R.id.goButton)));
        var ivSecondOverflow1 = ViewBindings.findChildViewById<View>(webLayout, R.id.ivSecondOverflow) as
                AppCompatImageView?;
        if (ivSecondOverflow1 == null) throw NullPointerException("Missing required view with ID: ".plus(
            webLayout.getResources().getResourceName(R.id.ivSecondOverflow)));
        var vDate1 = ViewBindings.findChildViewById<View>(webLayout, R.id.vDate) as AppCompatImageView?;
        if (vDate1 == null) throw NullPointerException("Missing required view with ID: ".plus(
            webLayout.getResources().getResourceName(R.id.vDate)));
        // Throws ClassCastException if this subtree's root stops being a ConstraintLayout.
        val webRoot = webLayout as ConstraintLayout;
        var tvApp1 = ViewBindings.findChildViewById<View>(webLayout, R.id.tvApp) as AppCompatTextView?;
        if (tvApp1 == null) throw NullPointerException("Missing required view with ID: ".plus(
            webLayout.getResources().getResourceName(R.id.tvApp)));
        // webRoot, like messagesRoot above, fills both the root slot and a second ConstraintLayout
        // slot.
        val panelBinding = PanelBinding(webRoot, ivApp1, goButton, ivSecondOverflow1, vDate1, webRoot, tvApp1)
        var workingLayout = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.workingLayout) as
                ConstraintLayout?;
        if (workingLayout == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.workingLayout)));
        var tvAppTextHelp = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.tvAppTextHelp) as
                AppCompatTextView?;
        if (tvAppTextHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.tvAppTextHelp)));
        var tvContactTextHelp = ViewBindings.findChildViewById<View>(toolbarLayout,
            R.id.tvContactTextHelp) as AppCompatTextView?;
        if (tvContactTextHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.tvContactTextHelp)));
        var websiteApp = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.websiteApp);
        if (websiteApp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.websiteApp)));
        var tvDateTextHelp = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.tvDateTextHelp) as
                AppCompatTextView?;
        if (tvDateTextHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.tvDateTextHelp)));
        var websiteSetupHelp = ViewBindings.findChildViewById<View>(toolbarLayout,
            R.id.websiteSetupHelp) as AppCompatTextView?;
        if (websiteSetupHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.websiteSetupHelp)));
        // The arguments are positional and many share the type AppCompatImageView. Swapping two of
        // them still compiles but binds the wrong views, so the order must follow ToolbarBinding's
        // constructor exactly.
        val toolbarBinding = ToolbarBinding(toolbarLayout as LinearLayoutCompat,
            backButton, btnDiscord,btnKofi,btnRemoveAds,btnSupportGithub,btnSupportTelegram,cancelVideoDownload,
            iconCancelToolbar,iconDeleteToolbar,iconDownloadAllToolbar,iconGooglePlay,iconHelpLogo,
            iconMessagesLogo,iconSendMediaLogo,iconSettings, iconsWrapper,
            contentBinding, websiteAppHelp, panelBinding,
            tvAppTextHelp, websiteApp, tvDateTextHelp, websiteSetupHelp)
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
