/*
 * Provides three shared factories that each build a new AppPreferences when invoked; the flag
 * selects a branch, but all three branches build the object the same way.
 */
package app.emojis

import prefs.AppPreferences

/**
 * The private constructor limits instances to the three held in the companion object.
 */
class ViewModelFactory private constructor(private val flag: Int): () -> AppPreferences{
    companion object{

        val primaryFactory = ViewModelFactory(0)
        val secondaryFactory = ViewModelFactory(1)
        val tertiaryFactory = ViewModelFactory(2)
    }

    override fun invoke(): AppPreferences {


        return when(flag){

            0 -> AppPreferences()

            1 -> AppPreferences()

            else ->AppPreferences()
        }
    }

}
