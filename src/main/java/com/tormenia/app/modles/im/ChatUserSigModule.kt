/*
 * Specializes CJMLCommonResult with a nested record of chatUserId, chatUserCode and userSig, all
 * non-null strings.
 */
package com.tormenia.app.modles.im

import com.tormenia.app.modles.CJMLCommonResult

//获取chatUserId、chatUserCode、userSig
class ChatUserSigModule : CJMLCommonResult<ChatUserSigModule.ChatUserSig>() {
    data class ChatUserSig(
        val chatUserId: String,
        val chatUserCode: String,
        val userSig: String
    )
}
