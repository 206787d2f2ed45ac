/*
 * Result envelope whose body is a single Boolean value.
 */
package com.tormenia.app.modles;

public class UpdateUserXgPushTokenModule extends CJMLCommonResult<Boolean> {
}
