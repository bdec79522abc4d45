/*
 * Holds the lookup keys that callers hand to CodeMsgConfig.getValue, each a string naming a field
 * in the chosen language class, such as GCCodeMsgConfigEnglish. The Java field name is a
 * camel-case form of the key, and the value is the key itself. Code therefore refers to a message
 * through a compiler-checked identifier, while the string carries the exact spelling the
 * reflective lookup needs. A value that matches no field makes getValue print a stack trace and
 * return an empty string rather than throw.
 */
package com.bradaza.gcframework.config;

/**
 * Field names looked up through CodeMsgConfig.getValue.
 */
public class MessageKeys {
    /**
     * Values are case-sensitive and must match the language class field exactly, underscores
     * included, because getDeclaredField compares names character for character.
     */
    public static String channelLoginSuccessMsg = "CHANNEL_LOGIN_SUCCESS_MSG";

    public static String channelLoginInitErrorMsg = "CHANNEL_LOGIN_INIT_ERROR_MSG";

    public static String channelLogoutFloatErrorMsg = "CHANNEL_LOGOUT_FLOAT_ERROR_MSG";

    /**
     * The key writes NOCHANNELTYPE as one word even though the Java name splits it. The key, not
     * the Java name, must match the language class.
     */
    public static String channelLogoutFloatNoChannelTypeErrorMsg = "CHANNEL_LOGOUT_FLOAT_NOCHANNELTYPE_ERROR_MSG";

    public static String channelShareCancelMsg = "CHANNEL_SHARE_CANCEL_MSG";

    public static String channelShareFailMsg = "CHANNEL_SHARE_FAIL_MSG";


    public static String channelShareSuccessMsg = "CHANNEL_SHARE_SUCCESS_MSG";

    public static String appLoginSuccessMsg = "APP_LOGIN_SUCCESS_MSG";

    public static String appLogoutSuccessMsg = "APP_LOGOUT_SUCCESS_MSG";

    /**
     * These STATUS_ keys resolve to short one-word English texts, such as Success or Fail.
     */
    public static String statusSuccessMsg = "STATUS_SUCCESS_MSG";

    public static String statusCancelMsg = "STATUS_CANCEL_MSG";

    public static String statusFailMsg = "STATUS_FAIL_MSG";

    public static String statusErrorMsg = "STATUS_ERROR_MSG";

    public static String statusPromptMsg = "STATUS_PROMPT_MSG";

    /**
     * In English this resolves to text with a leading space and a trailing colon, so it fits
     * between a preceding message and appended error details.
     */
    public static String statusErrorInfoMsg = "STATUS_ERROR_INFO_MSG";

    public static String initNoExecuteErrorMsg = "INIT_NO_EXECUTE_ERROR_MSG";

    public static String channelPayErrorMsg = "CHANNEL_PAY_ERROR_MSG";

    public static String checkSingleOrderErrorMsg = "CHECK_SINGLE_ORDER_ERROR_MSG";

    public static String checkSensitiveWordUrlErrorMsg = "CHECK_SENSITIVE_WORD_URL_ERROR_MSG";

    public static String loginNoAccessMsg = "LOGIN_NO_ACCESS_MSG";

    public static String payNoAccessMsg = "PAY_NO_ACCESS_MSG";

    public static String logoutSuccessMsg = "LOGOUT_SUCCESS_MSG";

    public static String logoutErrorMsg = "LOGOUT_ERROR_MSG";

    public static String logoutFailedMsg = "LOGOUT_FAILED_MSG";

    public static String logoutNoLoginErrorMsg = "LOGOUT_NO_LOGIN_ERROR_MSG";

    public static String logoutInitErrorMsg = "LOGOUT_INIT_ERROR_MSG";

    public static String initSuccessMsg = "INIT_SUCCESS_MSG";

    public static String logoutDeviceSuccessMsg = "LOGOUT_DEVICE_SUCCESS_MSG";

    public static String logoutDeviceErrorMsg = "LOGOUT_DEVICE_ERROR_MSG";

    public static String logoutDeviceFailedMsg = "LOGOUT_DEVICE_FAILED_MSG";

    public static String logoutDeviceInitErrorMsg = "LOGOUT_DEVICE_INIT_ERROR_MSG";


    /**
     * Unlike most keys, this one has no _MSG suffix, and the HEAD_PIC_ keys below share that form.
     */
    public static String bindReturnDataError = "BIND_RETURN_DATA_ERROR";

    public static String headPicCamera = "HEAD_PIC_CAMERA";

    public static String headPicGallery = "HEAD_PIC_GALLERY";

