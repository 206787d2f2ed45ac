/*
 * Puts an item whose id contains "@CR" ahead of the other item; every other pair compares as
 * equal.
 */
package com.tencent.qcloud.tuikit.tuicontact.bean;

import java.util.Comparator;

public class ContactComparator implements Comparator<ContactItemBean> {

    @Override
    public int compare(ContactItemBean lhs, ContactItemBean rhs) {
        if (lhs.getId().contains("@CR")) {
            return -1;
        }
        return 0;
    }
}
