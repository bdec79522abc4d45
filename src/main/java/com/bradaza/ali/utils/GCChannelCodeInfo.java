/*
 * Shared constants for reporting channel results: numeric result codes 0 to 3 for success, fail,
 * cancel and error, a " | " separator, and Chinese label strings. The labels cover channel init,
 * login, logout, role data submission, payment and exit. Each group has a heading ending in a
 * full-width colon and outcome messages prefixed "C: ". Interface fields are implicitly public
 * static final, so callers read them directly.
 */
package com.bradaza.ali.utils;

public interface GCChannelCodeInfo {
    int CODE_SUCCESS = 0;
    int CODE_FAIL = 1;
    int CODE_CANCEL = 2;
    int CODE_ERROR = 3;
    /**
     * Separator with a space on each side, for joining a heading, code or message into one string.
     */
    String SEPARATE = " | ";

    String INIT = "渠道初始化：";
    String SUCCESS = "成功";
    String FAIL = "失败";
    String CANCEL = "取消";
    String ERROR = "错误";

    String INIT_SUCCESS = "C: 初始化成功";
    String INIT_FAIL = "C: 初始化失败";
    String INIT_ERROR = "C: 初始化异常";
    String INIT_PARAMS_ERROR = "C: 初始化参数异常";

    String LOGIN = "渠道登录：";
    String LOGIN_SUCCESS = "C: 登录成功";
    String LOGIN_FAIL = "C: 登录失败";
    String LOGIN_CANCEL = "C: 登录取消";
    String LOGIN_ERROR = "C: 登录异常";
    String LOGIN_PARAMS_ERROR = "C: 登录参数异常";

    String LOGOUT = "渠道登出：";
    String LOGOUT_SUCCESS = "C: 注销成功";
    String LOGOUT_FAIL = "C: 注销失败";
    String LOGOUT_CANCEL = "C: 注销取消";
    String LOGOUT_ERROR = "C: 注销异常";
    String LOGOUT_PARAMS_ERROR = "C: 注销参数异常";

    String ROLE_SUBMIT = "角色数据：";
    String SUBMIT_SUCCESS = "C: 角色数据提交成功";
    String SUBMIT_FAIL = "C: 角色数据提交失败";
    String SUBMIT_ERROR = "C: 角色数据提交异常";
    String SUBMIT_PARAMS_ERROR = "C: 角色数据提交参数异常";

    String PAY = "渠道支付：";
    String PAY_SUCCESS = "C: 支付成功";
    String PAY_FAIL = "C: 支付失败";
    String PAY_CANCEL = "C: 支付取消";
    String PAY_ERROR = "C: 支付异常";
    String PAY_PARAMS_ERROR = "C: 支付参数异常";

    String EXIT = "渠道退出：";
    String EXIT_SUCCESS = "C: 退出成功";
    String EXIT_FAIL = "C: 退出失败";
    String EXIT_CANCEL = "C: 退出取消";
    String EXIT_ERROR = "C: 退出异常";
    String EXIT_PARAMS_ERROR = "C: 退出参数异常";

}
