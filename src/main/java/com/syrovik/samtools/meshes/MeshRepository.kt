/*
 * Sends mesh requests over a SamConnection and reduces each typed reply to a simpler value for the
 * caller's SamListener. Each public method builds an RpcRequest from a method name, its parameters
 * and a fresh id from idGenerator. It wraps that request in a PendingRequest together with a
 * TypeToken that describes the reply shape and a private adapter callback, then calls send(). List
 * adapters replace a missing or failed result with an empty list. Boolean adapters collapse a
 * BooleanResponse to true or false. Every adapter passes the received error through unchanged.
 */
package com.syrovik.samtools.meshes

import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamConnection
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.WebSocket.model.PendingRequest
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.model.request.mesh.MeshRename
import com.syrovik.samtools.WebSocket.model.request.mesh.MeshSerial
import com.syrovik.samtools.WebSocket.response.mesh.BooleanResponse
import com.syrovik.samtools.WebSocket.response.mesh.Mesh
import com.syrovik.samtools.WebSocket.response.mesh.MeshClient
import com.syrovik.samtools.WebSocket.response.mesh.isSuccessful

/**
 * Loads mesh data from the WebSocket API and adapts it to repository callbacks.
 */
class MeshRepository(
    private val ownerProvider: () -> SamConnection,
    private val idGenerator: IdGenerator
) {
    /** Requests all meshes and forwards the parsed response. */
    fun listMeshes(listener: SamListener<List<Mesh>?>) {
        // getParameterized rebuilds the List<Mesh> type at runtime, because erasure leaves a plain
        // List class with no element type; the cast is unchecked because the method returns a
        // wildcard TypeToken.
        val responseType = TypeToken.getParameterized(
            List::class.java,
            Mesh::class.java
        ) as TypeToken<List<Mesh>?>
        // ownerProvider is called again for every request, so each send uses whatever connection
        // it returns at that moment; nextId gives each request its own id.
        PendingRequest<List<Mesh>?>(
            owner = ownerProvider(),
            body = RpcRequest(
                methodName = "get_mesh_list",
                params = emptyList<Any>(),
                id = idGenerator.nextId()
            ),
            responseType = responseType,
            listener = MeshesCallback(listener)
        ).send()
    }

    /** Requests clients for a mesh and forwards the parsed response. */
    fun listMeshClients(serial: String, listener: SamListener<List<MeshClient>?>) {
        val responseType = TypeToken.getParameterized(
            List::class.java,
            MeshClient::class.java
        ) as TypeToken<List<MeshClient>?>
        // The serial is sent as the only parameter, wrapped in a MeshSerial.
        PendingRequest<List<MeshClient>?>(
            owner = ownerProvider(),
            body = RpcRequest(
                methodName = "get_mesh_clients",
                params = listOf(MeshSerial(serial)),
                id = idGenerator.nextId()
            ),
            responseType = responseType,
            listener = MeshClientsCallback(listener)
        ).send()
    }

    /** Requests mesh removal and reports operation success as a boolean. */
    fun removeMesh(serial: String, listener: SamListener<Boolean?>) {
        // BooleanResponse is not generic, so a plain TypeToken.get is enough; RemoveMeshCallback
        // turns it into the Boolean? the caller expects.
        PendingRequest<BooleanResponse?>(
            owner = ownerProvider(),
            body = RpcRequest(
                methodName = "remove_mesh",
                params = listOf(MeshSerial(serial)),
                id = idGenerator.nextId()
            ),
            responseType = TypeToken.get(BooleanResponse::class.java),
            listener = RemoveMeshCallback(listener)
        ).send()
    }

    /** Requests mesh addition and reports operation success as a boolean. */
    fun addMesh(serial: String, listener: SamListener<Boolean?>) {
        PendingRequest<BooleanResponse?>(
            owner = ownerProvider(),
            body = RpcRequest(
                methodName = "add_mesh",
                params = listOf(MeshSerial(serial)),
                id = idGenerator.nextId()
            ),
            responseType = TypeToken.get(BooleanResponse::class.java),
            listener = AddMeshCallback(listener)
        ).send()
    }

    /** Requests renaming for a mesh and reports operation success as a boolean. */
    fun setMeshName(serial: String, newName: String, listener: SamListener<Boolean?>) {
        // The serial and the new name travel together as one MeshRename parameter.
        PendingRequest<BooleanResponse?>(
            owner = ownerProvider(),
            body = RpcRequest(
                methodName = "set_mesh_name",
                params = listOf(MeshRename(serial, newName)),
                id = idGenerator.nextId()
            ),
            responseType = TypeToken.get(BooleanResponse::class.java),
            listener = SetMeshNameCallback(listener)
        ).send()
    }

    /**
     * The list is forwarded only when it is non-null and error equals SamError.none(). Otherwise
     * the listener gets emptyList(), so it never sees null. For example, a non-null list that
     * arrives with a non-none error is dropped and replaced by an empty list along with that
     * error.
     */
    private class MeshesCallback(
        private val listener: SamListener<List<Mesh>?>
    ) : SamListener<List<Mesh>?> {
        override fun onResult(result: List<Mesh>?, error: SamError) {
            if (result != null && error == SamError.none()) {
                listener.onResult(result, error)
            } else {
                listener.onResult(emptyList(), error)
            }
        }
    }

    /**
     * Uses the same rule as MeshesCallback: a null result or any error other than none becomes an
     * empty client list, with the error passed along.
     */
    private class MeshClientsCallback(
        private val listener: SamListener<List<MeshClient>?>
    ) : SamListener<List<MeshClient>?> {
        override fun onResult(result: List<MeshClient>?, error: SamError) {
            if (result != null && error == SamError.none()) {
                listener.onResult(result, error)
            } else {
                listener.onResult(emptyList(), error)
            }
        }
    }

    /**
     * The Boolean depends only on the response body. A non-null response whose isSuccessful() is
     * true yields true even when error is not none; a null response yields false.
     */
    private class RemoveMeshCallback(
        private val listener: SamListener<Boolean?>
    ) : SamListener<BooleanResponse?> {
        override fun onResult(result: BooleanResponse?, error: SamError) {
            if (result != null && result.isSuccessful()) {
                listener.onResult(true, error)
            } else {
                listener.onResult(false, error)
            }
        }
    }

    /**
     * Follows the same body-only rule as RemoveMeshCallback: true only for a non-null successful
     * response.
     */
    private class AddMeshCallback(
        private val listener: SamListener<Boolean?>
    ) : SamListener<BooleanResponse?> {
        override fun onResult(result: BooleanResponse?, error: SamError) {
            if (result != null && result.isSuccessful()) {
                listener.onResult(true, error)
            } else {
                listener.onResult(false, error)
            }
        }
    }

    private class SetMeshNameCallback(
        private val listener: SamListener<Boolean?>
    ) : SamListener<BooleanResponse?> {

        override fun onResult(result: BooleanResponse?, error: SamError) {
            // Unlike the add and remove adapters, error is checked first here, so a non-none error
            // yields false even if the body reports success. With no error, the value of
            // isSuccessful() is forwarded as it stands.
            if (result == null || error != SamError.none()) {
                listener.onResult(false, error)
            } else {
                listener.onResult(result.isSuccessful(), error)
            }
        }
    }
}
