/*
 * Reads and writes the device's PPP user name and password by sending JSON-RPC requests over the
 * soft switch's connections. Every public method first checks that stored credentials exist, and
 * if they don't it reports a logged-out error without sending anything. Reads first go over the
 * active connection. On a timeout or no-connection error they connect through connectWithCallback
 * and repeat the request over the gateway connection. Writes always connect first and then send
 * over the gateway connection. Every request sent over the gateway connection passes its result to
 * the caller's listener and then calls disconnectAll, so the caller hears the result before the
 * connections close.
 */
package com.syrovik.samtools.ppp

import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamConnection
import com.syrovik.samtools.WebSocket.SamConnection.ConnectionState
import com.syrovik.samtools.WebSocket.SoftSwitch
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.WebSocket.model.PendingRequest
import com.syrovik.samtools.WebSocket.model.request.CredentialsBody
import com.syrovik.samtools.WebSocket.model.request.PasswordBody
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.model.request.UsernameBody
import com.syrovik.samtools.WebSocket.rpc.settings.EmptySettings
import com.syrovik.samtools.WebSocket.rpc.settings.PppPassword
import com.syrovik.samtools.WebSocket.rpc.settings.PppUser
import com.syrovik.samtools.repository.credentials.CredentialsRepository

class PppManager(private val softSwitch: SoftSwitch,
                 private val idGenerator: IdGenerator,
                 private val credentialsRepository: CredentialsRepository
) {

    /**
     * The listener gets result.user, or null when the reply has no body. It gets the request's
     * error unless that error is a timeout or no connection. In those two cases fetchUser answers
     * the listener instead.
     */
    fun getUser(listener: SamListener<String>) {
        // With no stored credentials no connection is touched, and the listener gets null with a
        // logged-out error.
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }

        val connection = softSwitch.activeConnection
        // get_ppp_user takes no parameters, and each request takes a new id from idGenerator.
        val req = RpcRequest("get_ppp_user", emptyList<Any>(), idGenerator.nextId())

        PendingRequest(connection, req, TypeToken.get(PppUser::class.java), object : SamListener<PppUser?> {
            override fun onResult(result: PppUser?, error: SamError) {
                // on timeout or lost connection, retry over the gateway connection
                if (error == SamError.timeout() || error == SamError.noConnection()) {
                    fetchUser(listener)
                }
                else
                    listener.onResult(if (result != null) result.user else null, error)
            }
        }).send()

    }

    /**
     * Fallback path for getUser. It connects through connectWithCallback, and only when the
     * reported state is Authenticated does it repeat get_ppp_user over the gateway connection. Any
     * other state answers the listener with an empty string and NoLanConnection, not with null.
     */
    private fun fetchUser(listener: SamListener<String>) {
        softSwitch.connectWithCallback(object : SamConnection.StateChangeListener {
            override fun onStateChange(state: SamConnection.ConnectionState?, connectError: SamError?) {
                if (state === ConnectionState.Authenticated) {
                    val connection = softSwitch.gatewayConnection
                    val req = RpcRequest("get_ppp_user", emptyList<Any>(), idGenerator.nextId())
                    PendingRequest(connection, req, TypeToken.get(PppUser::class.java), object : SamListener<PppUser?> {
                        override fun onResult(result: PppUser?, error: SamError?) {
                            // Here the error is passed through whatever it is, including a
                            // timeout, because there is no further fallback.
                            if (result != null)
                                listener.onResult(result.user, error)
                            else
                                listener.onResult(null, error)
                            // Runs after the listener on both success and failure, closing the
                            // connections this fallback opened.
                            softSwitch.disconnectAll()
                        }
                    }).send()
                } else {
                    // Callers get an empty string here but null on the other failure paths of
                    // getUser, so a null check alone does not catch this case.
                    listener.onResult("", SamError.NoLanConnection())
                }
            }
        })
    }

    /**
     * Sends directly on gatewayConnection, so it relies on setUserName having seen the
     * Authenticated state first. The listener gets true only when the reply parses to a non-null
     * EmptySettings.
     */
    private fun pushUser(username: String, listener: SamListener<Boolean>) {
        val params: MutableList<Any> = mutableListOf()
        params.add(UsernameBody(username))
        val connection = softSwitch.gatewayConnection
        val req = RpcRequest("set_ppp_user", params, idGenerator.nextId())
        PendingRequest(connection, req, TypeToken.get(EmptySettings::class.java), object : SamListener<EmptySettings?> {
            override fun onResult(result: EmptySettings?, error: SamError?) {
                listener.onResult(result != null, error)
                softSwitch.disconnectAll()
            }
        }).send()
    }

    /**
     * Sends user name and password together in one CredentialsBody as a single set_ppp_creds call.
     * Like the other push methods, it expects to run only after an Authenticated state change.
     */
    private fun pushCredentials(username: String, password: String, listener: SamListener<Boolean>) {
        val params: MutableList<Any> = mutableListOf()
        params.add(CredentialsBody(username, password))
        val connection = softSwitch.gatewayConnection
        val req = RpcRequest("set_ppp_creds", params, idGenerator.nextId())
        PendingRequest(connection, req, TypeToken.get(EmptySettings::class.java), object : SamListener<EmptySettings?> {
            override fun onResult(result: EmptySettings?, error: SamError) {
                // a timeout is reported as success without error
                val err = if (error == SamError.timeout()) SamError.none() else error
                // Traced: a null result with a timeout gives (true, none), a null result with any
                // other error gives (false, that error), and a non-null result gives true with the
                // error unchanged.
                val result = result != null || error == SamError.timeout()
                listener.onResult(result, err)
                softSwitch.disconnectAll()
            }
        }).send()
    }

    /**
     * Sets both PPP fields at once. After the login check it connects, and an Authenticated state
     * hands off to pushCredentials, which answers the listener and disconnects. Any other state
     * answers false with NoLanConnection, and nothing is disconnected on that path.
     */
    fun setCredentials(username: String, password: String, listener: SamListener<Boolean>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(false, SamError.loggedOut())
            return
        }

        softSwitch.connectWithCallback(object : SamConnection.StateChangeListener {
            override fun onStateChange(state: SamConnection.ConnectionState?, connectError: SamError?) {
                if (state === ConnectionState.Authenticated) {
                    pushCredentials(username, password, listener)
                } else {
                    listener.onResult(false, SamError.NoLanConnection())
                }
            }
        })
    }

    /**
     * Same flow as getUser, but it sends get_ppp_pass and reads the pass field. A timeout or
     * no-connection error falls back to fetchPassword over the gateway connection.
     */
    fun getPassword(listener: SamListener<String>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }

        val connection = softSwitch.activeConnection
        val req = RpcRequest("get_ppp_pass", emptyList<Any>(), idGenerator.nextId())

        PendingRequest(connection, req, TypeToken.get(PppPassword::class.java), object : SamListener<PppPassword?> {
            override fun onResult(result: PppPassword?, error: SamError) {
                // on timeout or lost connection, retry over the gateway connection
                if (error == SamError.timeout() || error == SamError.noConnection()) {
                    fetchPassword(listener)
                }
                else
                    listener.onResult(if (result != null) result.pass else null, error)
            }
        }).send()
    }

    /**
     * Same connect-then-push sequence as setCredentials, but it changes only the user name through
     * pushUser.
     */
    fun setUserName(username: String, listener: SamListener<Boolean>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(false, SamError.loggedOut())
            return
        }

        softSwitch.connectWithCallback(object : SamConnection.StateChangeListener {
            override fun onStateChange(state: SamConnection.ConnectionState?, connectError: SamError?) {
                if (state === ConnectionState.Authenticated) {
                    pushUser(username, listener)
                } else {
                    listener.onResult(false, SamError.NoLanConnection())
                }
            }
        })
    }

    /**
     * Fallback for getPassword, mirroring fetchUser. A state other than Authenticated yields an
     * empty string with NoLanConnection, and the gateway reply is passed on before disconnectAll.
     */
    private fun fetchPassword(listener: SamListener<String>) {
        softSwitch.connectWithCallback(object : SamConnection.StateChangeListener {
            override fun onStateChange(state: SamConnection.ConnectionState?, connectError: SamError?) {
                if (state === ConnectionState.Authenticated) {
                    val connection = softSwitch.gatewayConnection
                    val req = RpcRequest("get_ppp_pass", emptyList<Any>(), idGenerator.nextId())
                    PendingRequest(connection, req, TypeToken.get(PppPassword::class.java), object : SamListener<PppPassword?> {
                        override fun onResult(result: PppPassword?, error: SamError?) {
                            if (result != null)
                                listener.onResult(result.pass, error)
                            else
                                listener.onResult(null, error)
                            softSwitch.disconnectAll()
                        }
                    }).send()
                } else {
                    listener.onResult("", SamError.NoLanConnection())
                }
            }
        })
    }

    /**
     * Unlike pushCredentials, a timeout here leaves result null and so reports false with the
     * timeout error.
     */
    private fun pushPassword(password: String, listener: SamListener<Boolean>) {
        val params: MutableList<Any> = mutableListOf()
        params.add(PasswordBody(password))
        val connection = softSwitch.gatewayConnection
        val req = RpcRequest("set_ppp_pass", params, idGenerator.nextId())
        PendingRequest(connection, req, TypeToken.get(EmptySettings::class.java), object : SamListener<EmptySettings?> {
            override fun onResult(result: EmptySettings?, error: SamError?) {
                listener.onResult(result != null, error)
                softSwitch.disconnectAll()
            }
        }).send()
    }

    /**
     * Same connect-then-push sequence as setCredentials, but it changes only the password through
     * pushPassword.
     */
    fun setPassword(password: String, listener: SamListener<Boolean>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(false, SamError.loggedOut())
            return
        }

        softSwitch.connectWithCallback(object : SamConnection.StateChangeListener {
            override fun onStateChange(state: SamConnection.ConnectionState?, connectError: SamError?) {
                if (state === ConnectionState.Authenticated) {
                    pushPassword(password, listener)
                } else {
                    listener.onResult(false, SamError.NoLanConnection())
                }
            }
        })
    }
}
