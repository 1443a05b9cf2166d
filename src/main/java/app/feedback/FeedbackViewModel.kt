/*
 * A view model with no state or methods of its own.
 */
package app.feedback

import androidx.lifecycle.ViewModel

class FeedbackViewModel : ViewModel()
