/*
 * Specializes CJMLCommonResult with Any, so the payload type is left open.
 */
package com.tormenia.app.modles.im

import com.tormenia.app.modles.CJMLCommonResult

class CommonModule : CJMLCommonResult<Any>()
