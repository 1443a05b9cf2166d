package app.common

/** A list owner told to leave selection mode and reload. */
interface ActionListener {
    fun onReset()
}
