package com.belbera.tejiebox.utils;

/**
 * Whether the playing list and the gift features (balance, user info, the other home pages) are
 * shown. Read both as a field and as a call.
 */
public class IsShowPlayOrGiftBtnUtils {

    public static boolean isShowPlayOrGiftBtn = true;

    public static boolean isShowPlayOrGiftBtn() {
        return isShowPlayOrGiftBtn;
    }
}
