/*
 * Describes the login result: the shared result type is bound to LoginBody, which gathers the
 * session ticket and tokens, user identity and roles, tourist and VIP marks, counters, picture and
 * VIN scan settings, chat identity with joined groups and settings URLs, and debug and homepage
 * flags. Most fields are only read through getters. A subset also has setters, so those values can
 * be overwritten on an existing body while the rest cannot be changed through this class.
 * LoginBody is a non-static inner class, so an instance needs an enclosing LoginMoudle.
 */
package com.tormenia.app.modles.login;

import com.tormenia.app.modles.CJMLCommonResult;

import java.util.List;

public class LoginMoudle extends CJMLCommonResult<LoginMoudle.LoginBody>
{


    public class LoginBody
    {
        private String ticket;
        private int    userId;
        private String userName;
        private String showName;
        /**
         * Capitalized field name; its accessors are isTourist and setTourist.
         */
        private boolean IsTourist;
        /**
         * Separate from UserRule below: getIsUserRule reads this field while getUserRule reads
         * UserRule, so the two values are not kept in step.
         */
        private int isUserRule;
        private int UserRule;
        private String goBackUrl;
        /**
         * Held as a String rather than a boolean, so callers compare text instead of testing a
         * flag.
         */
        private String isUserTracking;
        /**
         * Returned as the stored list, so callers share it with this body; it is null if never
         * set.
         */
        private List<Integer> userRole;
        //是否开启车牌扫描
        private int isOpenCarNumberScan;
        /**
         * An int mark, like isUserRule and isOpenCarNumberScan, and zero when unset.
         */
        private int isVip;
        private int msgCount;
        private int orderReadCount;
        /**
         * pictureRecognitionMode and pictureRecognitionModeNew are two independent ints, each with
         * its own getter and setter.
         */
        private int pictureRecognitionMode;
        private int pictureRecognitionModeNew;
        //Vin补偿间隔时间
        private int vinScanCompensationInterval;
        //Vin补偿最大回数
        private int vinScanCompensationMaxTimes;
        //vin扫描后延迟补偿功能的时间
        private int vinScanCompensationDelay;
        //私聊码
        private String chatUserCode;
        //聊天Sig
        private String chatUserSig;
        //聊天加入的群
        private List<String> joinGroups;
        /**
         * The owner and friend chat settings URLs each have a setter, while the user settings URL
         * below is read-only here.
         */
        private String chatOwnerSettingUrl;
        private String chatFriendSettingUrl;
        //跳转个人设置页链接
        private String chatUserSettingUrl;
        /**
         * Stored and returned as given, with no masking or copying in this class.
         */
        private String deviceTokenSecret;
        /**
         * Unlike OpenAppBody's flag of the same name, this one has no initializer and relies on
         * the boolean default of false.
         */
        private boolean canSwitchHomepage;

        /**
         * The field keeps the is prefix, so its accessors are isDebugUser and setDebugUser.
         */
        private boolean isDebugUser;

        /**
         * Only a setter assigns it here; nothing in this class derives it from the ticket or the
         * other tokens.
         */
        private String accessToken;


        public String getTicket() {
            return ticket;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public List<Integer> getUserRole() {
            return userRole;
        }

        public int getUserRule() {
            return UserRule;
        }

        public boolean isTourist() {
            return IsTourist;
        }

        public String getGoBackUrl() {
            return goBackUrl;
        }

        public String getIsUserTracking() {
            return isUserTracking;
        }

        public String getShowName() {
            return showName;
        }

        public int getIsUserRule() {
            return isUserRule;
        }

        public int getIsOpenCarNumberScan() {
            return isOpenCarNumberScan;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public int getOrderReadCount() {
            return orderReadCount;
        }

        public int getPictureRecognitionMode() {
            return pictureRecognitionMode;
        }

        public int getPictureRecognitionModeNew() {
            return pictureRecognitionModeNew;
        }

        public String getChatUserCode() {
            return chatUserCode;
        }

        public List<String> getJoinGroups() {
            return joinGroups;
        }

        public int getVinScanCompensationDelay() {
            return vinScanCompensationDelay;
        }

        public int getVinScanCompensationInterval() {
            return vinScanCompensationInterval;
        }

        public int getVinScanCompensationMaxTimes() {
            return vinScanCompensationMaxTimes;
        }

        public String getChatOwnerSettingUrl() {
            return chatOwnerSettingUrl;
        }

        public String getChatFriendSettingUrl() {
            return chatFriendSettingUrl;
        }

        public String getChatUserSettingUrl() {
            return chatUserSettingUrl;
        }

        public String getChatUserSig() {
            return this.chatUserSig;
        }

        public String getDeviceTokenSecret() {
            return this.deviceTokenSecret;
        }

        public boolean isCanSwitchHomepage() {
            return canSwitchHomepage;
        }

        public boolean isDebugUser() {
            return isDebugUser;
        }

        public String getAccessToken() {
            return this.accessToken;
        }




        /**
         * Writes IsTourist; the parameter shadows the field, hence the this qualifier.
         */
        public void setTourist(boolean IsTourist) {
            this.IsTourist = IsTourist;
        }

        public void setChatUserCode(String chatUserCode) {
            this.chatUserCode = chatUserCode;
        }

        public void setJoinGroups(List<String> joinGroups) {
            this.joinGroups = joinGroups;
        }

        public void setIsOpenCarNumberScan(int isOpenCarNumberScan) {
            this.isOpenCarNumberScan = isOpenCarNumberScan;
        }

        public void setPictureRecognitionMode(int pictureRecognitionMode) {
            this.pictureRecognitionMode = pictureRecognitionMode;
        }

        public void setPictureRecognitionModeNew(int pictureRecognitionModeNew) {
            this.pictureRecognitionModeNew = pictureRecognitionModeNew;
        }

        public void setVinScanCompensationInterval(int vinScanCompensationInterval) {
            this.vinScanCompensationInterval = vinScanCompensationInterval;
        }

        public void setVinScanCompensationMaxTimes(int vinScanCompensationMaxTimes) {
            this.vinScanCompensationMaxTimes = vinScanCompensationMaxTimes;
        }

        public void setVinScanCompensationDelay(int vinScanCompensationDelay) {
            this.vinScanCompensationDelay = vinScanCompensationDelay;
        }

        public void setChatOwnerSettingUrl(String chatOwnerSettingUrl) {
            this.chatOwnerSettingUrl = chatOwnerSettingUrl;
        }

        public void setChatFriendSettingUrl(String chatFriendSettingUrl) {
            this.chatFriendSettingUrl = chatFriendSettingUrl;
        }

        /**
         * Changes only UserRule; isUserRule keeps its own value.
         */
        public void setUserRule(int UserRule) {
            this.UserRule = UserRule;
        }

        public void setChatUserSig(String chatUserSig) {
            this.chatUserSig = chatUserSig;
        }

        public void setDeviceTokenSecret(String deviceTokenSecret) {
            this.deviceTokenSecret = deviceTokenSecret;
        }

        /**
         * No this qualifier is needed because the parameter name differs from the field.
         */
        public void setDebugUser(boolean debugUser) {
            isDebugUser = debugUser;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

    }




}
