/*
 * Supplies the Chinese text for every SDK message, one public static String per key. The keys
 * cover init, channel login, logout, pay and share, dialogs, avatar upload, permissions, network,
 * SQLite and ad callback names. The fields are neither final nor private, so any code can reassign
 * a message at runtime.
 */
package com.bradaza.gcframework.config;

/**
 * 设备首选语言为 "zh" 时使用的中文消息集。CodeMsgConfig.getValue 通过字段名反射查找消息,
 * 因此这里的字段名必须与 GCCodeMsgConfigEnglish 中的字段名完全一致(区分大小写)。
 */
public class GCCodeMsgConfigChinese extends CodeMsgConfig{

    public static String APP_LOGIN_SUCCESS_MSG = "登录成功";

    /**
     * Has the same text as LOGOUT_SUCCESS_MSG; the two keys can still be changed independently.
     */
    public static String APP_LOGOUT_SUCCESS_MSG = "注销成功！";

    public static String AVATAR_GET_ERROR_MSG = "获取用户头像失败！";

    public static String BASE_USER_NO_LOGIN_ERROR_MSG = "用户登录异常！";

    public static String BIND_RETURN_DATA_ERROR = "绑定接口返回参数错误！";

    /**
     * Holds the untranslated callback name onAdError, the same value as TEXT_AD_ONADERROR_MSG,
     * instead of Chinese text.
     */
    public static String CHANNEL_AD_ERROR_MSG = "onAdError";

    public static String CHANNEL_CONFIG_FILE_ERROR_MSG = "渠道配置文件参数异常。";

    /**
     * Text for the base-package case, in which no channel is connected.
     */
    public static String CHANNEL_INIT_BASE_PACKAGE_MSG = "当前为母包模式，未接入任何渠道。";

    public static String CHANNEL_INIT_MSG = "渠道初始化中";

    public static String CHANNEL_INIT_NO_FOUND_CHANNEL_ERROR_MSG = "未找到渠道接入文件";

    /**
     * Text for a second call to init.
     */
    public static String CHANNEL_INIT_REPETITION_ERROR_MSG = "初始化重复调用失败！";

    public static String CHANNEL_LOGIN_ERROR_MSG = "渠道登录失败！";

    /**
     * Despite FAILED in its key, the text says that channel login failed because the user
     * cancelled.
     */
    public static String CHANNEL_LOGIN_FAILED_MSG = "渠道登录失败，用户取消！";

    public static String CHANNEL_LOGIN_INIT_ERROR_MSG = "渠道登录失败，初始化失败。";

    public static String CHANNEL_LOGIN_MSG = "渠道登录：";

    public static String CHANNEL_LOGIN_SUCCESS_MSG = "渠道登录成功！";

    public static String CHANNEL_LOGOUT_FLOAT_ERROR_MSG = "渠道悬浮窗注销失败。";

    public static String CHANNEL_LOGOUT_FLOAT_NOCHANNELTYPE_ERROR_MSG = "渠道悬浮窗注销失败，缺少渠道类型。";

    public static String CHANNEL_PAY_ERROR_MSG = "支付失败，发生错误";

    /**
     * Holds the untranslated name onQueryGiftError, in the same way as the ad error entry.
     */
    public static String CHANNEL_QUERYGIFT_ERROR_MSG = "onQueryGiftError";

    public static String CHANNEL_SHARE_CANCEL_MSG = "渠道分享已取消";

    public static String CHANNEL_SHARE_FAIL_MSG = "渠道分享失败";

    public static String CHANNEL_SHARE_SUCCESS_MSG = "渠道分享成功";

    public static String CHECK_SENSITIVE_WORD_URL_ERROR_MSG = "查询敏感词失败";

    public static String CHECK_SINGLE_ORDER_ERROR_MSG = "查询订单失败";

    public static String DIALOG_CANCEL_LOGOUT_MSG = "取消注销";

    public static String DIALOG_CONTINUE_MSG = "继续";

    public static String DIALOG_EXIT_ASK_MSG = "请确认是否退出";

    public static String DIALOG_EXIT_GAME_MSG = "退出";

    /**
     * The text asks the user to tap confirm to retry, so it fits a dialog that has a confirm
     * button.
     */
    public static String DIALOG_NONETWORK_MSG = "网络异常，请切换网络环境后重试。请点击确定重试";

    public static String DIALOG_TITLE_MSG = "请确认";

    public static String DIALOG_WARNING_TITLE_MSG = "警告";

