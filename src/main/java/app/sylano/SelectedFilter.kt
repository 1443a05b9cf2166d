/*
 * Predicate that is true for messages marked selected; ExtrasReader uses it with removeIf.
 */
package app.sylano

import com.syneza.statussaver.models.gallery.MessageRecovery

/** Predicate matching selected messages. */
object SelectedFilter : (MessageRecovery) -> Boolean {
    override fun invoke(recovery: MessageRecovery): Boolean {
        return recovery.isSelected
    }
}
