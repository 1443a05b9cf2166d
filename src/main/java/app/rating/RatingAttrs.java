/*
 * Holds one public static array of thirteen int constants, read without an instance because the
 * class is abstract.
 */
package app.rating;

public abstract class RatingAttrs {

    public static final int[] ratingAttrs = {
            2130969838, 2130969839, 2130969840, 2130969841, 2130969842,
            2130969843, 2130969844, 2130969845, 2130969846, 2130969847,
            2130969848, 2130969849, 2130969850};

}
