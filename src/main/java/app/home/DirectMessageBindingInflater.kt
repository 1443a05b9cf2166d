package app.home

import android.view.LayoutInflater
import com.syneza.statussaver.databinding.ActivityDirectMessageBinding

/**
 * Inflates the binding of the direct message screen.
 */
object DirectMessageBindingInflater : (LayoutInflater) -> ActivityDirectMessageBinding {
    /**
     * As a single object of this function type, it can be passed wherever an inflater-to-binding
     * function is expected.
     */
    override fun invoke(inflater: LayoutInflater): ActivityDirectMessageBinding {
        return ActivityDirectMessageBinding.inflate(inflater)
    }
}
