/*
 * Keeps a single SamApiProvider per process, exposing ServiceContainer's asset store as
 * apiFactory.
 */
package com.syrovik.samtools.network.client

import android.content.Context
import com.syrovik.samtools.cache.ServiceContainer

class SamApiProvider(val context: Context) {

	val apiFactory = ServiceContainer.getAssetStore()

	interface ResultCallback<T> {
		fun onResult(result: T?)
		fun onError(error: String?)
	}

	companion object {
		private var instance: SamApiProvider? = null

		@JvmStatic
        fun getInstance(context: Context): SamApiProvider {
			if (instance == null) {
				instance = SamApiProvider(context)
			}
			return instance!!
		}
	}
}
