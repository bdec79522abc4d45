/*
 * Holds one lazily built message table, picked by device language, and returns its texts by field
 * name. getInstance decides only once: a "zh" default locale gets GCCodeMsgConfigChinese, and any
 * other language gets GCCodeMsgConfigEnglish, so later locale changes are ignored.
 */
package com.bradaza.gcframework.config;

import android.os.Build;
import android.os.LocaleList;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * 错误代码的msg统一配置
 * 通过反射获取异常代码的含义
 *
 */
public abstract class CodeMsgConfig {

    private static CodeMsgConfig instance;

    public synchronized static CodeMsgConfig getInstance(){
        if(instance == null){
            String language = "";
            if (Build.VERSION.SDK_INT >= 24) {
                language = LocaleList.getDefault().get(0).getLanguage();
            }else {
                language = Locale.getDefault().getLanguage();
            }
            if("zh".equals(language)){
                instance = new GCCodeMsgConfigChinese();
            }else {
                instance = new GCCodeMsgConfigEnglish();
            }
        }
        return instance;
    }

    /**
     * Looks the key up only among fields declared on the chosen subclass itself. An unknown or
     * null key prints a stack trace and yields an empty string.
     */
    public String getValue(String key){
        try {

            Field actionField = instance.getClass().getDeclaredField (
                    key);

            actionField.setAccessible(true);

            return (String) actionField.get(instance);

        } catch (Exception e) {

            e.printStackTrace();
        }
        return "";
    }

}
