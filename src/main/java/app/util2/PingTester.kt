/*
 * Network check of one host for the diagnostics screen: reports the addresses the host resolves
 * to and the time of a TCP connect to port 443, then pings it four times through PingRunner.
 * Every line goes to the OutputCallback's onOutput; run blocks, so call it off the main thread.
 */
package app.util2

import app.callback.OutputCallback
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

class PingTester(private val host: String) {

    fun run(callback: OutputCallback) {
        callback.onOutput("\n\n检测 $host")
        try {
            val start = System.currentTimeMillis()
            val addresses = InetAddress.getAllByName(host)
            val dnsTime = System.currentTimeMillis() - start
            callback.onOutput("DNS解析 ${dnsTime}ms: " + addresses.joinToString(", ") { it.hostAddress ?: "" })
        } catch (e: Exception) {
            callback.onOutput("DNS解析失败: ${e.message}")
        }
        try {
            Socket().use { socket ->
                val start = System.currentTimeMillis()
                socket.connect(InetSocketAddress(host, 443), 5000)
                callback.onOutput("TCP连接443 ${System.currentTimeMillis() - start}ms")
            }
        } catch (e: Exception) {
            callback.onOutput("TCP连接443失败: ${e.message}")
        }
        PingRunner.ping(callback, host, 4)
    }
}
