package com.ixtevan.wearapp.user.bean;

/**
 * A user or shop found by the wear-circle search. isFllow is "1" while followed.
 */
public class User {

    /**
     * Fields are filled reflectively and have no setters except isFllow, so a screen can flip the
     * follow state after a follow request without fetching the list again.
     */
    private int id;
    private String nickname;
    private String picture;
    private String shopName;
    private String shopLogo;
    private String isFllow;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPicture() {
        return picture;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getIsFllow() {
        return isFllow;
    }

    public void setIsFllow(String isFllow) {
        this.isFllow = isFllow;
    }
}
