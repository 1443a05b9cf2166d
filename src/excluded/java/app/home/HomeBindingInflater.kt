/*
 * Inflates the activity_home layout and turns it into a tree of typed binding objects. invoke
 * inflates the layout, casts its root, and looks up each required view by id, failing fast on the
 * first one that is absent. The views under messagesLayout become a ContentBinding and those under
 * webLayout become a PanelBinding. Both are nested into a ToolbarBinding, which
 * ActivityHomeBinding wraps together with the root and adFrame. The class holds no state, so every
 * call builds a separate hierarchy. Each subtree root must be found and null-checked before its
 * own children can be searched.
 */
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
import app.utils.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syneza.statussaver.R

/**
 * Acts as a plain function from LayoutInflater to ActivityHomeBinding, so it can be passed
 * wherever a binding factory lambda is expected. The shared INSTANCE below is enough because the
 * class holds no state.
 */
class HomeBindingInflater : (LayoutInflater) -> ActivityHomeBinding {
    /**
     * Each call inflates a fresh hierarchy and builds new binding objects. Nothing is cached, so
     * two calls give two independent view trees and bindings. The only input is the inflater. The
     * layout id and every view id come from the app's R class, so the method's behaviour depends
     * entirely on the contents of activity_home.
     */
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
        var adFrame = ViewFinder.findChildViewById(R.id.adFrame, view) as FrameLayout?;
        // The cast "as FrameLayout?" lets a null result reach this check. A view that has this id
        // but is of another class throws ClassCastException before the check runs, so a layout
        // type change and a missing id fail with different exceptions. The same holds for every
        // typed lookup below.
        if (adFrame == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.adFrame)));
        // adFrame, nav_host_fragment and navView are searched from the full inflated tree, so they
        // may sit anywhere in activity_home. The lookups after toolbarLayout are narrower and need
        // their views inside that subtree.
        var navHostFragment = ViewFinder.findChildViewById(R.id.nav_host_fragment, view) as
                FragmentContainerView?;
        if (navHostFragment == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.nav_host_fragment)));
        var navView = ViewFinder.findChildViewById(R.id.navView, view) as BottomNavigationView?;
        if (navView == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.navView)));
        // Kept as a plain View so it can serve as the search root for the toolbar children. The
        // cast to LinearLayoutCompat waits until every child has been found.
        var toolbarLayout = ViewFinder.findChildViewById(R.id.toolbar_layout, view);
        // After this throwing check, Kotlin smart-casts toolbarLayout to a non-null View. That is
        // what lets it be passed as a search root and cast later without another null check.
        // Reassigning this var before those uses would break the smart cast.
        if (toolbarLayout == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.getResources().getResourceName(R.id.toolbar_layout)));
        // From here on, lookups search only inside toolbarLayout. An id that also appears
        // elsewhere in activity_home therefore resolves to the copy under the toolbar.
        var backButton = ViewFinder.findChildViewById(R.id.backButton, toolbarLayout) as
                AppCompatImageView?;
        // The message carries only the missing id's resource name and not the root that was
        // searched. When a child is absent under toolbarLayout, nothing in the text says which
        // subtree was expected to hold it.
        if (backButton == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.backButton)));
        var badgePlaceholder = ViewFinder.findChildViewById(R.id.badgePlaceholder,
            toolbarLayout) as AppCompatImageView?;
        if (badgePlaceholder == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.badgePlaceholder)));
        // Constraint barriers are views, so they are found and checked like any other child.
        var barrier5 = ViewFinder.findChildViewById(R.id.barrier5, toolbarLayout) as
                Barrier?;
        if (barrier5 == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.barrier5)));
        var barrier6 = ViewFinder.findChildViewById(R.id.barrier6, toolbarLayout) as
                Barrier?;
        if (barrier6 == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.barrier6)));
        // btnDiscord is cast to LottieAnimationView, unlike the AppCompatImageView lookups around
        // it. ToolbarBinding receives it as its third argument, right after backButton.
        var btnDiscord = ViewFinder.findChildViewById(R.id.btnDiscord, toolbarLayout) as
                LottieAnimationView?;
        if (btnDiscord == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.btnDiscord)));
        var btnKofi = ViewFinder.findChildViewById(R.id.btnKofi, toolbarLayout) as
                AppCompatImageView?;
        if (btnKofi == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.btnKofi)));
        var btnRemoveAds = ViewFinder.findChildViewById(R.id.btnRemoveAds, toolbarLayout) as
                AppCompatImageView?;
        if (btnRemoveAds == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.btnRemoveAds)));
        var btnSupportGithub = ViewFinder.findChildViewById(R.id.btnSupportGithub, toolbarLayout) as
                AppCompatImageView?;
        if (btnSupportGithub == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.btnSupportGithub)));
        var btnSupportTelegram = ViewFinder.findChildViewById(R.id.btnSupportTelegram, toolbarLayout) as
                AppCompatImageView?;
        if (btnSupportTelegram == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.btnSupportTelegram)));
        var cancel = ViewFinder.findChildViewById(R.id.cancel, toolbarLayout) as
                AppCompatImageView?;
        if (cancel == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.cancel)));
        var cancelVideoDownload = ViewFinder.findChildViewById(R.id.cancelVideoDownload,
            toolbarLayout) as AppCompatImageView?;
        if (cancelVideoDownload == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.cancelVideoDownload)));
        var iconCancelToolbar = ViewFinder.findChildViewById(R.id.iconCancelToolbar, toolbarLayout) as
                AppCompatImageView?;
        if (iconCancelToolbar == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconCancelToolbar)));
        var iconDeleteToolbar = ViewFinder.findChildViewById(R.id.iconDeleteToolbar, toolbarLayout) as
                AppCompatImageView?;
        if (iconDeleteToolbar == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconDeleteToolbar)));
        var iconDownloadAllToolbar = ViewFinder.findChildViewById(R.id.iconDownloadAllToolbar,
            toolbarLayout) as AppCompatImageView?;
        if (iconDownloadAllToolbar == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconDownloadAllToolbar)));
        var iconGooglePlay = ViewFinder.findChildViewById(R.id.iconGooglePlay, toolbarLayout) as
                AppCompatImageView?;
        if (iconGooglePlay == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconGooglePlay)));
        var iconHelpLogo = ViewFinder.findChildViewById(R.id.iconHelpLogo, toolbarLayout) as
                AppCompatImageView?;
        if (iconHelpLogo == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconHelpLogo)));
        var contentWrapper = ViewFinder.findChildViewById(R.id.contentWrapper, toolbarLayout) as
                LinearLayout?;
        if (contentWrapper == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.contentWrapper)));
        var permissionSetupHelp = ViewFinder.findChildViewById(R.id.permissionSetupHelp,
            toolbarLayout) as LinearLayout?;
        if (permissionSetupHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.permissionSetupHelp)));
        var iconRateUs = ViewFinder.findChildViewById(R.id.iconRateUs, toolbarLayout) as
                AppCompatImageView?;
        if (iconRateUs == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconRateUs)));
        var setupSec = ViewFinder.findChildViewById(R.id.setupSec, toolbarLayout) as
                LinearLayout?;
        if (setupSec == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.setupSec)));
        var iconMessagesLogo = ViewFinder.findChildViewById(R.id.iconMessagesLogo,
            toolbarLayout) as AppCompatImageView?;
        if (iconMessagesLogo == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconMessagesLogo)));
        var iconSendMediaLogo = ViewFinder.findChildViewById(R.id.iconSendMediaLogo,
            toolbarLayout) as AppCompatImageView?;
        if (iconSendMediaLogo == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconSendMediaLogo)));
        var iconSettings = ViewFinder.findChildViewById(R.id.iconSettings, toolbarLayout) as
                AppCompatImageView?;
        if (iconSettings == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconSettings)));
        // iconsWrapper is typed as ConstraintLayout. It goes to ToolbarBinding right after
        // iconSettings, ahead of contentBinding.
        var iconsWrapper = ViewFinder.findChildViewById(R.id.iconsWrapper, toolbarLayout) as
                ConstraintLayout?;
        if (iconsWrapper == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.iconsWrapper)));
        // Kept as a plain View so it can be the search root for its own children. The same ids
        // appear again under webLayout, and scoping each search to one subtree keeps the two sets
        // of views apart.
        var messagesLayout = ViewFinder.findChildViewById(R.id.messagesLayout, toolbarLayout);
        // This smart-casts messagesLayout to a non-null View in the same way as toolbarLayout. The
        // five lookups that follow, and the later cast to ConstraintLayout, depend on it.
        if (messagesLayout == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.messagesLayout)));
        // This lookup uses the backButton id, so ContentBinding's second argument is the view
        // carrying that id inside messagesLayout. backButton is also looked up under
        // toolbarLayout, which contains messagesLayout, so both searches use one id in nested
        // roots.
        var ivApp = ViewFinder.findChildViewById(R.id.backButton, messagesLayout) as
                AppCompatImageView?;
        if (ivApp == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.backButton)));
        // ivContact and ivOverflow fill ContentBinding's third and fourth arguments. PanelBinding
        // has no matching pair, and goButton sits in that position there instead.
        var ivContact = ViewFinder.findChildViewById(R.id.ivContact, messagesLayout) as
                AppCompatImageView?;
        if (ivContact == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.ivContact)));
        var ivOverflow = ViewFinder.findChildViewById(R.id.ivOverflow, messagesLayout) as
                AppCompatImageView?;
        if (ivOverflow == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.ivOverflow)));
        var ivSecondOverflow = ViewFinder.findChildViewById(R.id.ivSecondOverflow, messagesLayout) as
                AppCompatImageView?;
        if (ivSecondOverflow == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.ivSecondOverflow)));
        // vDate is cast to AppCompatImageView, not a text view. If the layout turned it into a
        // TextView, this line would throw ClassCastException.
        var vDate = ViewFinder.findChildViewById(R.id.vDate, messagesLayout) as AppCompatImageView?;
        if (vDate == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.vDate)));
        // Cast only after the children are found. Throws ClassCastException if this subtree's root
        // stops being a ConstraintLayout.
        val messagesRoot = messagesLayout as ConstraintLayout;
        // messagesLayout and messagesRoot are the same object, because the cast changes only the
        // static type. This search therefore covers exactly the same subtree as the ones before
        // the cast.
        var tvApp = ViewFinder.findChildViewById(R.id.tvApp, messagesLayout) as AppCompatTextView?;
        if (tvApp == null) throw NullPointerException("Missing required view with ID: ".plus(
            messagesLayout.getResources().getResourceName(R.id.tvApp)));
        // messagesRoot fills both the root slot and a second ConstraintLayout slot of
        // ContentBinding.
        val contentBinding = ContentBinding(messagesRoot, ivApp, ivContact, ivOverflow, ivSecondOverflow,
            vDate, messagesRoot, tvApp)
        // websiteAppHelp is found before webLayout but is passed to ToolbarBinding between
        // contentBinding and panelBinding. The order of the lookups is free to differ from the
        // constructor order; only the argument list has to match.
        var websiteAppHelp = ViewFinder.findChildViewById(R.id.websiteAppHelp, toolbarLayout) as
                ConstraintLayout?;
        if (websiteAppHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.websiteAppHelp)));
        // Second subtree that reuses ids from messagesLayout. Every search below is limited to
        // webLayout.
        var webLayout = ViewFinder.findChildViewById(R.id.webLayout, toolbarLayout);
        // After this check, webLayout is a non-null View. That lets it serve as the search root
        // below and be cast to ConstraintLayout without a further null check.
        if (webLayout == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.webLayout)));
        // Same id as the lookup under messagesLayout, but because the search is scoped to
        // webLayout it returns a different view.
        var ivApp1 = ViewFinder.findChildViewById(R.id.backButton, webLayout) as AppCompatImageView?;
        if (ivApp1 == null) throw NullPointerException("Missing required view with ID: ".plus(
            webLayout.getResources().getResourceName(R.id.backButton)));
        // goButton is looked up only under webLayout and becomes PanelBinding's third argument.
        // PanelBinding takes seven arguments to ContentBinding's eight, so the two constructors
        // are not interchangeable.
        var goButton = ViewFinder.findChildViewById(R.id.goButton, webLayout) as
                AppCompatImageView?;
        if (goButton == null) throw NullPointerException("Missing required view with ID: ".plus(
            webLayout.getResources().getResourceName(R.id.goButton)));
        // This reuses the ivSecondOverflow id from messagesLayout. The scoped search keeps
        // ivSecondOverflow1 a different view from the ivSecondOverflow passed to ContentBinding.
        // The same holds for vDate1 and tvApp1.
        var ivSecondOverflow1 = ViewFinder.findChildViewById(R.id.ivSecondOverflow, webLayout) as
                AppCompatImageView?;
        if (ivSecondOverflow1 == null) throw NullPointerException("Missing required view with ID: ".plus(
            webLayout.getResources().getResourceName(R.id.ivSecondOverflow)));
        var vDate1 = ViewFinder.findChildViewById(R.id.vDate, webLayout) as AppCompatImageView?;
        if (vDate1 == null) throw NullPointerException("Missing required view with ID: ".plus(
            webLayout.getResources().getResourceName(R.id.vDate)));
        // Throws ClassCastException if this subtree's root stops being a ConstraintLayout.
        val webRoot = webLayout as ConstraintLayout;
        // webLayout and webRoot are the same object, so searching webLayout here is the same as
        // searching webRoot.
        var tvApp1 = ViewFinder.findChildViewById(R.id.tvApp, webLayout) as AppCompatTextView?;
        if (tvApp1 == null) throw NullPointerException("Missing required view with ID: ".plus(
            webLayout.getResources().getResourceName(R.id.tvApp)));
        // webRoot, like messagesRoot above, fills both the root slot and a second ConstraintLayout
        // slot.
        val panelBinding = PanelBinding(webRoot, ivApp1, goButton, ivSecondOverflow1, vDate1, webRoot, tvApp1)
        var workingLayout = ViewFinder.findChildViewById(R.id.workingLayout, toolbarLayout) as
                ConstraintLayout?;
        if (workingLayout == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.workingLayout)));
        // These help texts, websiteApp and websiteAppHelp are searched across all of
        // toolbarLayout, not inside messagesLayout or webLayout. If one of their ids also appeared
        // in one of those subtrees, ViewFinder's search order within toolbarLayout would decide
        // which copy is returned.
        var tvAppTextHelp = ViewFinder.findChildViewById(R.id.tvAppTextHelp, toolbarLayout) as
                AppCompatTextView?;
        if (tvAppTextHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.tvAppTextHelp)));
        var tvContactTextHelp = ViewFinder.findChildViewById(R.id.tvContactTextHelp,
            toolbarLayout) as AppCompatTextView?;
        if (tvContactTextHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.tvContactTextHelp)));
        // websiteApp is kept as an untyped View and passed to ToolbarBinding as such. A view of
        // any class with this id is accepted, so this lookup can fail only by being absent.
        var websiteApp = ViewFinder.findChildViewById(R.id.websiteApp, toolbarLayout);
        if (websiteApp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.websiteApp)));
        var tvDateTextHelp = ViewFinder.findChildViewById(R.id.tvDateTextHelp, toolbarLayout) as
                AppCompatTextView?;
        if (tvDateTextHelp == null) throw NullPointerException("Missing required view with ID: ".plus(
            toolbarLayout.getResources().getResourceName(R.id.tvDateTextHelp)));
        // websiteSetupHelp is an AppCompatTextView and is the last argument to ToolbarBinding. A
        // new ToolbarBinding parameter has to be matched by a new lookup here and an argument in
        // the same position.
        var websiteSetupHelp = ViewFinder.findChildViewById(R.id.websiteSetupHelp,
            toolbarLayout) as AppCompatTextView?;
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
        // The binding is built only after every lookup and cast has succeeded. A caller therefore
        // gets either a fully populated ActivityHomeBinding or an exception, never a partly filled
        // one. Its arguments are the root ConstraintLayout, adFrame and the nested toolbarBinding.
        return ActivityHomeBinding(constraintLayout1,adFrame, toolbarBinding);

    }

    /**
     * Because INSTANCE is itself a function value, Kotlin callers can write INSTANCE(inflater),
     * which calls invoke. They can also hand INSTANCE to code that expects a (LayoutInflater) ->
     * ActivityHomeBinding without creating new objects.
     */
    companion object {
        /**
         * Exposes INSTANCE as a static field on HomeBindingInflater for Java callers.
         */
        @JvmField
        val INSTANCE = HomeBindingInflater()
    }
}
