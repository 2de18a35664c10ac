/*
 * Queries, adds and deletes a device's port forwarding rules, with the device named by MAC, as RPC
 * requests over a SamConnection socket. Each public method first checks for stored credentials. It
 * then maps PortForwardingRule objects into request bodies and tags the request with a fresh id
 * from IdGenerator. Finally it sends the request through PendingRequest with a TypeToken that
 * gives the expected response type. Private listener classes adapt that typed response into the
 * shape the caller's listener wants.
 */
package com.syrovik.samtools.portforwarding

import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Objects.PortForwardingRule
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamConnection
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.WebSocket.model.PendingRequest
import com.syrovik.samtools.WebSocket.model.request.MacAddressBody
import com.syrovik.samtools.WebSocket.model.request.PortMapping
import com.syrovik.samtools.WebSocket.model.request.PortRule
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.rpc.settings.EmptySettings
import com.syrovik.samtools.WebSocket.rpc.settings.PortForwardRules
import com.syrovik.samtools.repository.credentials.CredentialsRepository

class PortForwardingRepository constructor(
    private val socketOwnerProvider: () -> SamConnection,
    private val idGenerator: IdGenerator,
    private val credentialsRepository: CredentialsRepository
) {

    fun deletePortForwardingRules(
        mac: String,
        rules: List<PortForwardingRule>,
        listener: SamListener<Boolean>
    ) {
        // Credentials are checked before the socket or an id is touched, so a logged-out call
        // sends nothing, uses up no id and reports a null result with SamError.loggedOut().
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }
        // Each rule becomes one PortRule carrying the same MAC, with the protocol enum turned into
        // its string form; an empty rules list still sends a request with an empty body.
        val bodies = rules.map { rule ->
            PortRule(
                mac = mac,
                internalPort = rule.internalPort,
                externalPort = rule.externalPort,
                ruleName = rule.name,
                protocol = rule.ruleProtocol.asString()
            )
        }

        // The reply is decoded as EmptySettings, and BooleanResultListener reduces it to whether
        // any reply body arrived.
        PendingRequest(
            socketOwnerProvider.invoke(),
            RpcRequest(
                "delete_port_forwarding",
                bodies,
                idGenerator.nextId()
            ),
            TypeToken.get(EmptySettings::class.java),
            BooleanResultListener(listener)
        ).send()
    }

    fun queryPortForwardingRules(
        mac: String,
        listener: SamListener<ArrayList<PortForwardingRule>>
    ) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }
        // The query body is a one-element list holding only the MAC, since the query selects all
        // rules for that device.
        val queryBody = arrayListOf(
            MacAddressBody(mac)
        )
        PendingRequest(
            socketOwnerProvider.invoke(),
            RpcRequest(
                "query_port_forwarding",
                queryBody,
                idGenerator.nextId()
            ),
            TypeToken.get(PortForwardRules::class.java),
            RulesResultListener(listener)
        ).send()
    }

    fun addPortForwardingRules(
        mac: String,
        rules: ArrayList<PortForwardingRule>,
        listener: SamListener<ArrayList<PortForwardingRule>>
    ) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }
        // Same field mapping as the delete path, but into PortMapping bodies, the type the add
        // request uses.
        val body = rules.map { rule ->
            PortMapping(
                mac = mac,
                internalPort = rule.internalPort,
                externalPort = rule.externalPort,
                ruleName = rule.name,
                protocol = rule.ruleProtocol.asString()
            )
        }
        // The caller is given back the rules it passed in, not rules read from the device, since
        // the reply carries only EmptySettings.
        PendingRequest(
            socketOwnerProvider.invoke(),
            RpcRequest("add_port_forwarding", body, idGenerator.nextId()),
            TypeToken.get(EmptySettings::class.java),
            RulesPassthroughListener(listener, rules)
        ).send()
    }

    /**
     * Echoes the submitted rules with whatever error came back, even when the reply is null, so
     * callers must check the error to learn whether the add took effect.
     */
    private class RulesPassthroughListener(
        private val listener: SamListener<ArrayList<PortForwardingRule>>,
        private val rules: ArrayList<PortForwardingRule>
    ) : SamListener<EmptySettings> {
        override fun onResult(response: EmptySettings?, error: SamError) {
            listener.onResult(rules, error)
        }
    }

    private class RulesResultListener(
        private val listener: SamListener<ArrayList<PortForwardingRule>>
    ) : SamListener<PortForwardRules> {
        override fun onResult(response: PortForwardRules?, error: SamError) {
            // The result is null if the reply or its rules list is null; otherwise each entry maps
            // to a PortForwardingRule, with its integer protocol converted by typeFromInt.
            val result = response?.let { body ->
                body.rules?.let { rules ->
                    ArrayList(rules.map {
                        PortForwardingRule(
                            it.ruleName,
                            it.internalPort,
                            it.externalPort,
                            PortForwardingRule.typeFromInt(it.protocol)
                        )
                    })
                }
            }
            listener.onResult(result, error)
        }
    }

    private class BooleanResultListener(
        private val listener: SamListener<Boolean>
    ) : SamListener<EmptySettings> {
        override fun onResult(response: EmptySettings?, error: SamError) {
            // True only when a reply body was decoded; for example, a null reply gives false along
            // with the reported error.
            listener.onResult(response != null, error)
        }
    }
}
