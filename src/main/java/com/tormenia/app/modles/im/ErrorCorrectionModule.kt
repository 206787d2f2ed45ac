/*
 * Specializes CJMLCommonResult with a nested record holding one correctionGroupCode string.
 */
package com.tormenia.app.modles.im

import com.tormenia.app.modles.CJMLCommonResult

//谬误纠正
class ErrorCorrectionModule : CJMLCommonResult<ErrorCorrectionModule.ChatError>() {
    data class ChatError(
        val correctionGroupCode: String,
    )
}
