/*
 * Builds a ping command line from optional flags and runs it as a child process. Each stdout line
 * goes to an optional OutputCallback and is also collected into the returned string.
 */
package app.util2

import app.callback.OutputCallback
import java.io.BufferedReader
import java.io.InputStreamReader

object PingRunner {

    /**
     * 构建 ping 命令
     *
     * @param host 目标主机（域名或 IP）
     * @param count 发送包数量（可选）
     * @param packetSize 数据包大小（字节，可选）
     * @param ttl 生存时间（可选）
     * @param deadline 总超时时间（秒，可选）
     * @return ping 命令字符串
     */
    fun buildPingCommand(
        host: String?,
        count: Int?,
        packetSize: Int?,
        ttl: Int?,
        deadline: Int?
    ): String {
        // Only non-null options are added, in a fixed order. For example, count 4, deadline 10 and
        // host "a.com" give "ping -c 4 -w 10 a.com", and a null host appends "null".
        val cmd = StringBuilder("ping")

        count?.let { cmd.append(" -c $it") }
        packetSize?.let { cmd.append(" -s $it") }
        ttl?.let { cmd.append(" -t $it") }
        deadline?.let { cmd.append(" -w $it") }
        cmd.append(" $host")

        return cmd.toString()
    }

    fun ping(
        callback: OutputCallback? = null,
        host: String,
        count: Int? = null,
        packetSize: Int? = null,
        ttl: Int? = null,
        deadline: Int? = null
    ): String {
        val command = buildPingCommand(host, count, packetSize, ttl, deadline)
        callback?.onOutput("\n\n开始ping...\n${command}\n")
        val result = StringBuilder()
        var process: Process? = null
        var reader: BufferedReader? = null
        try {
            // exec(String) splits the command on whitespace and runs it directly without a shell.
            process = Runtime.getRuntime().exec(command)
            reader = BufferedReader(InputStreamReader(process.inputStream))
            // readLine blocks until ping writes output or closes stdout, so this loop lasts as
            // long as the ping runs; stderr is not read.
            var line: String? = reader.readLine()
            while (line != null) {
                callback?.onOutput(line)
                result.append(line).append("\n")
                line = reader.readLine()
            }
            // Reached only when reading ends normally, before waitFor, so an exception skips
            // onFinished.
            callback?.onFinished("结束ping")
            reader.close()
            process.waitFor()
        } catch (e : Exception){
            e.printStackTrace()
        } finally {
            reader?.close()
            // Destroying the process after waitFor ensures the child is killed if an exception cut
            // the run short.
            process?.destroy()
        }
        return result.toString()
    }

}
