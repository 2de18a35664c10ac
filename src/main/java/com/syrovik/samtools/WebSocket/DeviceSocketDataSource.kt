/*
 * Keeps a live view of the devices on the agent's network and reports changes to registered
 * SamEventListener objects. start registers handlers for four socket events and a bandwidth
 * observer. Each handler turns MACs into full Device records through queryDevices and then edits
 * two shared maps. currentDevices holds every known device by MAC. filteredDevices holds those
 * that passed isEligible and were announced as connected, so connect, change and disconnect
 * callbacks follow entry into and exit from filteredDevices. queryAllDevices rebuilds both maps
 * from scratch. Bandwidth events add unseen MACs and drop ones no longer reported.
 */
package com.syrovik.samtools.WebSocket

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Misc.SamUtils
import com.syrovik.samtools.Objects.BandwidthEntry
import com.syrovik.samtools.Objects.Device
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.Events.parse.DeviceResponseParser
import com.syrovik.samtools.WebSocket.Events.parse.GsonResponseParser
import com.syrovik.samtools.WebSocket.messages.EventResult
import com.syrovik.samtools.WebSocket.messages.SocketRequest
import com.syrovik.samtools.WebSocket.messages.responses.MacQuery
import com.syrovik.samtools.WebSocket.messages.responses.MacRequest
import com.syrovik.samtools.WebSocket.messages.responses.MacTarget
import com.syrovik.samtools.WebSocket.model.PendingRequest
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.repository.bandwidth.BandwidthRepository
import com.syrovik.samtools.repository.credentials.CredentialsRepository
import com.syrovik.samtools.repository.version.VersionRepository
import timber.log.Timber
import java.util.Hashtable

/**
 * versionRepository sets the batch size for device queries. bandwidthRepository supplies bandwidth
 * events. credentialsRepository gates queryAllDevices and getOnlineMacs, and idGenerator gives
 * each RPC request a fresh id.
 */
