/*
 * Models a response carrying a message, a status defaulting to 0, and an optional body of
 * temporary credentials with id, key, token and expiry.
 */
package com.tormenia.app.modles.main

import com.google.gson.annotations.SerializedName

class AsrTempKeyModule {
    var message: String? = null
    var status: Int = 0
    data class AsrTempKeyInfo(
        val tmpSecretId: String,
        val tmpSecretKey: String,
        val token: String,
        val expiredTime: Long,
        val expiration: String
    )

    @SerializedName("result")
    var body: AsrTempKeyInfo? = null
}
