package app.bindings

/**
 * The how-to-use dialog's binding. HowToUseDialog is typed ScrollListBinding and its factory returns HowToUseFragmentBinding, so both names are one class.
 */
typealias HowToUseFragmentBinding = ScrollListBinding
