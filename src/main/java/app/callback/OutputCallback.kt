/*
 * Streams text: PingRunner calls onOutput per line, then onFinished once.
 */
package app.callback

interface OutputCallback {
    fun onOutput(content: String)
    fun onFinished(content: String)
}
