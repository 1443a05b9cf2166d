package app.bindings

/**
 * The permission dialog's binding. PermissionDialog is typed ButtonBarBinding and its factory returns DialogPermissionBinding, so both names are one class.
 */
typealias DialogPermissionBinding = ButtonBarBinding
