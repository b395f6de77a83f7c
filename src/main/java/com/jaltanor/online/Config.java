package com.jaltanor.online;

public class Config {
    // 语音SDK的AppID, the same one MainActivity hands to FenberixVideoTroops.getInstance
    public static final String FenberixVideoAppID = "1000460";
}
