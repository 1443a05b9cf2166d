package app.bindings

/**
 * The rating dialog's binding under the name RateUsDialog uses; its factory builds a RateUsDailogBinding.
 */
typealias RateUsDialogBinding = RateUsDailogBinding
