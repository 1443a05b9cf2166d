/*
 * Names a gallery filter with an Int icon and a mutable selection flag.
 */
package com.syneza.statussaver.models.gallery

data class FilterModel(
    val name : String = "" ,
    val icon : Int = 0,
    var isSelected : Boolean = false
)
