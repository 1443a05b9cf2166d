/*
 * Turns named navigation arguments into URL text on a shared UrlBuilder: each invoke call looks up
 * the argument's values and appends them either as one path segment or as query parameters. Every
 * call appends to the builder's path or query, so the order of calls sets the order in the URL.
 */
package app.navigation

import app.navgraph.ActionBinding
import app.navgraph.NavType
import app.serialization.SerializerRef
import app.utils2.UrlBuilder

class UrlArgumentBuilder(
    val arguments: MutableMap<String, MutableList<String>>,
    val builder: UrlBuilder
) : Function3<Int, String, NavType<Any?>, Unit> {
    override fun invoke(index: Int, argName: String, argType: NavType<Any?>) {
        // The !! throws a NullPointerException when argName has no entry in arguments.
        val argValues = arguments[argName]!!
        with(builder) {
            if (isArgInPath(
                    argument = argType,
                    serializer = serializer as SerializerRef,
                    index = index
                )
            ) pathArgument(argName, argValues) else queryArguments(
                name = argName,
                values = argValues
            )
        }
    }

    private fun <T> UrlBuilder.pathArgument(name: String, values: MutableList<T>) {
        // A path slot takes exactly one value, so an empty or multi-value list fails here with
        // IllegalArgumentException.
        require(values.size == 1) {
            "Expected one value for argument $name, " +
                    "found ${values.size}values instead."
        }
        path = (path as String) + "/" + values.first().toString()
    }

    // The first query argument starts with '?', all following ones with '&'.
    private fun <T> UrlBuilder.queryArguments(name: String, values: MutableList<T>) =
        values.forEach {
            val separator = if ((query as String).length == 0) "?" else "&"
            // For example, values ["a", "b"] for name "t" on an empty query give "?t=a&t=b".
            query = (query as String) + separator + name + "=" + it.toString()
        }

    private fun isArgInPath(
        argument: NavType<Any?>,
        serializer: SerializerRef,
        index: Int
    ) = when {
        argument is ActionBinding -> false
        // Elements that the descriptor marks optional go to the query, as do ActionBinding types.
        serializer.descriptor.isElementOptional(index) -> false
        else -> true
    }

}
