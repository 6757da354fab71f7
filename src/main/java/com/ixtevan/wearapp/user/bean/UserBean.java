/*
 * Profile of the current user: picture, nickname, sex, member and grade are text, while the wearer
 * score figures and the fans, follow and praise totals are ints. Every field is read only through
 * getters and filled reflectively, so an int the reply leaves out reads as 0.
 */
package com.ixtevan.wearapp.user.bean;

public class UserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String picture;
        private String nickname;
        private String sex;
        private String member;
        private String grade;
        private int wearerTotalScore;
        /**
         * Read as sent; this class never computes it from wearerTotalScore and wearerScoreNum, and
         * as an int it holds no fraction.
         */
        private int wearerAverageScore;
        private int wearerScoreNum;
        private int totalFansAmount;
        private int totalFollowAmount;
        private int totalPraiseAmount;

        public String getPicture() {
            return picture;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getMember() {
            return member;
        }

        public String getGrade() {
            return grade;
        }

        public int getWearerTotalScore() {
            return wearerTotalScore;
        }

        public int getWearerAverageScore() {
            return wearerAverageScore;
        }

        public int getWearerScoreNum() {
            return wearerScoreNum;
        }

        public int getTotalFansAmount() {
            return totalFansAmount;
        }

        public int getTotalFollowAmount() {
            return totalFollowAmount;
        }

        public int getTotalPraiseAmount() {
            return totalPraiseAmount;
        }
    }
}
