/*
 * Specializes CJMLCommonResult with a list of TabMenuItemBean as its type argument.
 */
package com.tormenia.app.modles

import com.tormenia.app.configs.TabMenuItemBean

import java.util.ArrayList

class TabbarModel : CJMLCommonResult<ArrayList<TabMenuItemBean>>()
