/*
 * Checks whether a buffer looks like UTF-8 text by decoding a small copied prefix without
 * consuming the buffer.
 */
@file:JvmName("Utf8Kt")

package okhttp3.logging

import java.io.EOFException
import okio.Buffer

internal fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        // Sixteen code points use at most 64 bytes, so the prefix is truncated only when the
        // buffer itself ends mid-sequence.
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false // Truncated UTF-8 sequence.
    }
}
