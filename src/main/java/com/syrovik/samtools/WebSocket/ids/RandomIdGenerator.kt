package com.syrovik.samtools.WebSocket.ids

class RandomIdGenerator : IdGenerator {
    /**
     * Returns a random id between 1 and 99999999
     */
    override fun nextId(): Int {
        // Ids are drawn at random, not in sequence, so two calls can return the same id.
        return IdGenerator.nextRandomId()
    }
}
