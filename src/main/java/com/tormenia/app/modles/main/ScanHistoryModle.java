/*
 * Typed result for scan history. Its body holds a total count, three int flags, the list of
 * ScanHistoryBean rows, and icon, capsule and Aisa info objects.
 */
package com.tormenia.app.modles.main;

import com.tormenia.app.modles.CJMLCommonResult;
import com.tencent.qcloud.tuicore.bean.HlscCapsuleInfo;
import com.tencent.qcloud.tuicore.bean.HlscIconInfo;

import java.util.List;

public class ScanHistoryModle extends CJMLCommonResult<ScanHistoryModle.ScanHistoryBody> {


    /**
     * Non-static inner class, so a ScanHistoryBody can exist only with an enclosing
     * ScanHistoryModle instance.
     */
    public class ScanHistoryBody {

        private int totalCount;
        private int isHistory;
        private int isSubmit;
        private int isCarSet;
        /**
         * Logs and Aisa start with an uppercase letter. getLogs returns the stored list itself, so
         * changes a caller makes to it show in the body.
         */
        private List<ScanHistoryBean> Logs;

        private HlscIconInfo hlsc_icon;
        private HlscCapsuleInfo hlsc_capsule;

        private AisaInfo Aisa;

        public AisaInfo getAisa() {
            return Aisa;
        }

        public HlscCapsuleInfo getHlsc_capsule() {
            return hlsc_capsule;
        }

        public HlscIconInfo getHlsc_icon() {
            return hlsc_icon;
        }

        public int getIsCarSet() {
            return isCarSet;
        }

        public int getIsHistory() {
            return isHistory;
        }

        public int getIsSubmit() {
            return isSubmit;
        }

        public List<ScanHistoryBean> getLogs() {
            return Logs;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Only the three object fields have setters. A caller can swap the Aisa, capsule or icon
         * info after the body is built, while counts, flags and rows stay read-only through this
         * class.
         */
        public void setAisa(AisaInfo aisa) {
            Aisa = aisa;
        }

        public void setHlsc_capsule(HlscCapsuleInfo hlsc_capsule) {
            this.hlsc_capsule = hlsc_capsule;
        }

        public void setHlsc_icon(HlscIconInfo hlsc_icon) {
            this.hlsc_icon = hlsc_icon;
        }
    }


}
