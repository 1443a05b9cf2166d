/*
 * Dispatches on moduleType. Type 0 stores an InterAdPair in StatusSaver.interAdPrimary and turns
 * off the app-open ad. Type 1 registers the context in a Koin module as Application. Any other
 * value registers it as a plain single.
 */
package app.gallery

import android.app.Application
import android.content.Context
import android.util.Log
import com.welsavel.adsmanager.advanced.InterAdPair
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.syneza.statussaver.app.StatusSaver
import org.koin.core.module.Module
import org.koin.dsl.binds

internal class StatusModuleLambda(private val context: Context, private val moduleType: Int) : (Any) -> Unit {

    override fun invoke(any: Any) {
        when(moduleType) {
            0 -> {
                // The cast throws ClassCastException if anything other than an InterAdPair is
                // passed, and the Module casts behave the same way.
                val pair = any as InterAdPair

                Log.e("loadInterAdOnDeleteStatus", "onLoaded")

                StatusSaver.interAdPrimary = pair
                setAppOpenAd(context, false)
            }
            1 -> {
                // Registers the context as Application and also binds it as Context
                (any as Module).single<Application> { context as Application } binds arrayOf(Context::class, Application::class)
            }
            else -> {
                (any as Module).single { context }
            }
        }
    }
}
