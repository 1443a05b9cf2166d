package app.gallery

import androidx.lifecycle.N_2

internal class ViewModelFactory(instanceKey: Int) : () -> N_2 {

    companion object {

        /**
         * Keys 0 to 8 are shared. Key 8 has no branch of its own and goes to else.
         */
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
     * Every id, including ones outside 0 to 8, yields a new N_2.
     */
    override fun invoke(): N_2 = when(id) {
        0 -> N_2()
        1 -> N_2()
        2 -> N_2()
        3 -> N_2()
        4 -> N_2()
        5 -> N_2()
        6 -> N_2()
        7 -> N_2()
        else -> N_2()
    }

    init {
        this.id = instanceKey
    }
}
