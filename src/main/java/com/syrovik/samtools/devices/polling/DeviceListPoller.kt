/*
 * Polls the device repository on a fixed schedule and turns differences between consecutive device
 * lists into connected, disconnected and added events. Each poll runs on a scheduled executor,
 * compares the fetched list against knownDevices, posts the resulting events to callbackExecutor
 * and then replaces knownDevices with the fetched list. start seeds knownDevices and schedules the
 * task once until stop cancels it. Failed polls leave the known list untouched.
 */
package com.syrovik.samtools.devices.polling

import com.syrovik.samtools.Misc.MainThreadExecutor
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.devices.DeviceRepository
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice
import timber.log.Timber
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class DeviceListPoller(
    private val repository: DeviceRepository,
    private val events: DeviceListener? = null,
    private val intervalMillis: Long = 30_000,
    private val callbackExecutor: Executor = MainThreadExecutor(),
    private val pollingExecutor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)
) {

    private val logTag = "RegisteredDevicesPollin"

    private var pollingFuture: ScheduledFuture<*>? = null

    private var knownDevices: MutableList<RegisteredDevice> = mutableListOf()

    private val pollTask = Runnable {
        repository.getDevices(object : SamListener<List<RegisteredDevice>> {
            override fun onResult(result: List<RegisteredDevice>?, error: SamError?) {
                // The diff must run before knownDevices is replaced, since all three notifiers
                // compare against the previous poll's list.
                if (error == SamError.none()) {
                    applyDeviceChanges(result!!)
                    knownDevices.clear()
                    knownDevices.addAll(result)
                }
            }
        })
    }

    private fun applyDeviceChanges(newList: List<RegisteredDevice>) {
        notifyConnected(newList)
        notifyDisconnected(newList)
        notifyDevicesAdded(newList)
    }

    // Reports devices that are new or differ from their previously known state
    private fun notifyDevicesAdded(newList: List<RegisteredDevice>) {
        // Compared with !=, so a device counts when no known entry shares its MAC or when the
        // entry with that MAC is not equal to it.
        val devicesAdded = newList.filter { newDevice ->
            val oldDevice = knownDevices.firstOrNull { it.mac == newDevice.mac }
            newDevice != oldDevice
        }
        callbackExecutor.execute {
            devicesAdded.forEach { device -> events?.onDeviceAdded(device) }
        }
    }

    private fun notifyDisconnected(newList: List<RegisteredDevice>) {
        val oldOnline = knownDevices.filter { it.isDeviceOnline() }
        val newOnline = newList.filter { it.isDeviceOnline() }
        // Example: a device online in the last poll that is now offline or absent from the new
        // list is reported; MACs still online are not.
        val devicesDisconnected = oldOnline.filter { oldOnline ->
            newOnline.firstOrNull { it.mac == oldOnline.mac } == null
        }
        callbackExecutor.execute {
            devicesDisconnected.forEach { device -> events?.onDeviceDisconnected(device) }
        }
    }

    private fun notifyConnected(newList: List<RegisteredDevice>) {
        val oldOnline = knownDevices.filter { it.isDeviceOnline() }
        val newOnline = newList.filter { it.isDeviceOnline() }

        Timber.tag(logTag).i("calculateDeviceConnected: oldOnline: $oldOnline")
        Timber.tag(logTag).i("calculateDeviceConnected: newOnline: $newOnline")

        // A device online now whose MAC was not online in the previous list is reported, whether
        // it was offline before or absent.
        val devicesConnected = newOnline.filter { newOnline ->
            oldOnline.firstOrNull { it.mac == newOnline.mac } == null
        }
        // The lists are computed on the polling thread and only the listener calls are posted;
        // with no listener the posted work does nothing.
        callbackExecutor.execute {
            devicesConnected.forEach { device -> events?.onDeviceConnected(device) }
        }
    }

    private val started = AtomicBoolean(false)

    @JvmOverloads
    fun start(delayFirstTime: Boolean, initialList: List<RegisteredDevice> = emptyList()) {
        // Repeated start calls are ignored until stop resets the flag.
        if (!started.compareAndSet(false, true)) return
        // With the default 30000 ms interval, true delays the first poll by 30 s, while false runs
        // it at once.
        val delay = if (delayFirstTime) intervalMillis else 0L
        knownDevices.clear()
        knownDevices.addAll(initialList)
        pollingFuture = pollingExecutor.scheduleAtFixedRate(
            pollTask,
            delay,
            intervalMillis,
            TimeUnit.MILLISECONDS
        )
    }

    fun stop() {
        // Passing false lets a poll already in progress finish, so its results may still update
        // knownDevices and post events after stop.
        pollingFuture?.cancel(false)
        started.set(false)
    }

    interface DeviceListener {
        fun onDeviceDisconnected(device: RegisteredDevice)

        fun onDeviceConnected(device: RegisteredDevice)
        fun onDeviceAdded(device: RegisteredDevice)
    }
}
