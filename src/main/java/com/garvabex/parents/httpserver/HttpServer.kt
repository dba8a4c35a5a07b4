/*
 * Serves the local IDE resource directory over HTTP on a loopback port that the system picks, for
 * in-app web pages. startServer opens the socket and starts a daemon thread that accepts
 * connections, giving each client its own daemon thread that runs handle. stopServer closes the
 * socket, which ends the accept loop, and resets port. Both methods are synchronized on the one
 * instance from getInstance, so a start and a stop never interleave.
 */
package com.garvabex.parents.httpserver

import com.garvabex.parents.utils.IDEUpdateManager
import com.garvabex.parents.utils.LogUtils
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLConnection
import java.net.URLDecoder
import kotlin.concurrent.thread

/**
 * 本机（回环地址）上的静态文件服务：把热更新到本地的 IDE 资源目录
 * （[IDEUpdateManager.HT_SDCARD_BASE_PATH]）以 http 提供给应用内网页。
 * MainActivity 创建时启动，销毁时停止。
 */
class HttpServer private constructor() {

    private var serverSocket: ServerSocket? = null

    /** 当前监听的端口，未启动时为 -1 */
    var port: Int = -1
        private set

    @Synchronized
    fun startServer() {
        // When the server is already running, a second call keeps the existing socket and port.
        if (serverSocket != null) return
        try {
            // Port 0 lets the system pick a free port, which is read back as localPort. The
            // backlog is 16 and only the loopback address is bound.
            val socket = ServerSocket(0, 16, InetAddress.getLoopbackAddress())
            serverSocket = socket
            port = socket.localPort
            thread(name = "HttpServer", isDaemon = true) {
                // The loop ends after stopServer closes this socket: accept then throws, the
                // exception is caught, and isClosed is true.
                while (!socket.isClosed) {
                    try {
                        val client = socket.accept()
                        thread(isDaemon = true) {
                            try {
                                handle(client)
                            } catch (e: Exception) {
                                LogUtils.e("HttpServer", "handle failed: ${e.message}")
                            }
                        }
                    } catch (e: Exception) {
                        // 关闭时 accept 抛出异常，结束循环
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("HttpServer", "start failed: ${e.message}")
        }
    }

    @Synchronized
    fun stopServer() {
        try {
            serverSocket?.close()
        } catch (e: Exception) {
        }
        serverSocket = null
        port = -1
    }

    private fun handle(client: Socket) {
        client.use {
            val reader = BufferedReader(InputStreamReader(it.getInputStream()))
            val requestLine = reader.readLine() ?: return
            val parts = requestLine.split(" ")
            val out = it.getOutputStream()
            if (parts.size < 2 || parts[0] != "GET") {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                return
            }
            // The query is dropped and the path is percent-decoded, so /a%20b.html?x=1 becomes /a
            // b.html.
            val path = URLDecoder.decode(parts[1].substringBefore('?'), "UTF-8")
            val root = File(IDEUpdateManager.HT_SDCARD_BASE_PATH).canonicalFile
            // Canonical paths resolve .. segments. A request such as /../x therefore lands outside
            // root, fails the prefix check below and gets 404.
            var file = File(root, path).canonicalFile
            // A directory is served from its index.html, which must still exist as a file or the
            // request gets 404.
            if (file.isDirectory) file = File(file, "index.html")
            // 只提供资源目录内的文件
            if (!file.path.startsWith(root.path + File.separator) || !file.isFile) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                return
            }
            val body = file.readBytes()
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\n" +
                    "Access-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n").toByteArray())
            out.write(body)
            out.flush()
        }
    }

    companion object {
        private val server by lazy { HttpServer() }

        @JvmStatic
        fun getInstance(): HttpServer = server
    }
}
