package com.syrovik.samtools.cache

/**
 * A simple lazy cache implementation.
 */
class LazyCache {
    companion object {
        private val cache = mutableMapOf<String, Any>()

        /**
         * Generate a unique key using the toString method from the provider lambda function.
         */
        fun <T : Any> getOrCompute(provider: () -> T): T {
            synchronized(provider::class.java) {
                val key = provider.toString()
                // Entries are keyed by the provider's toString and never evicted, so the first
                // value computed for a key is returned forever.
                if (!cache.containsKey(key)) {
                    val value = provider()
                    cache[key] = value
                    return value
                }

                @Suppress("UNCHECKED_CAST")
                return cache[key] as T
            }
        }
    }
}
