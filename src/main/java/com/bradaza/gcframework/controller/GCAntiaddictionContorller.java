/*
 * Applies play-time limits for registered and guest accounts from a server-sent JSON object,
 * keeping counters in per-account shared preferences and starting a ten-minute repeating timer for
 * each session that is let in. addAntiaddiction first returns early for one fixed game id or when
 * the SDK config is missing or switches the feature off. It then reads the JSON with defaults,
 * cancels any previous timer and notification, and branches on isGuest. Registered accounts are
 * governed by audit and game-time flags, a resettable window and a scheduled offline notification;
 * guests by minutes and days elapsed since their stored start time.
 */
package com.bradaza.gcframework.controller;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import com.bradaza.gcframework.GcFramework;
import com.bradaza.gcframework.callback.GCFrameworkCallback;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.config.MessageKeys;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.global.GCGlobalUser;
import com.bradaza.gcframework.global.GCTimeDetectionGlobalManager;
import com.bradaza.gcframework.helper.GCToastHelper;
import com.bradaza.gcframework.utils.GCJsonUtil;
import com.bradaza.gcframework.utils.GCNotificationUtil;
import com.bradaza.gcframework.utils.GCNotificationUtilLegacy;
import com.bradaza.gcframework.utils.GCSharedPrefUtil;
import com.bradaza.gcframework.utils.GCTimeDetectionTimer;
import com.bradaza.gcframework.utils.GCTimeUtil;
import com.google.gson.JsonObject;

/**
 * 防沉迷控制controller
 */
public class GCAntiaddictionContorller {
    /**
     * Counts of ten-minute units. Both are reloaded from preferences before each use, so the
     * stored preference value, not the field, carries the count between calls.
     */
    private int alreadyTime;// 已使用时长单位（10分钟）
    private int alreadyTime_visitor;// 游客已使用时长单位（10分钟）

    private static final String TIME_DETECTION_FILE = "time_detection";// sp文件名
    private static final String TIME_DETECTION_KEY = "time_detection_key";// 注册账号已使用时长
    private static final String TIME_DETECTION_VISITOR_KEY = "time_detection_visitor_key";// 游客已使用时长
    private static final String TIME_KEY = "time_key";// 注册账号累计起始时间
    private static final String TIME_VISITOR_KEY = "time_visitor_key";// 游客开始计时时间
    
    /**
     * Kept as a field, so a message sent once stays on this instance and is reused by later calls
     * whose JSON omits guestTimeMsg.
     */
    private String guestTimeMsg = "游客超过累计时长下线";

