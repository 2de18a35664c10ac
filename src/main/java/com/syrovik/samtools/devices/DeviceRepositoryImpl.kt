/*
 * Combines a remote device gateway with a local device store so that changes reach the local copy
 * only after the remote side accepts them. Most write operations call the gateway first and,
 * inside its callback, pass the same arguments and the caller's listener on to the local store, so
 * the caller hears from whichever step ends the chain. Lookups of single devices or MAC subsets go
 * straight to the local store, while the full list is fetched remotely and cached before it is
 * delivered. No state is held here; each call's context lives in its nested callbacks.
 */
package com.syrovik.samtools.devices

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.datasource.device.DeviceGateway
import com.syrovik.samtools.datasource.device.DeviceRepository as DeviceLocalDataSource
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice

class DeviceRepositoryImpl(
    private val localDataSource: DeviceLocalDataSource,
    private val remoteDataSource: DeviceGateway
) : DeviceRepository {

    /**
     * Overwrites the local store with the given list through setDevices; getDevices uses this to
     * cache each remote fetch.
     */
    override fun saveDevices(devices: List<RegisteredDevice>, listener: SamListener<Boolean>) {
        localDataSource.setDevices(devices, listener)
    }

    override fun getDevices(listener: SamListener<List<RegisteredDevice>>) {

        remoteDataSource.getDevices(object : SamListener<List<RegisteredDevice>> {
            override fun onResult(result: List<RegisteredDevice>?, error: SamError?) {
                // Success is judged by comparing with SamError.none(), so a non-null result is
                // assumed whenever that equality holds.
                if (error == SamError.none()) {
                    val devices = result!!
                    // Devices reach the caller only after the local copy is replaced. A failed
                    // save still yields the fetched devices, paired with the save error.
                    saveDevices(devices, object : SamListener<Boolean> {
                        override fun onResult(success: Boolean?, saveError: SamError?) {
                            // The local save error is reported when the save fails
                            listener.onResult(devices, if (success!!) error else saveError)
                        }
                    })
                } else {
                    // On a failed fetch the caller gets an empty list rather than null, and the
                    // local copy is left as it was.
                    listener.onResult(emptyList(), error)
                }
            }
        })
    }

    override fun getDevicesByMacs(
        macs: List<String>,
        listener: SamListener<List<RegisteredDevice>>
    ) {
        // Served from the local store only, so it reflects the last successful save rather than
        // the current remote state.
        localDataSource.getDevicesByMac(macs, listener)
    }

    /**
     * Synchronous local lookup; it never contacts the gateway.
     */
    override fun getDeviceByMac(mac: String) = localDataSource.getDevice(mac)

    override fun removeDevice(deviceID: String, listener: SamListener<Boolean>) {
        remoteDataSource.removeDevice(deviceID, object : SamListener<Boolean> {
            override fun onResult(result: Boolean?, error: SamError?) {
                // Success is read from the Boolean result, not the error; the local removal runs
                // only when the gateway reports true, and the local store's answer then becomes
                // the caller's.
                if (result!!) {
                    localDataSource.removeDevice(deviceID, listener)
                } else {
                    listener.onResult(result, error)
                }
            }
        })
    }

    override fun setDeviceZone(zone: String, device: RegisteredDevice, listener: SamListener<Boolean>) {
        remoteDataSource.setZone(
            zone,
            device,
            object : SamListener<Boolean> {
                override fun onResult(result: Boolean?, error: SamError?) {
                    if (result!!) {
                        localDataSource.setZone(zone, device, listener)
                    } else {
                        // Reports false explicitly instead of passing the gateway's result
                        // through.
                        listener.onResult(false, error)
                    }
                }

            }
        )
    }

    override fun updatePolicy(
        mac: String,
        antiVirusEnabled: Boolean,
        parentalEnabled: Boolean,
        plan: String,
        listener: SamListener<Boolean>
    ) {
        remoteDataSource.setSecurityOptions(
            mac,
            antiVirusEnabled,
            parentalEnabled,
            plan,
            object : SamListener<Boolean> {
                override fun onResult(result: Boolean?, error: SamError?) {
                    // Local policy values are written only after the gateway accepts the same mac,
                    // flags and plan, which keeps both sides in step.
                    if (result!!) {
                        localDataSource.setSecurityOptions(
                            mac,
                            antiVirusEnabled,
                            parentalEnabled,
                            plan,
                            listener
                        )
                    } else {
                        listener.onResult(result, error)
                    }

                }
            })
    }


    override fun registerDevice(
        mac: String,
        deviceType: Int,
        listener: SamListener<RegisteredDevice>
    ) {
        remoteDataSource.addDevice(mac, deviceType, object : SamListener<RegisteredDevice> {
            override fun onResult(result: RegisteredDevice?, error: SamError?) {
                // Gated on the error, as in getDevices, and the returned device is stored through
                // updateDevice instead of replacing the whole list.
                if (error == SamError.none()) {
                    localDataSource.updateDevice(result!!, object : SamListener<Boolean> {
                        override fun onResult(success: Boolean?, saveError: SamError?) {
                            // The caller receives the registered device either way; only the error
                            // differs, being the local one when storing fails.
                            if (success!!) listener.onResult(result, error)
                            else listener.onResult(result, saveError)
                        }
                    })
                } else {
                    // On failure the gateway's result, which may be null, is forwarded unchanged.
                    listener.onResult(result, error)
                }
            }
        })
    }

    override fun renameDevice(mac: String, name: String, listener: SamListener<Boolean>) {
        remoteDataSource.renameDevice(mac, name, object : SamListener<Boolean> {
            override fun onResult(result: Boolean?, error: SamError?) {
                // Same pattern as removeDevice: the local rename follows a true gateway result,
                // and its outcome is what the caller sees.
                if (result!!) {
                    localDataSource.renameDevice(mac, name, listener)
                } else {
                    listener.onResult(result, error)
                }
            }
        })
    }

    override fun setProtected(mac: String, isProtected: Boolean, listener: SamListener<Boolean>) {
        remoteDataSource.setProtection(mac, isProtected, object : SamListener<Boolean> {
            override fun onResult(result: Boolean?, error: SamError?) {
                // Unlike the other Boolean operations, this one decides on the error value instead
                // of the result flag.
                if (error == SamError.none()) {
                    localDataSource.setProtection(mac, isProtected, listener)
                } else {
                    listener.onResult(result, error)
                }
            }
        })

    }
}
