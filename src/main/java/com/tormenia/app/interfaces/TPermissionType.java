/*
 * Lists the states a permission can be in: waiting, granted or denied.
 */
package com.tormenia.app.interfaces;

public enum TPermissionType {
    WAIT, GRANTED, DENIED
}
