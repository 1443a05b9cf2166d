/*
 * Holds an instance registry and starts its eager instances, either directly or, at debug level,
 * through a timed IndexedTask.
 */
package app.startup2

import logging.LogLevel
import tasks.IndexedTask

internal class ModuleStarter {
    val registry = InstanceRegistry()
    val eagerEnabled = true

    fun createEagerInstances() {
        val logger = registry.logger
        logger.info("create eager instances ...")
        if (logger.isLoggable(LogLevel.DEBUG)) {
            val code = IndexedTask(registry, 9)
            val start = System.nanoTime()
            code.invoke()
            // The elapsed nanoseconds are divided by 1E06 to log milliseconds.
            logger.log("eager instances created in ${(System.nanoTime() - start) / 1E06} ms")
        } else {
            registry.eagerStarter.start()
        }
    }
}