    /**
     * Each call re-evaluates the limits from scratch and starts at most one timer. Calling it
     * again replaces the earlier session's timer and notification.
     */
    public void addAntiaddiction(Activity act, JsonObject antiaddiction) {

        // 该游戏不使用防沉迷系统
        if ("252".equals(GCGlobalConfig.getInstance().getGameId())) {
            return;
        }

        // 后台控制是否启用防沉迷
        try {
            // A null SDK config disables the feature just like the off switch. An exception while
            // reading the switch is swallowed and the checks continue as if the feature were on.
            if (GCGlobalConfig.getInstance().getGCSdkConfigBean() == null || CommonConstants.SWITCH_OFF.equals(GCGlobalConfig.getInstance().getGCSdkConfigBean()
                    .getEnableAntiaddiction())) {
                return;
            }
        } catch (Exception e) {

        }

        if (GCJsonUtil.isNotEmpty(antiaddiction)) {
            try {
                // isGameTime and isAudit default to true when absent, so a registered account
                // whose JSON has neither field returns at the audit check with no limit applied.
                boolean isGameTime = antiaddiction.has("isGameTime") ? antiaddiction.get("isGameTime").getAsBoolean() : true;
                boolean isAudit = antiaddiction.has("isAudit") ? antiaddiction.get("isAudit").getAsBoolean() : true;
                // nonageTime and guestTime default to 0, which makes their unit limit 0. With the
                // field absent, every registered or guest entry that reaches the count check is
                // refused, since any count is >= 0.
                int nonageTime = 0;// 未成年年计时间（min）
                int age;// 年龄
                String offlineTime;// 到点下线时间
                String offlineTimeMsg = "到点下线";// 到点下线提示文字
                String limitTimeMsg = "注册账号超过累计时长下线";// 限时超时下线提示文字
                // The time comes from the server, not the device clock. When it is absent it stays
                // 0, and all the stored start times and elapsed-time arithmetic below use 0.
                long currentTime = 0;
                int guestTime = 0;// 游客时间
                int guestSpace = 15;// 游客间隔时间

                if (antiaddiction.has("currentTime")) {
                    currentTime = antiaddiction.get("currentTime").getAsLong();
                }

                if (antiaddiction.has("age")) {
                    age = antiaddiction.get("age").getAsInt();
                }

                if (antiaddiction.has("nonageTime")) {
                    nonageTime = antiaddiction.get("nonageTime").getAsInt();
                }

                if (antiaddiction.has("guestTime")) {
                    guestTime = antiaddiction.get("guestTime").getAsInt();
                }

                if (antiaddiction.has("guestSpace")) {
                    guestSpace = antiaddiction.get("guestSpace").getAsInt();
                }

                if (antiaddiction.has("offlineTime")) {
                    offlineTime = antiaddiction.get("offlineTime").getAsString();
                } else {
                    // Default offline time; only its hour and minute fields are used when
                    // scheduling.
                    offlineTime = "22:00:00";
                }
                if (antiaddiction.has("offlineTimeMsg")) {
                    offlineTimeMsg = antiaddiction.get("offlineTimeMsg").getAsString();
                }
                if (antiaddiction.has("limitTimeMsg")) {
                    limitTimeMsg = antiaddiction.get("limitTimeMsg").getAsString();
                }
                if (antiaddiction.has("guestTimeMsg")) {
                    guestTimeMsg = antiaddiction.get("guestTimeMsg").getAsString();
                }
                // isGuest defaults to false, so an account without the field takes the registered
                // path.
                boolean isGuest = antiaddiction.has("isGuest") ? antiaddiction.get("isGuest").getAsBoolean() : false;

                // Cleared before any branch, so the audit, out-of-hours and refused paths all end
                // with no timer running and no pending notification 0.
                GCTimeDetectionGlobalManager.getInstance().timeDetectionCancel();

                // Build.VERSION_CODES.N is API 24: the GCNotificationUtil variant is used from
                // there on, the legacy helper below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    GCNotificationUtil.cancelNotification(act, 0);
                } else {
                    GCNotificationUtilLegacy.cancelNotification(act, 0);
                }

                // Appending the openid makes every counter and start time per account; the guest
                // and registered keys share this one file.
                String sp_name = GCGlobalUser.getInstance().getGcOpenid() + TIME_DETECTION_FILE;
                if (!isGuest) {
                    if (isAudit) {// 审核期间
                        return;
                    } else {// 游戏运营期间
                        if (!isGameTime) {// 超出规定时间段内禁止游戏
                            GCToastHelper.showMessage(offlineTimeMsg);
                            return;
                        }

                        // 限时时间
                        // 累计起始时间满足重置条件时，已使用时长清零并以当前时间为新的起始时间；
                        // 已使用时长达到限时则禁止进入，否则继续累计。
                        long currentTime_registed = GCSharedPrefUtil.getInstance(sp_name).getLong(TIME_KEY, 0L);
                        // A stored start of 0 counts as none, so the first call, or any call with
                        // a server currentTime of 0, records now as the window start. An existing
                        // start is kept unless GCTimeUtil.isExpired reports it, in which case the
                        // count is dropped and the window restarts at the current time.
                        if (currentTime_registed > 0) {
                            if (GCTimeUtil.isExpired(currentTime_registed, currentTime)) {// 已使用时长清零，保存当前时间为累计起始时间
                                GCSharedPrefUtil.getInstance(sp_name).putLong(TIME_KEY, currentTime);

                                GCSharedPrefUtil.getInstance(sp_name).remove(TIME_DETECTION_KEY);
                            }
                        } else {
                            GCSharedPrefUtil.getInstance(sp_name).putLong(TIME_KEY, currentTime);
                        }

                        // Minutes become ten-minute units with integer division: nonageTime 90
                        // gives 9, and 95 also gives 9.
                        int timeDetection_registed = nonageTime / 10;
                        // 已使用时长
                        alreadyTime = GCSharedPrefUtil.getInstance(sp_name).getInt(TIME_DETECTION_KEY, 0);
                        System.out.println("alreadyTime:" + alreadyTime);
                        // Example with a limit of 9: a stored 8 is raised to 9 and play starts; on
                        // the next entry 9 >= 9 and the account is refused with limitTimeMsg.
                        if (alreadyTime >= timeDetection_registed) {
                            GCToastHelper.showMessage(limitTimeMsg);
                            return;
                        } else {
                            alreadyTime++;
                            GCSharedPrefUtil.getInstance(sp_name).putInt(TIME_DETECTION_KEY, alreadyTime);
                        }

                        // Delay and period are both 10 minutes (600000 ms), one unit each. The
                        // timer receives the same preference file, key and unit limit used here.
                        GCTimeDetectionTimer timer = new GCTimeDetectionTimer(act, (10 * 1000 * 60), (10 * 1000 * 60),
                                limitTimeMsg, sp_name, TIME_DETECTION_KEY, timeDetection_registed);
                        timer.start();
                        // 保存当前启动的定时器
                        GCTimeDetectionGlobalManager.getInstance().setGcTimeDetectionUtil(timer);

                        // 下线时间由服务器下发
                        String hour = "22";
                        String min = "0";
                        // The value is split on ':' and fields 0 and 1 are used, so "22:30:00"
                        // schedules at hour 22, minute 30. A value without ':' or with non-numeric
                        // parts throws into the outer catch after the timer has already started.
                        if (offlineTime != null) {
                            hour = offlineTime.split(":")[0];
                            min = offlineTime.split(":")[1];
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Notification id 0 matches the one cancelled at the top, so each call
                            // leaves at most one offline reminder scheduled.
                            GCNotificationUtil.scheduleNotification(act, 0, Integer.parseInt(hour), Integer.parseInt(min), 0, 0, offlineTimeMsg, 0);
                        } else {
                            GCNotificationUtilLegacy.scheduleNotification(act, 0, Integer.parseInt(hour), Integer.parseInt(min), 0, 0, offlineTimeMsg, 0);
                        }
                        return;
                    }
                } else {// 游客
                    
                    // Guest start time; 0 means this account has not entered before.
                    long guestTime_visitor = GCSharedPrefUtil.getInstance(sp_name).getLong(TIME_VISITOR_KEY, 0L);
                    if (guestTime_visitor > 0) {
                        // 游客规则：自开始计时起超过 guestTime 分钟后，
                        // 若间隔天数大于 guestSpace 则重新累计已使用时长并刷新开始计时时间，否则禁止进入。
                        // Worked example: 183600000 ms gives 3060 minutes and 2 whole days.
                        long guestSpaceTime = currentTime - guestTime_visitor;
                        // The int casts truncate, so 59999 ms counts as 0 minutes. A currentTime
                        // earlier than the stored start gives negative values, which fall into the
                        // still-inside-window branch.
                        int guestMinuteSpace = (int) (guestSpaceTime / (1000 * 60));// 计算两个日期之间的间隔
                        int guestDaySpace = (int) (guestSpaceTime / (1000 * 3600 * 24));// 计算两个日期之间的间隔

                        // With guestTime 60 and guestSpace 15: after 180 minutes and 0 days the
                        // guest is refused, and after 16 days the window restarts. At exactly 15
                        // days the guest is still refused, because the test is strictly greater.
                        if (guestMinuteSpace >= guestTime) {
                            if (guestDaySpace > guestSpace) {// 游客账号可以继续试玩
                                GCSharedPrefUtil.getInstance(sp_name).putLong(TIME_VISITOR_KEY, currentTime);

                                int timeDetection_visitor = guestTime / 10;

                                // The removal comes before the read, so the read falls back to its
                                // default of 0. Play then starts unless guestTime/10 is 0.
                                GCSharedPrefUtil.getInstance(sp_name).remove(TIME_DETECTION_VISITOR_KEY);
                                // 已使用时长
                                alreadyTime_visitor = GCSharedPrefUtil.getInstance(sp_name).getInt(TIME_DETECTION_VISITOR_KEY, 0);
                                System.out.println("alreadyTime_visitor:" + alreadyTime_visitor);
                                if (alreadyTime_visitor >= timeDetection_visitor) {
                                    // A refused guest sees guestTimeMsg and is offered phone
                                    // binding. Success needs no action here, while failure or
                                    // cancel repeats the message.
                                    Toast.makeText(act, guestTimeMsg, Toast.LENGTH_LONG).show();
                                    GcFramework.getInstance().guestBindingPhone(act, new GCFrameworkCallback() {
                                        @Override
                                        public void onSuccess(String retJson) {
                                        }

                                        @Override
                                        public void onFailed(String errorMessage) {
                                            GCToastHelper.showMessage(guestTimeMsg);
                                        }

                                        @Override
                                        public void onCancel(String errorMessage) {
                                            GCToastHelper.showMessage(guestTimeMsg);
                                        }
                                    });
                                    return;
                                } else {
                                    alreadyTime_visitor++;
                                    GCSharedPrefUtil.getInstance(sp_name).putInt(TIME_DETECTION_VISITOR_KEY, alreadyTime_visitor);

                                    GCTimeDetectionTimer timer = new GCTimeDetectionTimer(act, (10 * 1000 * 60), (10 * 1000 * 60),
                                            guestTimeMsg, sp_name, TIME_DETECTION_VISITOR_KEY, timeDetection_visitor);
                                    timer.start();
                                    // 保存当前启动的定时器
                                    GCTimeDetectionGlobalManager.getInstance().setGcTimeDetectionUtil(timer);
                                }
                            } else {// 下次进入系统时间未到，禁止登录
                                // Within guestSpace days of a used-up window the guest is refused
                                // whatever the stored count is, with the same binding prompt as
                                // above.
                                Toast.makeText(act, guestTimeMsg, Toast.LENGTH_LONG).show();
                                GcFramework.getInstance().guestBindingPhone(act, new GCFrameworkCallback() {
                                    @Override
                                    public void onSuccess(String retJson) {
                                    }

                                    @Override
                                    public void onFailed(String errorMessage) {
                                        GCToastHelper.showMessage(guestTimeMsg);
                                    }

                                    @Override
                                    public void onCancel(String errorMessage) {
                                        GCToastHelper.showMessage(guestTimeMsg);
                                    }
                                });

                                return;
                            }
                        } else {
                            // Still inside the guestTime window, so the existing count continues
                            // against guestTime/10 units; for example, 60 minutes allows 6 units.
                            int timeDetection_visitor = guestTime / 10;

                            // 已使用时长
                            alreadyTime_visitor = GCSharedPrefUtil.getInstance(sp_name).getInt(TIME_DETECTION_VISITOR_KEY, 0);
                            System.out.println("alreadyTime_visitor:" + alreadyTime_visitor);
                            if (alreadyTime_visitor >= timeDetection_visitor) {
                                Toast.makeText(act, guestTimeMsg, Toast.LENGTH_LONG).show();
                                GcFramework.getInstance().guestBindingPhone(act, new GCFrameworkCallback() {
                                    @Override
                                    public void onSuccess(String retJson) {}

                                    @Override
                                    public void onFailed(String errorMessage) {
                                        GCToastHelper.showMessage(guestTimeMsg);
                                    }

                                    @Override
                                    public void onCancel(String errorMessage) {
                                        GCToastHelper.showMessage(guestTimeMsg);
                                    }
                                });
                                return;
                            } else {
                                alreadyTime_visitor++;
                                GCSharedPrefUtil.getInstance(sp_name).putInt(TIME_DETECTION_VISITOR_KEY, alreadyTime_visitor);

                                GCTimeDetectionTimer timer = new GCTimeDetectionTimer(act, (10 * 1000 * 60), (10 * 1000 * 60), guestTimeMsg,
                                        sp_name, TIME_DETECTION_VISITOR_KEY, timeDetection_visitor);
                                timer.start();
                                // 保存当前启动的定时器
                                GCTimeDetectionGlobalManager.getInstance().setGcTimeDetectionUtil(timer);
                            }
                        }
                        return;
                    } else {// 刚进入游戏
                        // 第一次进入，保存当前时间为登录系统时间点
                        GCSharedPrefUtil.getInstance(sp_name).putLong(TIME_VISITOR_KEY, currentTime);

                        // The start time has just been saved, but any count left under the visitor
                        // key is still honoured, so a leftover count can refuse the guest at once.
                        int timeDetection_visitor = guestTime / 10;
                        // 已使用时长
                        alreadyTime_visitor = GCSharedPrefUtil.getInstance(sp_name).getInt(TIME_DETECTION_VISITOR_KEY, 0);
                        System.out.println("alreadyTime_visitor:" + alreadyTime_visitor);
                        if (alreadyTime_visitor >= timeDetection_visitor) {
                            Toast.makeText(act, guestTimeMsg, Toast.LENGTH_LONG).show();
                            GcFramework.getInstance().guestBindingPhone(act, new GCFrameworkCallback() {
                                @Override
                                public void onSuccess(String retJson) {}

                                @Override
                                public void onFailed(String errorMessage) {
                                    GCToastHelper.showMessage(guestTimeMsg);
                                }

                                @Override
                                public void onCancel(String errorMessage) {
                                    GCToastHelper.showMessage(guestTimeMsg);
                                }
                            });
                            return;
                        } else {
                            alreadyTime_visitor++;
                            GCSharedPrefUtil.getInstance(sp_name).putInt(TIME_DETECTION_VISITOR_KEY, alreadyTime_visitor);

                            GCTimeDetectionTimer timer = new GCTimeDetectionTimer(act, (10 * 1000 * 60), (10 * 1000 * 60), guestTimeMsg,
                                    sp_name, TIME_DETECTION_VISITOR_KEY, timeDetection_visitor);
                            timer.start();
                            // 保存当前启动的定时器
                            GCTimeDetectionGlobalManager.getInstance().setGcTimeDetectionUtil(timer);
                        }
                    }
                }
            } catch (Exception e) {
                // Any parsing or scheduling error, such as a field holding the wrong JSON type,
                // ends here with the system error toast. Steps already taken, like cancelling the
                // old timer or saving counters, are not undone.
                Toast.makeText(act, CodeMsgConfig.getInstance().getValue(MessageKeys.systemErrorMsg), Toast.LENGTH_LONG).show();
            }
        } else {
            // When GCJsonUtil.isNotEmpty rejects the object, nothing is cancelled, so a timer or
            // notification from an earlier call keeps running.
            GCToastHelper.showMessage(null);
        }
    }
}
