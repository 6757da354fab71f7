/*
 * A post with its author, pictures, text and counters. The author fields come in both user and
 * shop forms. The follow, praise and score fields have setters, so a shown post can be updated in
 * place, while every other field is read-only.
 */
package com.ixtevan.wearapp.home.bean;

import java.util.List;

/**
 * One wear-circle post. userType 0 is a user's post and 1 a shop's; type "0" is an outfit that is
 * scored, other types are praised.
 */
public class Thread {

    private int id;
    private int userId;
    /**
     * adminId is a String although userId is an int, so the two ids cannot be compared directly.
     */
    private String adminId;
    /**
     * userType is an int while type is a String, so they are checked as 0/1 and as the text "0"
     * respectively.
     */
    private int userType;
    private String type;
    private String member;
    private String userGrade;
    private String userPicUrl;
    private String userNickName;
    private String userSex;
    private String shopPicUrl;
    private String shopName;
    private int shopGrade;
    /**
     * isFollow and isPraise are ints while isScore is a String, so each flag must be tested with
     * its own type.
     */
    private int isFollow;
    private List<PicsBean> pics;
    private String position;
    private String createTimeStr;
    private String content;
    private String topicName;
    private int commentNum;
    /**
     * praiseNum and isPraise are separate fields with separate setters, so toggling a praise means
     * updating both to keep them consistent.
     */
    private int praiseNum;
    private int isPraise;
    private int scoreNum;
    private int totalScore;
    /**
     * averageScore is an int, so it cannot hold a fractional average, and setting totalScore or
     * scoreNum does not change it.
     */
    private int averageScore;
    private String isScore;
    private int score;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getAdminId() {
        return adminId;
    }

    public int getUserType() {
        return userType;
    }

    public String getType() {
        return type;
    }

    public String getMember() {
        return member;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public String getUserPicUrl() {
        return userPicUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getShopPicUrl() {
        return shopPicUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopGrade() {
        return shopGrade;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public String getPosition() {
        return position;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getContent() {
        return content;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getScoreNum() {
        return scoreNum;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public String getIsScore() {
        return isScore;
    }

    public void setIsScore(String isScore) {
        this.isScore = isScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * One picture of the post, carrying only its URL.
     */
    public static class PicsBean {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
