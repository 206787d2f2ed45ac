/*
 * Binds the shared result type to AdvertBody, whose single list of AdvertBean is read through
 * getAdvert and returned as stored.
 */
package com.tormenia.app.modles.advert;

import com.tormenia.app.modles.CJMLCommonResult;

import java.util.List;

public class AdvertMoudle extends CJMLCommonResult<AdvertMoudle.AdvertBody> {

    public class AdvertBody{

     private List<AdvertBean> advert;


        public List<AdvertBean> getAdvert() {
            return advert;
        }

    }

}
