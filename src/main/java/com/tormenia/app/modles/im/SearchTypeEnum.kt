/*
 * Maps each search type to its string value, e.g. OFFER gives "Offer".
 */
package com.tormenia.app.modles.im

enum class SearchTypeEnum(val value: String) {
    ALL("All"), OFFER("Offer"), TECH("Tech");
}
