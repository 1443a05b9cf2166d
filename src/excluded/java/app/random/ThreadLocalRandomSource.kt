/*
 * Backs RandomSourceBase with the calling thread's ThreadLocalRandom, fetched on every call so
 * each thread uses its own generator; upper bounds are exclusive.
 */
package app.random

import random.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource: RandomSourceBase() {
  override fun getImpl(): Random {
    return ThreadLocalRandom.current()
  }
  override fun nextInt(from: Int, until: Int): Int {
    return ThreadLocalRandom.current().nextInt(from, until)
  }

  override fun nextLong(from: Long, until: Long): Long {
    return ThreadLocalRandom.current().nextLong(from, until)
  }
}
