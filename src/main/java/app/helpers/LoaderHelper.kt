package app.helpers

import com.syneza.statussaver.ui.base.BaseFragment

/** Shows the fragment's loading dialog; toggleLoadingDialog(false) hides it again. */
fun BaseFragment<*>.showLoader() = toggleLoadingDialog(true)
