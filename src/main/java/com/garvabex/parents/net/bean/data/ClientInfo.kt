package com.garvabex.parents.net.bean.data

import java.io.Serializable

/**
 * The client part of OnLineStatusExtention; nothing reads a field of it yet.
 */
class ClientInfo : Serializable
