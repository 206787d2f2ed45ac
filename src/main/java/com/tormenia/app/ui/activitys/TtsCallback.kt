/*
 * Implements TtsUtil.SpeechCallback with empty start and done handlers.
 */
package com.tormenia.app.ui.activitys

import app.util2.TtsUtil

class TtsCallback : TtsUtil.SpeechCallback {
    override fun onSpeechStart() {

    }

    override fun onSpeechDone() {

    }
}
