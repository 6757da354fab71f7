/*
 * Maps a user profile response through private fields with getters and setters. It holds a result
 * and message, plus DataBean, which combines a page of threads with the user's profile in
 * UserBean. Each accessor reads or stores its field as given, with no checks or copying, so a
 * caller that gets a null DataBean, PageInfoBean or UserBean must guard before reaching further
 * in. The nested classes are static, so each can be built without an outer instance, unlike the
 * inner classes in the other beans of this package.
 */
package com.ixtevan.wearapp.user.bean;

import java.util.List;

public class PersonInfoM {

    private String result;
    private DataBean data;
    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Groups the two parts of the payload; either one stays null until it is set.
     */
    public static class DataBean {

        /**
         * Paging data and a list of home Thread entries.
         */
        private PageInfoBean pageInfo;
        private UserBean user;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * A standard paging triple plus the page's entries. Nothing here checks that the list size
         * matches pageSize or total.
         */
        public static class PageInfoBean {

            private int total;
            private int pageSize;
            private int pageNum;
            /**
             * Entries are com.ixtevan.wearapp.home.bean.Thread and not java.lang.Thread.
             */
            private List<com.ixtevan.wearapp.home.bean.Thread> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public List<com.ixtevan.wearapp.home.bean.Thread> getList() {
                return list;
            }

            /**
             * Stores the caller's list itself, so later changes to that list show through getList.
             */
            public void setList(List<com.ixtevan.wearapp.home.bean.Thread> list) {
                this.list = list;
            }
        }

        /**
         * Profile figures and flags. The counts are ints and read 0 when never set.
         */
        public static class UserBean {

            private int wearerTotalScore;
            /**
             * Typed Object, so it holds whatever value was set. Callers must check its runtime
             * type before casting.
             */
            private Object totalPraiseAmount;
            /**
             * Stored apart from grade and not derived from it.
             */
            private String gradeName;
            /**
             * isFollow and isMyself are int flags rather than booleans, and the bean does not
             * limit them to particular values.
             */
            private int isFollow;
            private String nickname;
            private String sex;
            private int totalFansAmount;
            private int wearerScoreNum;
            /**
             * member and memberLevel are separate strings; nothing ties one to the other.
             */
            private String member;
            private int isMyself;
            private int wearerTotalPraiseNum;
            private int totalFollowAmount;
            private String grade;
            /**
             * An int, so any fractional part is lost before it gets here. The bean does not
             * compute it from wearerTotalScore and wearerScoreNum.
             */
            private int wearerAverageScore;
            private String memberLevel;
            private String picture;

            public int getWearerTotalScore() {
                return wearerTotalScore;
            }

            public void setWearerTotalScore(int wearerTotalScore) {
                this.wearerTotalScore = wearerTotalScore;
            }

            /**
             * Returns the stored object unchanged; no conversion to a number happens here.
             */
            public Object getTotalPraiseAmount() {
                return totalPraiseAmount;
            }

            public void setTotalPraiseAmount(Object totalPraiseAmount) {
                this.totalPraiseAmount = totalPraiseAmount;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getTotalFansAmount() {
                return totalFansAmount;
            }

            public void setTotalFansAmount(int totalFansAmount) {
                this.totalFansAmount = totalFansAmount;
            }

            public int getWearerScoreNum() {
                return wearerScoreNum;
            }

            public void setWearerScoreNum(int wearerScoreNum) {
                this.wearerScoreNum = wearerScoreNum;
            }

            public String getMember() {
                return member;
            }

            public void setMember(String member) {
                this.member = member;
            }

            public int getIsMyself() {
                return isMyself;
            }

            public void setIsMyself(int isMyself) {
                this.isMyself = isMyself;
            }

            public int getWearerTotalPraiseNum() {
                return wearerTotalPraiseNum;
            }

            public void setWearerTotalPraiseNum(int wearerTotalPraiseNum) {
                this.wearerTotalPraiseNum = wearerTotalPraiseNum;
            }

            public int getTotalFollowAmount() {
                return totalFollowAmount;
            }

            public void setTotalFollowAmount(int totalFollowAmount) {
                this.totalFollowAmount = totalFollowAmount;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public int getWearerAverageScore() {
                return wearerAverageScore;
            }

            public void setWearerAverageScore(int wearerAverageScore) {
                this.wearerAverageScore = wearerAverageScore;
            }

            public String getMemberLevel() {
                return memberLevel;
            }

            public void setMemberLevel(String memberLevel) {
                this.memberLevel = memberLevel;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
