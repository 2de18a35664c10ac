/*
 * Parses a response string into Envelope<T> with Gson, building the parameterized Envelope type at
 * runtime from the supplied TypeToken because Kotlin generics are erased. The default Gson has no
 * custom adapters.
 */
package com.syrovik.samtools.WebSocket.Events.parse

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.WebSocket.messages.Envelope

public class GsonResponseParser<T> @JvmOverloads constructor(
    public val type: TypeToken<T>,
    public val gson: Gson = GsonBuilder().create()
) : ResponseParser<Envelope<T>> {
    override fun parse(response: String): Envelope<T> {
        return gson.fromJson(response, TypeToken.getParameterized(Envelope::class.java, type.type).type)
    }
}
