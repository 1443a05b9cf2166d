package app.base

import prefs.AppPreferences
import androidx.viewbinding.ViewBinding
import android.app.AlertDialog
import android.app.AlertDialog.Builder
import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import com.welsavel.adsmanager.advanced.InterAdPair
import com.syneza.statussaver.app.StatusSaver
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

abstract class BaseBindingActivity<VB : ViewBinding>(@JvmField val bindingInflater: (LayoutInflater) -> VB) : AppCompatActivity() {

    @JvmField
    var binding: VB? = null

    @JvmField
    var loadingDialog: AlertDialog? = null

    /**
     * Retrieves the language code from SharedPreferences. If the language code is not found, it defaults to the system language.
     * Stores the language code back, creates a Locale object with it and sets it as the default locale.
     * Updates the configuration of the context with the locale and layout direction.
     */
    final override fun attachBaseContext(newBase: Context) {
        val valueCodeLAN = Locale.getDefault().language
        val prefs: SharedPreferences = AppPreferences.getDefault(newBase)
        // A stored choice wins over the system language. On first launch it falls back to the
        // system language, which is then saved, so later system changes are ignored.
        val languageCode: String = prefs.getString("Locale.Helper.Selected.Language", valueCodeLAN.toString()).toString()
        val edit: Editor = AppPreferences.getDefault(newBase).edit()
        edit.putString("Locale.Helper.Selected.Language", languageCode)
        edit.apply()
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = newBase.resources.configuration
        configuration.setLocale(locale)
        // Sets the layout direction from the locale, so right-to-left languages mirror the layout.
        configuration.setLayoutDirection(locale)
        val contextRes = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(contextRes)
    }

    /**
     * Called from onCreate after the content view and the loading dialog are set up.
     */
    abstract fun initViews()

    // Inflates the binding, forces portrait orientation, sets the content view and creates the non-cancelable loading dialog.
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        requestWindowFeature(1)
        binding = bindingInflater.invoke(this.getLayoutInflater())
        this.setRequestedOrientation(1)
        // Holds this activity in a static field until onDestroy clears it.
        StatusSaver.appDelegate = this
        val binding = binding
        this.setContentView(
            binding?.getRoot()
                ?: throw IllegalArgumentException("Required value was null.".toString())
        )
        val builder: Builder = Builder(this)
        builder.setCancelable(false)
        builder.setView(2131558439)
        loadingDialog = builder.create()
        var window: Window? = loadingDialog?.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        // Runs after loadingDialog exists, so subclasses may call setLoadingVisible here.
        initViews()
        val builder1: Builder = Builder(this)
        builder1.setCancelable(false)
        builder1.setView(2131558535)
        builder1.create()
        if (savedInstanceState != null) {
            Log.e("TAG", "onCreate: savedInstance is not null")
            // Only runs when the activity is recreated with saved state.
            onStateRestored()
        } else {
            Log.e("TAG", "onCreate: savedInstance is null")
        }
    }

    open fun onStateRestored() {}

    /**
     * Shows the loading dialog, then dismisses it again when [show] is false.
     */

    public fun setLoadingVisible(show: Boolean) {
        // Does nothing before onCreate has built the dialog. Exceptions from show or dismiss are
        // printed, not rethrown.
        loadingDialog?.let { dialog ->
            try {
                dialog.show()

                if (!show) {
                    loadingDialog?.dismiss()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding and the static reference keeps the destroyed activity and its views
        // from being retained.
        binding = null
        loadingDialog?.dismiss()
        val interAdPair: InterAdPair? = StatusSaver.interAdPrimary
        if (StatusSaver.appDelegate === this) {
            StatusSaver.appDelegate = null
        }
    }
}
