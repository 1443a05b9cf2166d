/*
 * A function object whose behaviour is fixed by kind when it is built. Kinds 0 to 5 each expect a
 * click index. Each one casts the fragment to one of six status list fragments, gathers that
 * fragment's selected media, passes them to its shareMediaToApp, and then clears the selection
 * through a different helper. Any other kind expects a Koin instance and returns a new scope for
 * the fragment.
 */
package app.home.actions

import androidx.fragment.app.Fragment
import app.support.AppUtils
import app.config.AppConfig
import app.fragments.FragmentActions
import common.AppHelpers as SelectionHelper
import app.utils.AppHelpers
import app.utils2.ViewUtils
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import org.koin.core.Koin
import org.koin.core.component.getScopeId
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier
import java.util.ArrayList

/**
 * kind must match the fragment's concrete type; for example, kind 2 with an ImagesFragment throws
 * ClassCastException at the cast.
 */
class FragmentActionLambda(private val fragment: Fragment, private val kind: Int) :
    (Any?) -> Any {
    override fun invoke(receiver: Any?): Any {
        // The branch's last expression is the result: the clear helper's return value for kinds 0
        // to 5, and the created scope otherwise.
        return when (kind) {
            0 -> {
                val clickIndex = (receiver as Number).toInt()
                val f = fragment as AllWhatsAppMediaFragment
                val selected = ArrayList<Media>()
                // The selection keeps the order of items; if nothing is selected, an empty list is
                // still passed on.
                for (it in f.items) if (it.isSelected) selected.add(it)
                f.shareMediaToApp(clickIndex, selected)
                ViewUtils.clearSelection(f)
            }
            1 -> {
                val clickIndex = (receiver as Number).toInt()
                val f = fragment as ImagesFragment
                val selected = ArrayList<Media>()
                for (it in f.items) if (it.isSelected) selected.add(it)
                f.shareMediaToApp(clickIndex, selected)
                AppHelpers.clearSelectionMode(f)
            }
            2 -> {
                val clickIndex = (receiver as Number).toInt()
                val f = fragment as VideosFragment
                val selected = ArrayList<Media>()
                for (it in f.items) if (it.isSelected) selected.add(it)
                f.shareMediaToApp(clickIndex, selected)
                FragmentActions.exitSelectionMode(f)
            }
            3 -> {
                val clickIndex = (receiver as Number).toInt()
                val f = fragment as AllWBMediaFragment
                val selected = ArrayList<Media>()
                for (it in f.items) if (it.isSelected) selected.add(it)
                f.shareMediaToApp(clickIndex, selected)
                AppConfig.clearSelection(f)
            }
            4 -> {
                val clickIndex = (receiver as Number).toInt()
                val f = fragment as WBImagesFragment
                val selected = ArrayList<Media>()
                for (it in f.items) if (it.isSelected) selected.add(it)
                f.shareMediaToApp(clickIndex, selected)
                SelectionHelper.clearSelection(f)
            }
            5 -> {
                val clickIndex = (receiver as Number).toInt()
                val f = fragment as WbVideoFragment
                val selected = ArrayList<Media>()
                for (it in f.items) if (it.isSelected) selected.add(it)
                f.shareMediaToApp(clickIndex, selected)
                AppUtils.clearMediaSelection(f)
            }
            else -> {
                // This branch handles every kind outside 0 to 5, and the receiver must then be a
                // Koin instance or the cast throws.
                val koin = receiver as Koin
                // Creates the fragment scope and links it to the parent activity's scope, if any
                val scope = koin.createScope(fragment.getScopeId(), TypeQualifier(fragment::class))
                val activity = fragment.activity
                val activityScope = if (activity != null) {
                    // The activity scope is looked up through GlobalContext rather than the passed
                    // koin.
                    GlobalContext.get().getScopeOrNull(activity.getScopeId())
                } else {
                    null
                }
                // Linking lets the fragment scope resolve definitions declared in the activity
                // scope. A detached fragment gets an unlinked scope.
                if (activityScope != null) scope.linkTo(activityScope)
                scope
            }
        }
    }
}
