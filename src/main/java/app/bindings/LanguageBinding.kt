package app.bindings

/**
 * The language screen's binding under the name LanguageActivity and its handlers use. Its inflater, BindingInflater, builds a FragmentLanguagesBinding.
 */
typealias LanguageBinding = com.syneza.statussaver.databinding.FragmentLanguagesBinding
