/*
 * Collects bandwidth reports from every given SAM connection and republishes them to registered
 * observers as BandwidthEntry lists. Construction sends one socket request per connection at once.
 * Each reply is handled on its own, so observers get one notification per reply rather than a
 * merged list. Before entries are built, VersionRepository supplies the device version, and that
 * version decides whether rates pass through bwParser.computeRates.
 */
package com.syrovik.samtools.repository.bandwidth

import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Misc.BandwidthParser
import com.syrovik.samtools.Misc.SamUtils
import com.syrovik.samtools.Objects.BandwidthEntry
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamConnection
import com.syrovik.samtools.WebSocket.Events.parse.GsonResponseParser
import com.syrovik.samtools.WebSocket.messages.EventResult
import com.syrovik.samtools.WebSocket.messages.SocketRequest
import com.syrovik.samtools.WebSocket.messages.responses.BandwidthResponse
import com.syrovik.samtools.repository.version.VersionRepository
import java.util.concurrent.CopyOnWriteArraySet

class BandwidthRepository(
    owners: List<SamConnection>,
    private val versionRepository: VersionRepository,
    private val bwParser: BandwidthParser
) {
    /**
     * Notification iterates a snapshot of this CopyOnWriteArraySet, so observers may be added
     * meanwhile; adding the same observer twice has no effect.
     */
    private val observers: MutableSet<SamListener<List<BandwidthEntry>>> = CopyOnWriteArraySet<SamListener<List<BandwidthEntry>>>()

    /**
     * The version is looked up asynchronously for every report. If it is null or empty, observers
     * get an empty list with the lookup's error.
     */
    private fun buildEntries(entries: List<BandwidthResponse.BandwidthEntry>) {
        versionRepository.getVersion(object : SamListener<String> {
            override fun onResult(version: String?, e: SamError) {
                if (version.isNullOrEmpty())
                    notifyObservers(
                        emptyList(), e
                    )
                else {
                    val bw = ArrayList<BandwidthEntry>()
                    for (item in entries)  {
                        val entry = BandwidthEntry()
                        entry.mac = item.mac
                        entry.download = bwParser.parseRate(item.download)
                        entry.upload = bwParser.parseRate(item.upload)
                        // Entries whose version fails isVersionAtLeast10 are replaced by whatever
                        // computeRates returns; the rest keep their parsed rates.
                        if (!SamUtils.isVersionAtLeast10(version))
                            bw.add(bwParser.computeRates(entry))
                        else
                            bw.add(entry)
                    }
                    notifyObservers(bw, SamError.none())
                }
            }
        })
    }

    init {
        for (owner in owners) {
            // request type 9 returns the bandwidth report
            SocketRequest(
                owner,
                9,
                GsonResponseParser(TypeToken.get(BandwidthResponse::class.java)),
                object : SamListener<EventResult<BandwidthResponse>> {
                    override fun onResult(result: EventResult<BandwidthResponse>, e: SamError) {
                        val data = result.data
                        // A reply without data becomes an empty list carrying the request's error,
                        // so observers still learn of the failure.
                        if (data == null)
                            notifyObservers(emptyList(), e)
                        else {
                            buildEntries(data.entries)
                        }
                    }

                }).send()
        }
    }

    /**
     * Only replies that arrive after registration reach this observer, because init has already
     * sent the requests.
     */
    fun addObserver(observer: SamListener<List<BandwidthEntry>>) {
        observers.add(observer)
    }

    private fun notifyObservers(list: List<BandwidthEntry>, error: SamError) {
        for (observer: SamListener<List<BandwidthEntry>> in observers) {
            observer.onResult(list, error)
        }
    }
}
