/*
 * Keeps one shared advert list and returns the first non-null advert whose space id matches a
 * slot: 2 for the banner, 3 for a failed check, 4 for the VIN scan. Until setAdvert runs, every
 * lookup returns null. Banner visibility combines the banner's load type with an hour stamp that
 * closeBannerAdvert saves in UserSession.
 */
package com.tormenia.app.global;

import com.tormenia.app.modles.advert.AdvertBean;

import session.UserSession;

import java.util.List;

public class AdvertContains {

    public static AdvertContains instance;
    private List<AdvertBean> advert;

    public static synchronized AdvertContains getInstance() {
        if (null == instance) {
            instance = new AdvertContains();
        }
        return instance;
    }

    /**
     * @desc 获取Banner位广告
     */
    public AdvertBean getBannerAdvert() {
        if (advert != null) {
            for (int i = 0; i < advert.size(); i++) {
                // The first match wins, so later entries with the same space id are ignored.
                if (advert.get(i) != null && advert.get(i).getAdvertSpaceId() == 2) {
                    return advert.get(i);
                }
            }
        }
        return null;
    }


    /**
     * @desc 获取验证失败位置广告
     */

    public AdvertBean getErrorVinAdvert() {
        if (advert != null) {
            for (int i = 0; i < advert.size(); i++) {
                if (advert.get(i) != null && advert.get(i).getAdvertSpaceId() == 3) {
                    return advert.get(i);
                }
            }
        }
        return null;
    }

    /**
     * @desc 获取VIN扫描位置广告
     */

    public AdvertBean getVinSacnAdvert() {
        if (advert != null) {
            for (int i = 0; i < advert.size(); i++) {
                if (advert.get(i) != null && advert.get(i).getAdvertSpaceId() == 4) {
                    return advert.get(i);
                }
            }
        }
        return null;
    }

    public boolean isShowBannerAdvert() {
        // Load type 2 shows the banner even after it was closed; with no banner the load is 0, and
        // only the close time decides.
        int load = getBannerAdvert() != null ? getBannerAdvert().getLoadType() : 0;
        if (load == 2) {
            return true;
        }
        float hour = UserSession.getInstance().getFloat("CLOSE_BANNER_ADVERT_TIEM_KEY", 0);
        // The banner shows again once more than 24 whole hours have passed; closed at hour 100, it
        // shows from hour 125.
        return getCurrentHour() - hour > 24 ? true : false;
    }

    private float getCurrentHour() {
        // Integer division gives whole hours since the epoch; for example, 90,000,000 ms gives 25.
        return System.currentTimeMillis() / (1000 * 60 * 60);
    }

    public void closeBannerAdvert() {
        UserSession.getInstance().putFloat("CLOSE_BANNER_ADVERT_TIEM_KEY", getCurrentHour());
    }

    public void setAdvert(List<AdvertBean> advert) {
        this.advert = advert;
    }
}
