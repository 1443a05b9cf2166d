/*
 * Describes a language choice: name, code, optional flag Drawable and a mutable selection flag.
 */
package com.syneza.statussaver.models.gallery

import android.graphics.drawable.Drawable

data class LanguageModel(
    var countryName : String = "",
    var code : String = "" ,
    val flag : Drawable? = null, var isSelected : Boolean = false
)