    /**
     * Resolves to the same English word as statusCancelMsg, but through a different key, so the
     * two can be translated separately.
     */
    public static String headPicCancel = "HEAD_PIC_CANCEL";

    public static String headPicNoPermissionCancel = "HEAD_PIC_NO_PERMISSION_CANCEL";

    public static String headPicForbiddenUpload = "HEAD_PIC_FORBIDDEN_UPLOAD";

    public static String headPicNoFindCameraError = "HEAD_PIC_NO_FIND_CAMERA_ERROR";

    public static String ossNoInitErrorMsg = "OSS_NO_INIT_ERROR_MSG";

    public static String ossUploadSuccessMsg = "OSS_UPLOAD_SUCCESS_MSG";

    /**
     * The key reads SIZEZERO, with no underscore between SIZE and ZERO, unlike the Java name.
     */
    public static String ossUploadFileSizeZeroMsg = "OSS_UPLOAD_FILE_SIZEZERO_MSG";

    public static String baseUserNoLoginErrorMsg = "BASE_USER_NO_LOGIN_ERROR_MSG";

    public static String avatarGetErrorMsg = "AVATAR_GET_ERROR_MSG";

    public static String serverlistNoGameVersionErrorMsg = "SERVERLIST_NO_GAMEVERSION_ERROR_MSG";

    public static String serverlistNoUrlErrorMsg = "SERVERLIST_NO_URL_ERROR_MSG";

    /**
     * A separate key from jsonParseErrorMsg below, with its own English text: Json Parse Error
     * rather than JSON Parse Failed.
     */
    public static String serverlistContentJsonErrorMsg = "SERVERLIST_CONTENT_JSON_ERROR_MSG";

    public static String gameUpdateSuccessMsg = "GAMEUPDATE_SUCCESS_MSG";

    public static String gameUpdateCancelMsg = "GAMEUPDATE_CANCEL_MSG";

    public static String gameUpdatePromptMsg = "GAMEUPDATE_PROMPT_MSG";

    /**
     * The Java name breaks the pattern of the others, so searching for gameUpdateConfirmMsg finds
     * nothing, though the key still belongs to the GAMEUPDATE_ group.
     */
    public static String updateConfirm = "GAMEUPDATE_CONFIRM_MSG";

    public static String redeemCodeNoUrlErrorMsg = "REDEEMCODE_NO_URL_ERROR_MSG";

    public static String redeemCodeNullErrorMsg = "REDEEMCODE_NULL_ERROR_MSG";

    public static String showQuestionnaireNoUrlErrorMsg = "SHOWQUESTIONNAIRE_NO_URL_ERROR_MSG";

    public static String dialogTitleMsg = "DIALOG_TITLE_MSG";

    public static String dialogExitAskMsg = "DIALOG_EXIT_ASK_MSG";

    public static String dialogExitGameMsg = "DIALOG_EXIT_GAME_MSG";

    public static String dialogContinueMsg = "DIALOG_CONTINUE_MSG";

    public static String dialogCancelLogoutMsg = "DIALOG_CANCEL_LOGOUT_MSG";

    public static String dialogWarningTitleMsg = "DIALOG_WARNING_TITLE_MSG";

    public static String dialogNoNetworkMsg = "DIALOG_NONETWORK_MSG";

    public static String toastNetworkErrorRetryMsg = "TOAST_NETWORK_ERROR_RETRY_MSG";

    public static String textHintMsg = "TEXT_HINT_MSG";

    public static String textSelectLoginTypeMsg = "TEXT_SELECT_LOGIN_TYPE_MSG";

    public static String textRegistrationAndLoginMsg = "TEXT_REGISTRATION_AND_LOGIN_MSG";

    public static String textLoginFailMsg = "TEXT_LOGIN_FAIL_MSG";

    public static String textLoginCancelMsg = "TEXT_LOGIN_CANCEL_MSG";

    public static String textLoginCancelNoCallbackMsg = "TEXT_LOGIN_CANCEL_NOCALLBACK_MSG";

    public static String textLoginAccountMsg = "TEXT_LOGIN_ACCOUNT_MSG";

    public static String textLoginMsg = "TEXT_LOGIN_MSG";

    public static String textEnterAccountMsg = "TEXT_ENTER_ACCOUNT_MSG";

    public static String textOpenCameraMsg = "TEXT_OPEN_CAMERA_MSG";

    public static String textOpenAlbumMsg = "TEXT_OPEN_ALBUM_MSG";

    public static String textReadingMsg = "TEXT_READING_MSG";

    public static String textUploadingMsg = "TEXT_UPLOADING_MSG";

