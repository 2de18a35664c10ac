/*
 * Defines id sources; nextRandomId adds 1 to nextInt(99999999), giving 1 through 99999999.
 */
package com.syrovik.samtools.WebSocket.ids

import java.util.Random

interface IdGenerator {
    fun nextId(): Int

    companion object {
        fun nextRandomId(): Int {
            return Random().nextInt(99999999 - 1 + 1) + 1
        }
    }
}
