/*
 * Static launch settings shared by the whole process. configKey and codeId have getters. skipAd
 * and vacation are public fields that are read and written directly. The setters store the channel
 * strings in private fields.
 */
package com.dallatro.fonts.beat.b;

/**
 * Shared launch config. The Umeng key and the ad code id are placeholders for the real ones.
 */
public class AppConfig {
    public static String umengAppKey = "5f0000000000000000000000";
    public static String configKey = "dkqt_type";
    public static String codeId = "887000000";
    /**
     * Because skipAd and vacation are static, they keep their last values until written again, so
     * tests reset them before each launch.
     */
    public static boolean skipAd = false;
    public static int vacation = 0;
    private static String appName, huawei, vivo, xiaomi, oppo, three;

    public static String getConfigKey() {
        return configKey;
    }

    public static String getCodeId() {
        return codeId;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