    public static String textAccountExceptionMsg = "TEXT_ACCOUNT_EXCEPTION_MSG";

    public static String textPayExceptionMsg = "TEXT_PAY_EXCEPTION_MSG";

    public static String textPaySuccessMsg = "TEXT_PAY_SUCCESS_MSG";

    public static String textPayCancelMsg = "TEXT_PAY_CANCEL_MSG";

    public static String textPayFailedMsg = "TEXT_PAY_FAILED_MSG";

    public static String textPayCancelNoCallbackMsg = "TEXT_PAY_CANCEL_NOCALLBACK_MSG";

    public static String testModeTipMsg = "TEST_MODE_TIP_MSG";

    public static String textAdOnAdShownMsg = "TEXT_AD_ONADSHOWN_MSG";

    public static String textAdOnAdClickedMsg = "TEXT_AD_ONADCLICKED_MSG";

    /**
     * In English this key resolves to onAdClosed, while textAdOnAdClosedMsg below resolves to
     * onAdNoCompleteClosed, so pick by key, not by the text.
     */
    public static String textAdOnAdCompletedMsg = "TEXT_AD_ONADCOMPLETED_MSG";

    public static String textAdOnAdClosedMsg = "TEXT_AD_ONADCLOSED_MSG";

    public static String textAdOnRewardedMsg = "TEXT_AD_ONREWARDED_MSG";

    /**
     * Shares its English text, onAdError, with channelAdErrorMsg on the next line.
     */
    public static String textAdOnAdErrorMsg = "TEXT_AD_ONADERROR_MSG";

    public static String channelAdErrorMsg = "CHANNEL_AD_ERROR_MSG";

    public static String channelQueryGiftErrorMsg = "CHANNEL_QUERYGIFT_ERROR_MSG";

    public static String channelInitBasePackageMsg = "CHANNEL_INIT_BASE_PACKAGE_MSG";

    public static String localParamCheckErrorMsg = "LOCAL_PARAM_CHECK_ERROR_MSG";

    public static String networkErrorMsg = "NETWORK_ERROR_MSG";

    public static String urlNullMsg = "URL_NULL_MSG";

    public static String networkResultErrorMsg = "NETWORK_RESULT_ERROR_MSG";

    public static String networkResultContentErrorMsg = "NETWORK_RESULT_CONTENT_ERROR_MSG";

    public static String jsonParseErrorMsg = "JSON_PARSE_ERROR_MSG";

    /**
     * The Authorze and Mgs spellings appear in both the Java name and the key. Changing the key's
     * spelling alone breaks the lookup unless the language class field is renamed to match.
     */
    public static String permissionAuthorzeFailedMgs = "PERMISSION_AUTHORZE_FAILED_MGS";

    public static String permissionDeniedForeverMgs = "PERMISSION_DENIED_FOREVER_MGS";

    public static String permissionRestartTipMgs = "PERMISSION_RESTART_TIP_MGS";

    public static String resultEmptyMsg = "RESULT_EMPTY_MSG";

    public static String resultParseMsg = "RESULT_PARSE_MSG";

    public static String systemErrorMsg = "SYSTEM_ERROR_MSG";

    public static String writeLogFileTypeErrorMsg = "WRITE_LOG_FILE_TYPE_ERROR_MSG";

    public static String sqliteCreateErrorMsg = "SQLITE_CREATE_ERROR_MSG";

    /**
     * Resolves to text with a %s placeholder, which stays literal unless the text goes through
     * String.format with one argument.
     */
    public static String sqliteResetSeqMsg = "SQLITE_RESET_SEQ_MSG";

    public static String sqliteDaoEmptyMsg = "SQLITE_DAO_EMPTY_MSG";

    public static String channelConfigFileErrorMsg = "CHANNEL_CONFIG_FILE_ERROR_MSG";

    public static String channelInitMsg = "CHANNEL_INIT_MSG";

    public static String channelInitRepetitionErrorMsg = "CHANNEL_INIT_REPETITION_ERROR_MSG";

    public static String channelInitNoFoundChannelErrorMsg = "CHANNEL_INIT_NO_FOUND_CHANNEL_ERROR_MSG";

    public static String channelLoginMsg = "CHANNEL_LOGIN_MSG";

    public static String channelLoginFailedMsg = "CHANNEL_LOGIN_FAILED_MSG";

    /**
     * Fields are static and not final, so they are not compile-time constants. They cannot serve
     * as switch case labels, and reassigning one at runtime redirects every later lookup that
     * reads it.
     */
    public static String channelLoginErrorMsg = "CHANNEL_LOGIN_ERROR_MSG";
}
