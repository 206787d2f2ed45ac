/*
 * Specializes CJMLCommonResult with TestInfo as its type argument, adding no members.
 */
package com.tormenia.app.modles.im

import com.tormenia.app.modles.CJMLCommonResult

class TestModule : CJMLCommonResult<TestInfo>() {

}
