/*
 * Serializable data holder for pictures, music URL and name, and share text.
 */
package com.tormenia.app.bean

import java.io.Serializable

data class CombinedVideoInfo(
    var pictures: List<String>,
    var musicUrl: String,
    var musicName: String,
    var shareTitle: String,
    var shareDesc: String
) : Serializable
