/*
 * Integer codes for the user versions: dealer, repair shop and company.
 */
package com.tormenia.app.constant;

public interface Constant {

    interface UserVersion {
        int VERSION_DEALER = 1;
        int VERSION_REPAIR_SHOP = 2;
        int VERSION_COMPANY = 3;
    }

}
