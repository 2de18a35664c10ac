package com.syrovik.samtools.cache

/**
 * A simple lazy cache implementation.
 */
class LazyCache {
    companion object {
        private val cache = mutableMapOf<String, Any>()

        /**
         * Generate a unique key from the provider lambda's class, which is the same on every call
         * from one place even when the lambda captures arguments.
         */
        fun <T : Any> getOrCompute(provider: () -> T): T {
            synchronized(cache) {
                val key = provider.javaClass.name
                // Entries are keyed by the provider's class and never evicted, so the first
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
