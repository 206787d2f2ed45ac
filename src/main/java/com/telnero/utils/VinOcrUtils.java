/*
 * Reads licence details from the VIN recognition engine and logs them, builds a warning when the
 * licence end date is near, throttles repeated clicks, and counts the days in a month.
 * getLicStopDate relies on getDays, which asks isLeap about February. isFastClick keeps one shared
 * timestamp, and the class lock guards it.
 */
package com.telnero.utils;

import android.content.Context;
import android.text.format.Time;

import com.telnero.model.LicInfo;
import com.telnero.vin.VINAPI;

public class VinOcrUtils {

    /**
     * Time in milliseconds of the last click that was accepted, shared by every caller of
     * isFastClick.
     */
    private static long lastClickTime;


    /**
     * @Title: getLicStopDate
     * @Description:根据授权截止时间与提醒天数判断授权是否快要过期
     * @return: String:返回授权到期还有多少天(大于0)或者授权到期(小于等于0)
     */
    public static String getLicStopDate(String endTime, int dayNum) {
        String str = "";

        // endTime must be in "year-month-day" form with at least three numeric parts, or the
        // parsing below throws.
        String[] stopTimes = endTime.split("-");
        int stopYear = Integer.parseInt(stopTimes[0]);
        int stopMonth = Integer.parseInt(stopTimes[1]);
        int stopDay = Integer.parseInt(stopTimes[2]);
        Time time = new Time();
        time.setToNow(); // 取得系统时间
        //获取系统日期
        int currentYear = time.year;
        // Time.month counts from zero, so one is added to match the parsed month.
        int currentMonth = time.month + 1;
        int currentDay = time.monthDay;
        if (stopYear == currentYear && stopMonth == currentMonth) {
            //当截止日期小于等于设定的提醒天数
            if (((stopDay - currentDay + 1) <= dayNum) && ((stopDay - currentDay + 1) > 0)) {
                str = (stopDay - currentDay + 1) + "天后授权到期，请您及时更换授权";
            } else if ((stopDay - currentDay + 1) <= 0) {
                str = "您的授权已经到期，请您及时更换授权";
            }

        } else if ((stopYear == currentYear && stopMonth - currentMonth == 1) && stopDay < dayNum) {
            if ((getDays(currentYear, currentMonth) + stopDay - currentDay + 1) <= dayNum
                    && (getDays(currentYear, currentMonth) + stopDay - currentDay + 1) > 0) {
                str = (getDays(currentYear, currentMonth) + stopDay - currentDay + 1) + "天后授权到期，请您及时更换授权";
            } else if ((getDays(currentYear, currentMonth) + stopDay - currentDay + 1) <= 0) {
                str = "您的授权已经到期，请您及时更换授权";
            }
        } else if ((stopYear - currentYear == 1 && stopMonth == 1) && stopDay < dayNum) {
            if ((32 + stopDay - currentDay) <= dayNum
                    && (32 + stopDay - currentDay) > 0) {
                str = (32 + stopDay - currentDay) + "天后授权到期，请您及时更换授权";
            } else if ((32 + stopDay - currentDay) <= 0) {
                str = "您的授权已经到期，请您及时更换授权";
            }
        }
        // Stays empty when the end date falls outside every warning window.
        return str;
    }

    public static void getOcrInfo(Context mContext, VINAPI mVinApi) {
        /*SDK版本信息*/
        LicInfo mLicInfo = new LicInfo();
        mLicInfo.ocrVersion = mVinApi.VinGetVersionInfo(); //sdk版本号
        mLicInfo.endTime = mVinApi.VinGetEndTime();  //授权到期
        mLicInfo.licType = mVinApi.VinGetLicType();  //授权方式
        mLicInfo.platFrom = mVinApi.VinGetPlatFrom();  //支持平台
        mLicInfo.productCount = mVinApi.VinGetLicProductCount(); //支持产品数
        mLicInfo.licVersion = mVinApi.VinGetLicVersion(); //授权版本号
        StringBuilder productStr = new StringBuilder();
        // Each product name is followed by a comma, the last one included.
        for (int i = 0; i < mLicInfo.productCount; i++) {
            productStr.append(mVinApi.VinGetLicProduct(i)).append(",");
        }
        mLicInfo.productStr = productStr.toString();

        SDKMessageUtil.logSDKMassage(mContext, mLicInfo, 3,
                "24DF0276DFBD9FDC05CE.lic", VINAPI.getVinInstance().VERSION_CODE);
    }

    public synchronized static boolean isFastClick() {
        long curTime = System.currentTimeMillis();
        // A call within 500 ms of the last accepted one returns true and leaves lastClickTime
        // unchanged, so the window is measured from the accepted click.
        if ((curTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    /*得到每月的天数，非法月份返回0*/
    public static int getDays(int year1, int month1) {
        int days = 0;
        // 判断大月份
        int month_31[] = {1, 3, 5, 7, 8, 10, 12};
        // 判断小月月份
        int month_30[] = {4, 6, 9, 11};

        // 计算大月
        for (int m : month_31) {
            if (month1 == m) {
                days = 31;
                return days;
            }
        }
        // 计算小月
        for (int n : month_30) {
            if (month1 == n) {
                days = 30;
                return days;
            }
        }
        // 计算二月
        if (month1 == 2) {
            boolean flag = VinOcrUtils.isLeap(year1);
            if (flag) {
                days = 29;
            } else {
                days = 28;
            }
        }
        return days;
    }

    /**
     * 判断闰年
     */
    private static boolean isLeap(int year) {
        boolean flag = false;
        // A century year is leap only when divisible by 400, and any other year when divisible by
        // 4.
        if ((year % 100 == 0 && year % 400 == 0)
                || (year % 100 != 0 && year % 4 == 0)) {
            flag = true;
        }
        return flag;
    }

}
