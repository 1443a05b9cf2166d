/*
 * Handles clicks on home screen controls, choosing the action by kind: opening settings, changing
 * toolbar visibility, back navigation, refreshing recovery lists, showing HomeModeStore, and
 * recovering or sharing the selected recovered media. Most branches start from the activity's
 * current fragment, take a page of HomeFragment's pager adapter (index 3, or 2 for kind 9), then
 * pick a child fragment by position and act only when it has the expected type. Recovery runs on
 * an IO coroutine and reports its result through a callback. Sharing turns the selected items into
 * content URIs for a single multi-item send intent.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.status.CallbackForwarder
import app.status.recoverMediaCoroutine
import app.statussaver.recovery.RecoveryMediaLambda
import app.utils.AppHelpers
import app.analytics.logEvent
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MediaRecovery
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.setting.SettingActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

// kind selects which home screen button this listener serves
class HomeClickListener(private val activity: HomeActivity, private val kind: Int) :
    View.OnClickListener {
    /**
     * A kind outside 0 to 10 falls to the else branch, so unknown values still open HomeModeStore
     * rather than doing nothing.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The event is logged before the settings screen starts; the layout direction read
                // next is not used by this branch.
                logEvent("fo_drawer", "fo_drawer")
                val direction = activity.getResources().getConfiguration().layoutDirection
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            }
            1 -> {
                // Kind 1 only reapplies toolbar visibility and leaves HomeActivity.isToolbarOpen
                // unchanged.
                AppHelpers.updateToolbarVisibility(activity)
            }
            2 -> {
                // The flag is cleared before the visibility update, so the update runs with the
                // toolbar marked closed.
                HomeActivity.isToolbarOpen = false
                AppHelpers.updateToolbarVisibility(activity)
            }
            3 -> {
                // Going through the dispatcher lets any registered back callbacks handle the
                // press, instead of finishing the activity directly.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            4 -> {
                val fragment = activity.getCurrentFragment()
                if (fragment is HomeFragment) {
                    val homeFragment = fragment
                    val fragment3 = homeFragment.viewPagerAdapter.getItem(3)
                    // get(1) needs at least two attached child fragments on that page; with fewer
                    // it throws IndexOutOfBoundsException, because only the type is checked
                    // afterwards.
                    val fragment2 = fragment3.childFragmentManager.fragments.get(1)
                    if (fragment2 is RecoveryMediaFragment) {
                        val mediaFragment = fragment2
                        mediaFragment.refreshList(false)
                    }
                }
            }
            5 -> {
                val fragment = activity.getCurrentFragment()
                if (fragment is HomeFragment) {
                    val homeFragment = fragment
                    val fragment3 = homeFragment.viewPagerAdapter.getItem(3)
                    val fragments: List<Fragment?>? = fragment3.childFragmentManager.fragments
                    if (fragments != null) {
                        val fragment2 = fragments.get(1)
                        if (fragment2 is RecoveryMediaFragment) {
                            val mediaFragment = fragment2
                            // The argument is true only while no ad is shown.
                            mediaFragment.refreshList(!activity.isAdShown)
                        }
                    }
                }
            }
            6 -> {
                // Kind 6 passes true and a kind-7 HomeActionRunner, while the else branch passes
                // false and a kind-8 runner.
                HomeModeStore.show(activity, true, HomeActionRunner(activity, 7))
            }
            7 -> {
                val fragment = activity.getCurrentFragment()
                if (fragment is HomeFragment) {
                    val homeFragment = fragment
                    val fragment3 = homeFragment.viewPagerAdapter.getItem(3)
                    val fragments: List<Fragment?>? = fragment3.childFragmentManager.fragments
                    if (fragments != null) {
                        val fragment2 = fragments.get(1)
                        if (fragment2 is RecoveryMediaFragment) {
                            val mediaFragment = fragment2
                            // The view model's selection is cleared before the work starts, but
                            // the fragment's own isSelected flags still decide what is recovered.
                            activity.getMainViewModel().selectedRecoveredMedia.setValue(emptyList())
                            mediaFragment.toggleProgressDialog(true)
                            // filter builds a new list, so selection changes made after this point
                            // do not affect the running recovery.
                            val selected: List<MediaRecovery> = mediaFragment.items.filter { it.isSelected }
                            val callback: (Boolean) -> Unit = RecoveryMediaLambda(mediaFragment, 1)
                            try {
                                val scope = CoroutineScope(Dispatchers.IO)
                                // The coroutine runs on Dispatchers.IO, and its completion is
                                // handed to the callback through CallbackForwarder.
                                scope.launch { mediaFragment.recoverMediaCoroutine(selected) }
                                    .invokeOnCompletion(CallbackForwarder(callback))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If launching throws, the callback still runs, with false, so the
                                // progress dialog shown above gets the same failure path.
                                callback.invoke(false)
                            }
                        }
                    }
                }
            }
            8 -> {
                val fragment = activity.getCurrentFragment()
                if (fragment is HomeFragment) {
                    val homeFragment = fragment
                    val fragment3 = homeFragment.viewPagerAdapter.getItem(3)
                    val fragments: List<Fragment?>? = fragment3.childFragmentManager.fragments
                    if (fragments != null) {
                        val fragment2 = fragments.get(1)
                        if (fragment2 is RecoveryMediaFragment) {
                            val mediaFragment = fragment2
                            activity.getMainViewModel().selectedRecoveredMedia.setValue(emptyList())
                            val selected: List<MediaRecovery> = mediaFragment.items.filter { it.isSelected }
                            try {
                                // one selected video makes the whole share a video share
                                val type: String
                                type = (if (selected.any { it.isVideo() == true })
                                    "video/*"
                                else
                                    "image/*")
                                val mediaUris = java.util.ArrayList<Uri>()
                                for (recovery in selected) {
                                    val context: Context? = mediaFragment.context
                                    // An item is skipped if the fragment has no context or no
                                    // provider URI is returned, so the share can carry fewer URIs
                                    // than there are selected items.
                                    val uri: Uri? = context?.let { context2 ->
                                        AppHelpers.getFileProviderUri(
                                            context2,
                                            File(recovery.recoverImage)
                                        )
                                    }
                                    if (uri != null) {
                                        mediaUris.add(uri)
                                    }
                                }
                                val shareIntent = Intent("android.intent.action.SEND_MULTIPLE")
                                shareIntent.setType(type)
                                shareIntent.putParcelableArrayListExtra(
                                    "android.intent.extra.STREAM",
                                    mediaUris
                                )
                                // The value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets
                                // the receiving app read the content URIs.
                                shareIntent.addFlags(1)
                                mediaFragment.startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        "Share Media"
                                    )
                                )
                            } catch (e2: Exception) {
                                // Any exception while building or starting the share ends here and
                                // shows a short toast, since 0 is Toast.LENGTH_SHORT.
                                Log.e("exception", e2.message.toString())
                                val string =
                                    mediaFragment.getString(R.string.no_app_installed)
                                Toast.makeText(mediaFragment.context, string, 0).show()
                            }
                            // The list is refreshed after both the success path and the failure
                            // path.
                            mediaFragment.refreshList(false)
                        }
                    }
                }
            }
            9 -> {
                val fragment = activity.getCurrentFragment()
                if (fragment is HomeFragment) {
                    val homeFragment = fragment
                    // Kind 9 reads page 2 and child 0, while kind 10 reads page 3 and child 0;
                    // both expect a MessagesFragment.
                    val fragment3 = homeFragment.viewPagerAdapter.getItem(2)
                    val fragments: List<Fragment?>? = fragment3.childFragmentManager.fragments
                    if (fragments != null) {
                        val fragment2 = fragments.get(0)
                        if (fragment2 is MessagesFragment) {
                            val messagesFragment = fragment2
                            messagesFragment.loadMessages(false)
                        }
                    }
                }
            }
            10 -> {
                val fragment = activity.getCurrentFragment()
                if (fragment is HomeFragment) {
                    val homeFragment = fragment
                    val fragment3 = homeFragment.viewPagerAdapter.getItem(3)
                    val fragments: List<Fragment?>? = fragment3.childFragmentManager.fragments
                    if (fragments != null) {
                        val fragment2 = fragments.get(0)
                        if (fragment2 is MessagesFragment) {
                            val messagesFragment = fragment2
                            // Messages are loaded with true only while no ad is loading.
                            messagesFragment.loadMessages(!activity.isAdLoading)
                        }
                    }
                }
            }
            else -> {
                HomeModeStore.show(activity, false, HomeActionRunner(activity, 8))
            }
        }

    }
}