    public static String GAMEUPDATE_CANCEL_MSG = "已取消游戏更新";

    public static String GAMEUPDATE_CONFIRM_MSG = "更新";

    public static String GAMEUPDATE_PROMPT_MSG = "请确认是否需要更新游戏";

    public static String GAMEUPDATE_SUCCESS_MSG = "游戏更新成功";

    /**
     * Has the same text as TEXT_OPEN_CAMERA_MSG, while the gallery entries differ between
     * HEAD_PIC_GALLERY and TEXT_OPEN_ALBUM_MSG.
     */
    public static String HEAD_PIC_CAMERA = "打开相机";

    /**
     * Has the same text as STATUS_CANCEL_MSG.
     */
    public static String HEAD_PIC_CANCEL = "取消";

    public static String HEAD_PIC_FORBIDDEN_UPLOAD = "暂时无法上传头像，如有疑问请联系客服。";

    public static String HEAD_PIC_GALLERY = "打开相册";

    public static String HEAD_PIC_NO_FIND_CAMERA_ERROR = "请打开相机！";

    public static String HEAD_PIC_NO_PERMISSION_CANCEL = "获取权限失败";

    public static String INIT_NO_EXECUTE_ERROR_MSG = "未执行初始化";

    public static String INIT_SUCCESS_MSG = "初始化成功";

    public static String JSON_PARSE_ERROR_MSG = "JSON 解析失败";

    /**
     * Says the local parameters are abnormal and no method can run; it matches a failed local
     * parameter check.
     */
    public static String LOCAL_PARAM_CHECK_ERROR_MSG = "本地参数异常，无法执行任何方法。";

    public static String LOGIN_NO_ACCESS_MSG = "抱歉，当前不允许登录，请稍后重试！！";

    public static String LOGOUT_DEVICE_ERROR_MSG = "退出失败";

    public static String LOGOUT_DEVICE_FAILED_MSG = "退出异常";

    /**
     * One of the init-failure variants for logout; LOGOUT_INIT_ERROR_MSG is the account
     * counterpart.
     */
    public static String LOGOUT_DEVICE_INIT_ERROR_MSG = "退出异常！！初始化失败";

    public static String LOGOUT_DEVICE_SUCCESS_MSG = "退出成功！！";

    public static String LOGOUT_ERROR_MSG = "注销失败！";

    /**
     * Despite FAILED in its key, the text says the logout was cancelled.
     */
    public static String LOGOUT_FAILED_MSG = "注销已取消！";

    public static String LOGOUT_INIT_ERROR_MSG = "注销异常！！初始化失败";

    public static String LOGOUT_NO_LOGIN_ERROR_MSG = "注销异常！未登录";

    public static String LOGOUT_SUCCESS_MSG = "注销成功！";

    public static String NETWORK_ERROR_MSG = "网络异常，无法访问服务器或连接超时！";

    public static String NETWORK_RESULT_CONTENT_ERROR_MSG = "服务器返回失败，请查看日志！";

    public static String NETWORK_RESULT_ERROR_MSG = "服务器返回失败，请检查返回的 CODE";

    public static String OSS_NO_INIT_ERROR_MSG = "OSS 初始化失败！";

    /**
     * Text for an avatar file whose size is 0.
     */
    public static String OSS_UPLOAD_FILE_SIZEZERO_MSG = "上传的头像大小为 0！";

    public static String OSS_UPLOAD_SUCCESS_MSG = "头像上传成功！";

    public static String PAY_NO_ACCESS_MSG = "抱歉，当前不允许支付，请稍后重试！！";

    /**
     * These three keys end in MGS, not MSG; a lookup by field name has to use that spelling, and
     * the English set must use it too.
     */
    public static String PERMISSION_AUTHORZE_FAILED_MGS = "您拒绝了授权，请授予权限，否则游戏将无法正常运行！";

    public static String PERMISSION_DENIED_FOREVER_MGS = "游戏所需的部分权限已被您拒绝或被系统禁止，请前往设置中心手动开启权限，否则游戏将无法正常运行！";

    public static String PERMISSION_RESTART_TIP_MGS = "请点击确定重启应用！";

    public static String REDEEMCODE_NO_URL_ERROR_MSG = "兑换码 URL 为空";

    public static String REDEEMCODE_NULL_ERROR_MSG = "输入的兑换码为空";

    public static String RESULT_EMPTY_MSG = "返回结果为空！";

    public static String RESULT_PARSE_MSG = "返回结果解析错误！";

