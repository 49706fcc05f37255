package com.dalravex.deviceutils;

/**
 * One share request from the game: targetApp is a SystemShareHelper.Plat value, scene a
 * SystemShareHelper.Scene value, shareType 1 text, 2 picture, 3 web, 4 document, 5 picture list
 * (content then holds comma-separated paths); dfpic is the thumbnail URL or path.
 */
public class ShareData {
    public String targetApp;
    public String scene;
    public String title;
    public String description;
    public String extra;
    public String dfpic;
    public String content;
    public int shareType;
}
