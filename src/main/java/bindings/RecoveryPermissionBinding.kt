package bindings

/**
 * The recovery permission sheet's binding: a message with a positive and a negative button, the button_bar layout.
 */
typealias RecoveryPermissionBinding = app.bindings.ButtonBarBinding