    /**
     * Has the same meaning as JSON_PARSE_ERROR_MSG but is a separate key used for the server list.
     */
    public static String SERVERLIST_CONTENT_JSON_ERROR_MSG = "JSON 解析错误";

    public static String SERVERLIST_NO_GAMEVERSION_ERROR_MSG = "未传入游戏版本号";

    public static String SERVERLIST_NO_URL_ERROR_MSG = "URL 路径错误";

    public static String SHOWQUESTIONNAIRE_NO_URL_ERROR_MSG = "问卷 URL 为空";

    public static String SQLITE_CREATE_ERROR_MSG = "无法创建数据库！！";

    public static String SQLITE_DAO_EMPTY_MSG = "GCDaoConfig 为空！！";

    /**
     * The only entry with a %s placeholder; it has to go through String.format with one argument,
     * or the placeholder appears as is.
     */
    public static String SQLITE_RESET_SEQ_MSG = "重置数据表的 SEQ 序列:%s";

    public static String STATUS_CANCEL_MSG = "取消";

    /**
     * Begins with a space and ends with a colon, ready to be joined between a status word and the
     * error detail.
     */
    public static String STATUS_ERROR_INFO_MSG = " 错误信息:";

    public static String STATUS_ERROR_MSG = "错误";

    public static String STATUS_FAIL_MSG = "失败";

    public static String STATUS_PROMPT_MSG = "提示";

    public static String STATUS_SUCCESS_MSG = "成功";

    public static String SYSTEM_ERROR_MSG = "系统错误，请退出后重试！";

    public static String TEST_MODE_TIP_MSG = "您当前处于测试环境！";

    public static String TEXT_ACCOUNT_EXCEPTION_MSG = "账号异常";

    /**
     * The ad entries keep English callback names as their values: TEXT_AD_ONADCOMPLETED_MSG holds
     * onAdClosed and TEXT_AD_ONADCLOSED_MSG holds onAdNoCompleteClosed, so match them by value,
     * not by key.
     */
    public static String TEXT_AD_ONADCLICKED_MSG = "onAdClicked";

    public static String TEXT_AD_ONADCLOSED_MSG = "onAdNoCompleteClosed";

    public static String TEXT_AD_ONADCOMPLETED_MSG = "onAdClosed";

    public static String TEXT_AD_ONADERROR_MSG = "onAdError";

    public static String TEXT_AD_ONADSHOWN_MSG = "onAdShown";

    public static String TEXT_AD_ONREWARDED_MSG = "onRewarded";

    public static String TEXT_ENTER_ACCOUNT_MSG = "请输入账号后继续";

    /**
     * Has the same text as STATUS_PROMPT_MSG.
     */
    public static String TEXT_HINT_MSG = "提示";

    public static String TEXT_LOGIN_ACCOUNT_MSG = "登录账号";

    public static String TEXT_LOGIN_CANCEL_MSG = "用户取消";

    /**
     * This variant and TEXT_PAY_CANCEL_NOCALLBACK_MSG add to the plain cancel text that no
     * callback follows.
     */
    public static String TEXT_LOGIN_CANCEL_NOCALLBACK_MSG = "用户取消登录，无回调";

    public static String TEXT_LOGIN_FAIL_MSG = "登录失败";

    public static String TEXT_LOGIN_MSG = "登录";

    public static String TEXT_OPEN_ALBUM_MSG = "从相册选择";

    public static String TEXT_OPEN_CAMERA_MSG = "打开相机";

    public static String TEXT_PAY_CANCEL_MSG = "支付已取消";

    public static String TEXT_PAY_CANCEL_NOCALLBACK_MSG = "支付已取消，无回调";

    public static String TEXT_PAY_EXCEPTION_MSG = "支付异常";

    public static String TEXT_PAY_FAILED_MSG = "支付失败";

    public static String TEXT_PAY_SUCCESS_MSG = "支付成功";

    public static String TEXT_READING_MSG = "读取中，请稍候...";

    public static String TEXT_REGISTRATION_AND_LOGIN_MSG = "注册并登录";

    public static String TEXT_SELECT_LOGIN_TYPE_MSG = "请选择登录方式";

    public static String TEXT_UPLOADING_MSG = "上传中，请稍候...";

    public static String TOAST_NETWORK_ERROR_RETRY_MSG = "网络异常，请重试";

    public static String URL_NULL_MSG = "请求的 URL 为空";

    /**
     * Text for an operation type that is not recognised.
     */
    public static String WRITE_LOG_FILE_TYPE_ERROR_MSG = "无法识别的操作类型！";

}
