package app.status

import android.view.View

/** Makes the view visible; the form the subscription terms sheet calls with the view as argument. */
fun showView(view: View) {
    view.visibility = View.VISIBLE
}