class DeviceSocketDataSource(private val versionRepository: VersionRepository,
                             private val bandwidthRepository: BandwidthRepository,
                             private val credentialsRepository: CredentialsRepository,
                             private val idGenerator: IdGenerator) {

    private val logTag: String = "DevicesWebSocketDataSou"
    /**
     * Notified in registration order through forEach on this ArrayList, whose iterator is
     * fail-fast, so a listener must not add or remove listeners from inside a callback.
     */
    private val listeners: ArrayList<SamWebSocket.SamEventListener> = ArrayList()
    /**
     * Every device resolved through queryDevices, keyed by MAC, including ineligible ones, so a
     * later update event can still find them.
     */
    private val currentDevices: Hashtable<String, Device> = Hashtable()
    /**
     * Subset of currentDevices that listeners were told is connected; disconnect callbacks are
     * sent only for MACs found here.
     */
    private val filteredDevices: Hashtable<String, Device> = Hashtable()

    fun removeListener(listener: SamWebSocket.SamEventListener) {
        listeners.remove(listener)
    }

    fun addListener(listener: SamWebSocket.SamEventListener) {
        listeners.add(listener)
    }

    /**
     * Registers all five handlers against the same owner connection, and they all read and write
     * the same two maps.
     */
    fun start(owner: SamConnection) {
        subscribeDeviceConnected(owner)
        subscribeNewDeviceConnected(owner)
        subscribeDeviceDisconnected(owner)
        subscribeDeviceUpdate(owner)
        subscribeBandwidthData(owner)
    }

    /**
     * The disconnect event carries only a MAC. Listeners hear of it only when the MAC is in
     * filteredDevices, because only those were announced. The MAC is then dropped from both maps,
     * and an unknown MAC changes nothing.
     */
    fun subscribeDeviceDisconnected(owner: SamConnection) {
        val typeToken = TypeToken.get(MacQuery::class.java)
        val parser = GsonResponseParser(typeToken)
        val listener = object :
                SamListener<EventResult<MacQuery>> {
            override fun onResult(responseResult: EventResult<MacQuery>, err: SamError) {
                val macQuery = responseResult.data ?: return
                val macString = macQuery.mac
                if (filteredDevices.containsKey(macString)) {
                    // Callbacks run before the removals below, so during them both maps still hold
                    // the device.
                    listeners.forEach { it.onDeviceDisconnected(macString, err) }
                }
                if (filteredDevices.containsKey(macString)) {
                    Timber.tag(logTag).i("onDeviceDisconnectedEvent: filtered" + filteredDevices[macString])
                }
                if (currentDevices.containsKey(macString)) {
                    Timber.tag(logTag).i("onDeviceDisconnectedEvent: current" + currentDevices[macString])
                }
                currentDevices.remove(macString)
                filteredDevices.remove(macString)
            }
        }

        // event id 2: device disconnected
        SocketRequest(owner, 2, parser, listener).send()
    }

    /**
     * The event carries only a MAC, so the handler sends a one-MAC query and does all its work in
     * that reply.
     */
    private fun subscribeDeviceConnected(owner: SamConnection) {
        val typeToken = TypeToken.get(MacRequest::class.java)
        val parser = GsonResponseParser(typeToken)
        val listener = object :
                SamListener<EventResult<MacRequest>> {
            override fun onResult(macRequestResult: EventResult<MacRequest>, err: SamError) {
                val macRequest = macRequestResult.data ?: return
                val mac = macRequest.mac

                val macs = ArrayList<String>()
                macs.add(mac)
                queryDevices(owner, macs, object :
                        SamListener<List<Device>> {

                    override fun onResult(listResponse: List<Device>?, err: SamError) {
                        // A null or empty reply, which includes a failed query, is dropped with no
                        // state change, and only the first element of the list is used.
                        if (listResponse != null && !listResponse.isEmpty()) {
                            Timber.tag(logTag).i("onDeviceConnectedEvent: onQueryDevices: $listResponse")
                            val device = listResponse[0]
                            // Stored even when ineligible, so a later update event that makes it
                            // eligible can announce it then.
                            currentDevices[device.mac] = device
                            if (isEligible(device)) {
                                filteredDevices[device.mac] = device
                                listeners.forEach { it.onDeviceConnected(device, err) }
                            }
                        }
                    }
                })
            }
        }

        // event id 1: device connected
        SocketRequest(owner, 1, parser, listener).send()

    }

    /**
     * Same flow as the connected event, except that the resolved device is marked isNew before it
     * is stored.
     */
    private fun subscribeNewDeviceConnected(owner: SamConnection) {
        val typeToken = TypeToken.get(MacTarget::class.java)
        val parser = GsonResponseParser(typeToken)
        val listener = object :
                SamListener<EventResult<MacTarget>> {
            override fun onResult(macTargetResult: EventResult<MacTarget>, err: SamError) {
                val macTarget = macTargetResult.data ?: return
                val mac = macTarget.mac

                val macs = ArrayList<String>()
                macs.add(mac)
                queryDevices(owner, macs, object :
                        SamListener<List<Device>> {

                    override fun onResult(listResponse: List<Device>?, err: SamError) {
                        if (listResponse != null && !listResponse.isEmpty()) {
                            Timber.tag(logTag).i("onNewDeviceConnectedEvent: onQueryDevices: $listResponse")
                            val device = listResponse[0]
                            device.isNew = true
                            currentDevices[device.mac] = device
                            if (isEligible(device)) {
                                filteredDevices[device.mac] = device
                                listeners.forEach { it.onDeviceConnected(device, err) }
                            }
                        }
                    }

                })
            }
        }

        // event id 0: new device connected
        SocketRequest(owner, 0, parser, listener).send()
    }

    /**
     * Updates for MACs not in currentDevices are ignored, so an update never introduces a device.
     * Eligibility below is judged on the incoming agentDevice, not on the merged record.
     */
    fun subscribeDeviceUpdate(owner: SamConnection) {
        val parser = DeviceResponseParser()
        val listener = object :
                SamListener<EventResult<Device>> {
            override fun onResult(deviceResult: EventResult<Device>, err: SamError) {
                val agentDevice = deviceResult.data ?: return
                Timber.tag(logTag).i("onDeviceUpdateEvent: $agentDevice")
                if (!currentDevices.containsKey(agentDevice.mac))
                    return
                // Merges the update into the stored object, which in the connect paths is the same
                // object held in filteredDevices.
                currentDevices[agentDevice.mac]?.loadDataFromAgentDevice(agentDevice)
                if (filteredDevices.containsKey(agentDevice.mac)) {
                    // For example, an announced device whose update has an empty ip fails
                    // isEligible. It leaves filteredDevices with a disconnect callback but stays
                    // in currentDevices. A later update with an ip then re-announces it through
                    // the else-if branch.
                    if (isEligible(agentDevice)) {
                        // Falls back to the incoming record only if the stored entry is gone by
                        // the time of this lookup.
                        listeners.forEach { it.onDeviceChanged(currentDevices[agentDevice.mac] ?: agentDevice, err) }
                    } else {
                        if (filteredDevices.containsKey(agentDevice.mac)) {
                            filteredDevices.remove(agentDevice.mac)
                            listeners.forEach { it.onDeviceDisconnected(agentDevice.mac, err) }
                        }
                    }
                } else if (isEligible(agentDevice)) {
                    // The merged currentDevices entry, not the incoming record, goes into
                    // filteredDevices.
                    val merged = currentDevices[agentDevice.mac] ?: return
                    filteredDevices[agentDevice.mac] = merged
                    listeners.forEach { it.onDeviceConnected(merged, err) }
                }
            }
        }

        // event id 3: device updated
        SocketRequest(owner, 3, parser, listener).send()
    }

    /**
     * Each bandwidth event is treated as the full list of present MACs. Unseen MACs are queried in
     * batches and announced, and known MACs missing from the event are removed as stale once every
     * batch has replied.
     */
    private fun subscribeBandwidthData(owner: SamConnection) {
        bandwidthRepository.addObserver(object :
                SamListener<List<BandwidthEntry>> {
            override fun onResult(bandwidthEntries: List<BandwidthEntry>, err: SamError) {
                Timber.tag(logTag).i("onBandwidthDataEvent: $bandwidthEntries")

                val bandwidthMacs = ArrayList<String>()
                var newMacs = ArrayList<String>()
                var macs = " num online: " + currentDevices.size + ". macs: "
                for ((i, device) in currentDevices.values.withIndex()) {
                    if (device != null) {
                        if (device?.ip != null) macs += device?.ip + ", " else if (device?.mac != null) macs += device?.mac + ", "
                    } else {
                        macs += "index $i has no data, "
                    }
                }
                macs += " **num from BW: " + bandwidthEntries.size + ". macs: "
                for (i in bandwidthEntries.indices) {
                    if (bandwidthEntries[i] != null)
                        macs += bandwidthEntries[i].mac + ", "
                }
                macs += " **new from bw event: "
                var newDevices = 0
                // bandwidthMacs gets every reported MAC for the stale check, while newMacs gets
                // only those not yet in currentDevices.
                for (bandwidthEntry in bandwidthEntries) {
                    if (!currentDevices.containsKey(bandwidthEntry.mac)) {
                        newMacs.add(bandwidthEntry.mac)
                        macs += bandwidthEntry.mac + ", "
                        newDevices++
                    }
                    bandwidthMacs.add(bandwidthEntry.mac)
                }
                macs += "new total $newDevices"
                val maxBatchSize: Int
                // Agents that fail the version check get batches of 8 MACs per query, others 32.
                if (!SamUtils.isVersionAtLeast9(versionRepository.cachedVersion))
                    maxBatchSize = 8
                else
                    maxBatchSize = 32
                // Equals the number of chunks the loop below builds: 20 new MACs with batch 8 give
                // ceil(2.5) = 3 chunks of 8, 8 and 4, and with batch 32 they give 1.
                val expectedCallbacks = Math.ceil((newMacs.size.toFloat() / maxBatchSize.toFloat()).toDouble()).toInt()
                // Used only as a reply counter; one element is added per batch reply and its size
                // is compared with expectedCallbacks.
                val onQueryDevices = ArrayList<Int>()

                var pos = 0
                val tempChunks = ArrayList<ArrayList<String>>()
                // end clamps the last chunk, and each chunk is copied into its own ArrayList
                // rather than kept as a subList view of newMacs.
                while (pos < newMacs.size) {
                    val end = Math.min(pos + maxBatchSize, newMacs.size)
                    tempChunks.add(ArrayList(newMacs.subList(pos, end)))
                    pos += maxBatchSize
                }
                val devicesChunk = tempChunks

                for (miniDevices in devicesChunk) {
                    queryDevices(owner, miniDevices, object : SamListener<List<Device>> {
                        // The reply is counted before its content is checked, so a null or failed
                        // batch still counts and stale removal still runs after the last reply.
                        override fun onResult(devices: List<Device>?, err: SamError) {
                            //count this batch's response.
                            onQueryDevices.add(0)

                            if (devices != null) {
                                if (!devices.isEmpty()) {
                                    Timber.tag(logTag).i("onBandwidthDataEvent: onQueryDevices: add batch " + devices)
                                    for (device in devices) {
                                        // Devices first seen through bandwidth data are marked
                                        // isNew, as in the new-device event.
                                        device.isNew = true
                                        currentDevices[device.mac] = device
                                        if (isEligible(device)) {
                                            filteredDevices[device.mac] = device
                                            listeners.forEach { it.onDeviceConnected(device, err) }
                                        }
                                    }
                                }
                            }
                            // Stale removal runs from inside the last batch reply. An event with no
                            // new MACs sends no query, so removal runs right after the loop instead.
                            if (onQueryDevices.size == expectedCallbacks) {
                                //remove stale devices after new devices were added.
                                removeStaleDevices(bandwidthMacs, err)
                            }
                        }
                    })

                }
                // When an event has no new MACs and carries an error, no query is sent and stale
                // removal is skipped, so the maps stay as they were.
                if (devicesChunk.isEmpty() && err == SamError.none()) {
                    removeStaleDevices(bandwidthMacs, err)
                }
                // Runs right after the batch queries are sent, without waiting for their replies,
                // and hands listeners a copy of the entries.
                listeners.forEach { it.onBandwidthDataArrived(ArrayList(bandwidthEntries), err) }
            }
        })
    }

    /**
     * Answers from memory without contacting the agent, with a copy of every known device,
     * ineligible ones included.
     */
    fun getAllDevices(getAllDevicesListener: SamWebSocket.Listeners.GetAllDevices) {
        getAllDevicesListener.onGetAllDevices(ArrayList(currentDevices.values), SamError.none())
    }

    /**
     * Keys are gathered first and removed in a second loop, because removing from a Hashtable
     * while iterating its key set fails fast. Only stale devices in the filtered set are reported.
     */
    private fun removeStaleDevices(bandwidthMacs: ArrayList<String>, err: SamError) {
        //send disconnect to staleMacs.
        var macs = ""
        val staleMacs = HashSet<String>()
        for (key in currentDevices.keys) {
            // A MAC is stale when it is in currentDevices but not in the event. For example,
            // current {A, B, C} and bandwidth [A, C] make B stale. contains scans the list
            // linearly.
            if (!bandwidthMacs.contains(key)) {
                if (filteredDevices.containsKey(key)) {
                    // Disconnect callbacks run before the second loop removes anything, so both
                    // maps still hold the device during them.
                    listeners.forEach { it.onDeviceDisconnected(key, err) }
                }
                macs += "$key, "
                staleMacs.add(key)
            }
        }
        Timber.tag(logTag).i("onBandwidthDataEvent: onDeviceDisconnectedEvent: $staleMacs")
        for (staleMac in staleMacs) {
            if (filteredDevices.containsKey(staleMac))
                Timber.tag(logTag).i("onBandwidthDataEvent: onDeviceDisconnectedEvent: filtered" + filteredDevices[staleMac])
            if (currentDevices.containsKey(staleMac))
                Timber.tag(logTag).i("onBandwidthDataEvent: onDeviceDisconnectedEvent: current" + currentDevices[staleMac])
            currentDevices.remove(staleMac)
            filteredDevices.remove(staleMac)
        }
    }

    /**
     * Checks, in this order, for an active connection, for credentials and for a non-empty MAC
     * list, and reports each failure with its own error. It then rebuilds both maps from batched
     * queries and answers once, after the last batch.
     */
    fun queryAllDevices(softSwitch: SoftSwitch, mMyDevices: ArrayList<String>?, getAllDevicesListener: SamWebSocket.Listeners.GetAllDevices) {
        if (softSwitch.activeConnection == null) {
            getAllDevicesListener.onGetAllDevices(null, SamError.noConnection())
            return
        }

        if (credentialsRepository.getCredentials() == null) {
            getAllDevicesListener.onGetAllDevices(null, SamError.loggedOut())
            return
        }
        if (mMyDevices == null || mMyDevices.size == 0) {
            getAllDevicesListener.onGetAllDevices(null, SamError.none())
            return
        }
        val devices = ArrayList<Device>()
        // Cleared before querying, so getAllDevices and the event handlers see empty maps until
        // the last batch replies. Devices that are not in mMyDevices are dropped without
        // disconnect callbacks.
        currentDevices.clear()
        filteredDevices.clear()
        val maxBatchSize: Int
        if (!SamUtils.isVersionAtLeast9(versionRepository.cachedVersion))
            maxBatchSize = 8
        else
            maxBatchSize = 32
        // Same arithmetic as in the bandwidth handler: for example, 40 MACs with batch 32 give
        // ceil(1.25) = 2 batches of 32 and 8.
        val expectedCallbacks = Math.ceil((mMyDevices.size.toFloat() / maxBatchSize.toFloat()).toDouble()).toInt()
        var pos = 0
        val batches = ArrayList<ArrayList<String>>()
        val onQueryDevices = ArrayList<Int>()
        while (pos < mMyDevices.size) {
            val end = Math.min(pos + maxBatchSize, mMyDevices.size)
            var listPos = ArrayList<String>(mMyDevices.subList(pos, end))
            batches.add(listPos)
            pos += maxBatchSize
        }
        if (batches.size > 0) {
            for (batch in batches) {

                // The active connection is read again for each batch.
                val connection = softSwitch.activeConnection
                queryDevices(connection, batch, object :
                        SamListener<List<Device>> {
                    override fun onResult(deviceResultList: List<Device>?, err: SamError) {
                        // A failed batch reports its error at once and is not counted. After any
                        // failure the counter cannot reach expectedCallbacks, so the combined list
                        // is not delivered.
                        if (deviceResultList == null || err != SamError.none()) {
                            getAllDevicesListener.onGetAllDevices(null, err)
                            return
                        }
                        devices.addAll(deviceResultList)
                        onQueryDevices.add(0)
                        // Reached on the last successful reply. isOffline is forced to false
                        // first, so isEligible then depends only on a non-empty ip. The answer is
                        // a copy of filteredDevices values in Hashtable order, not request order.
                        if (onQueryDevices.size == expectedCallbacks) {

                            for (device in devices) {
                                device.isOffline = false
                                currentDevices[device.mac] = device
                            }

                            for (device in devices) {
                                if (isEligible(device)) {
                                    filteredDevices[device.mac] = device
                                }
                            }

                            getAllDevicesListener.onGetAllDevices(ArrayList(filteredDevices.values), err)
                        }
                    }
                })
            }

        } else {
            getAllDevicesListener.onGetAllDevices(ArrayList(filteredDevices.values), SamError.none())
        }
    }

    /**
     * Checks only credentials, not the connection. It sends LIST_DEVICES with an empty parameter
     * list, and OnlineMacsListener adapts the List<String> reply.
     */
    fun getOnlineMacs(owner: SamConnection, listener: SamWebSocket.Listeners.GetOnlineMacs) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onGetOnlineMacs(null, SamError.loggedOut())
            return
        }
        //get online users
        val req = RpcRequest<List<*>>(SocketProtocol.Commands.LIST_DEVICES,
                ArrayList<String>(),
                                                 idGenerator.nextId())

        val retunType = TypeToken.getParameterized(List::class.java, String::class.java) as TypeToken<List<String>>
        val devicesListener = OnlineMacsListener(listener)
        PendingRequest<List<String>>(owner,
                req,
                retunType,
                devicesListener).send()
    }

    /**
     * A device qualifies only with a non-empty ip and isOffline false; an empty ip fails even for
     * an online device.
     */
    private fun isEligible(device: Device): Boolean {
        return device.ip.length > 0 && !device.isOffline
    }

    /**
     * Sends QUERY_DEVICE with the MAC list as parameters. The reply is parsed as List<Device> with
     * a Gson built here that uses DeviceDeserializer for each Device. Every call takes a new id
     * from idGenerator.
     */
    private fun queryDevices(owner: SamConnection, devices: ArrayList<String>, listener: SamListener<List<Device>>) {
        //get device data
        val gson = GsonBuilder()
                .registerTypeAdapter(Device::class.java, DeviceResponseParser.DeviceDeserializer())
                .create()
        val listRequest = RpcRequest<List<*>>(SocketProtocol.Commands.QUERY_DEVICE,
                devices,
                               idGenerator.nextId())

        val returnType = TypeToken.getParameterized(List::class.java, Device::class.java) as TypeToken<List<Device>>
        val devicesListener = DeviceListListener(listener)
        PendingRequest<List<Device>>(owner, listRequest, returnType, gson, devicesListener).send()
    }
}
