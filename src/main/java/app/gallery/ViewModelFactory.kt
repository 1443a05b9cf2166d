/*
 * Supplies empty MutableLiveData<Any?> holders through a no-argument function type. Nine shared
 * instances keyed 0 to 8 are exposed, and key 8 falls into the else branch. The key only picks a
 * when branch, and all branches build the same thing, so the choice of instance never changes the
 * result.
 */
package app.gallery

import androidx.lifecycle.MutableLiveData

internal class ViewModelFactory(instanceKey: Int) : () -> MutableLiveData<Any?> {

    companion object {

        @JvmField
        val INSTANCE0 = ViewModelFactory(0);

        @JvmField
        val INSTANCE1 = ViewModelFactory(1);

        @JvmField
        val INSTANCE2 = ViewModelFactory(2);

        @JvmField
        val INSTANCE3 = ViewModelFactory(3);

        @JvmField
        val INSTANCE4 = ViewModelFactory(4);

        @JvmField
        val INSTANCE5 = ViewModelFactory(5);

        @JvmField
        val INSTANCE6 = ViewModelFactory(6);

        @JvmField
        val INSTANCE7 = ViewModelFactory(7);

        @JvmField
        val INSTANCE8 = ViewModelFactory(8);

    }

    private val id: Int

    /**
     * Every id, including ones outside 0 to 8, yields a new MutableLiveData.
     */
    override fun invoke(): MutableLiveData<Any?> = when(id) {
        0 -> MutableLiveData<Any?>()
        1 -> MutableLiveData<Any?>()
        2 -> MutableLiveData<Any?>()
        3 -> MutableLiveData<Any?>()
        4 -> MutableLiveData<Any?>()
        5 -> MutableLiveData<Any?>()
        6 -> MutableLiveData<Any?>()
        7 -> MutableLiveData<Any?>()
        else -> MutableLiveData<Any?>()
    }

    init {
        // id is assigned once here and read only by invoke.
        this.id = instanceKey
    }
}
