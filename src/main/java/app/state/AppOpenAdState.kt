package app.state

/** Whether an app-open ad is on screen, for the whole process. */
object AppOpenAdState {
    @JvmField
    var isShowing = false
}
