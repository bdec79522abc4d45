/*
 * Supplies the English texts that CodeMsgConfig.getValue returns when the device language is not
 * "zh". Each text is a public static field whose name is the lookup key. A field name must
 * therefore match its MessageKeys string exactly, and it must be declared here, not in a
 * superclass, because getValue reads only fields declared on this class. The fields are static and
 * not final, so reflection reads whatever value a field holds at call time, and an assignment
 * anywhere changes the text for every caller.
 */
package com.bradaza.gcframework.config;

public class GCCodeMsgConfigEnglish extends CodeMsgConfig{

    /**
     * Key APP_LOGIN_SUCCESS_MSG, from MessageKeys.appLoginSuccessMsg. If this field is renamed
     * without changing that string, getValue prints a stack trace and returns an empty string
     * instead of this text.
     */
    public static String APP_LOGIN_SUCCESS_MSG = "Login successfully";

    /**
     * Several texts here keep full-width punctuation such as ！ and ，, and getValue returns them
     * unchanged, so they appear exactly as written.
     */
    public static String APP_LOGOUT_SUCCESS_MSG = "Logout successfully！";

    public static String AVATAR_GET_ERROR_MSG = "Fail to get user avatar！";

    public static String BASE_USER_NO_LOGIN_ERROR_MSG = "User Login Error！";

    /**
     * Like the HEAD_PIC_ keys, this name has no _MSG suffix, and MessageKeys.bindReturnDataError
     * carries the same name without it.
     */
    public static String BIND_RETURN_DATA_ERROR = "Error in return parameter of binding interface occured！";

    /**
     * Same text as TEXT_AD_ONADERROR_MSG, but the two keys stay separate, so changing one leaves
     * the other as it is.
     */
    public static String CHANNEL_AD_ERROR_MSG = "onAdError";

    public static String CHANNEL_CONFIG_FILE_ERROR_MSG = "The parameter of Channel configuration files is abnormal.";

    public static String CHANNEL_INIT_BASE_PACKAGE_MSG = "The current mode is the base package mode without any channel integration。";

    public static String CHANNEL_INIT_MSG = "Channel Initializing";

    public static String CHANNEL_INIT_NO_FOUND_CHANNEL_ERROR_MSG = "Cannot find channel access files";

    public static String CHANNEL_INIT_REPETITION_ERROR_MSG = "Repeated call failures in initialization!";

    public static String CHANNEL_LOGIN_ERROR_MSG = "Channel login failed!";

    public static String CHANNEL_LOGIN_FAILED_MSG = "Channel Login failed. User Cancel! ";

    public static String CHANNEL_LOGIN_INIT_ERROR_MSG = "Channel login failed. Initialization failed.";

    /**
     * Ends in a full-width colon with no detail after it, so the text reads as a prefix for
     * whatever is appended.
     */
    public static String CHANNEL_LOGIN_MSG = "Channel Login：";

    public static String CHANNEL_LOGIN_SUCCESS_MSG = "Channel Login successfully!";

    public static String CHANNEL_LOGOUT_FLOAT_ERROR_MSG = "Channel floating window logout failed.";

    /**
     * NOCHANNELTYPE is written as one word in the key, and
     * MessageKeys.channelLogoutFloatNoChannelTypeErrorMsg holds it that way.
     */
    public static String CHANNEL_LOGOUT_FLOAT_NOCHANNELTYPE_ERROR_MSG = "Channel floating window logout failed for no channel type.";

    public static String CHANNEL_PAY_ERROR_MSG = "Payment Failed. Error Occurred";

    public static String CHANNEL_QUERYGIFT_ERROR_MSG = "onQueryGiftError";

    public static String CHANNEL_SHARE_CANCEL_MSG = "Channel Sharing Cancle";

    public static String CHANNEL_SHARE_FAIL_MSG = "Channel Sharing Failed";

    public static String CHANNEL_SHARE_SUCCESS_MSG = "Channel Sharing Successfully";

    public static String CHECK_SENSITIVE_WORD_URL_ERROR_MSG = "Query sensitive word failed";

    public static String CHECK_SINGLE_ORDER_ERROR_MSG = "Query order failed";

    public static String DIALOG_CANCEL_LOGOUT_MSG = "Logout Cancel";

    public static String DIALOG_CONTINUE_MSG = "Continue";

    public static String DIALOG_EXIT_ASK_MSG = "Please Confirm to Exit";

    public static String DIALOG_EXIT_GAME_MSG = "Exit";

    public static String DIALOG_NONETWORK_MSG = "Network Error. Please switch the network environment and try again. Please click OK and try again";

    public static String DIALOG_TITLE_MSG = "Please Confirm";

    public static String DIALOG_WARNING_TITLE_MSG = "WARNING";

    public static String GAMEUPDATE_CANCEL_MSG = "Game update canceled";

    /**
     * Reached through MessageKeys.updateConfirm, whose Java name drops both the GAMEUPDATE part
     * and the Msg suffix.
     */
    public static String GAMEUPDATE_CONFIRM_MSG = "Update";

    public static String GAMEUPDATE_PROMPT_MSG = "Please confirm if you need to update the game";

    public static String GAMEUPDATE_SUCCESS_MSG = "Game update Successfully";

    public static String HEAD_PIC_CAMERA = "Open Camera";

    /**
     * Same "Cancel" text as STATUS_CANCEL_MSG, reached through MessageKeys.headPicCancel instead
     * of statusCancelMsg.
     */
    public static String HEAD_PIC_CANCEL = "Cancel";

    public static String HEAD_PIC_FORBIDDEN_UPLOAD = "Temporarily unable to upload avatar, if you have any questions, please contact customer service.";

    public static String HEAD_PIC_GALLERY = "Open a photo";

    public static String HEAD_PIC_NO_FIND_CAMERA_ERROR = "Switch Camera on！";

    public static String HEAD_PIC_NO_PERMISSION_CANCEL = "Access Failure";

    public static String INIT_NO_EXECUTE_ERROR_MSG = "No initialization was performed";

    public static String INIT_SUCCESS_MSG = "init success";

    public static String JSON_PARSE_ERROR_MSG = "JSON Parse Failed";

    public static String LOCAL_PARAM_CHECK_ERROR_MSG = "The local parameter is abnormal. Any method can't be executed.";

    public static String LOGIN_NO_ACCESS_MSG = "Sorry, login is not allowed. Please try again！！";

    public static String LOGOUT_DEVICE_ERROR_MSG = "Exit Failed";

    public static String LOGOUT_DEVICE_FAILED_MSG = "Exit Exception";

    public static String LOGOUT_DEVICE_INIT_ERROR_MSG = "Exit Exception!! Initialization Failed";

    public static String LOGOUT_DEVICE_SUCCESS_MSG = "Exit successfully！！";

    public static String LOGOUT_ERROR_MSG = "Logout Fail！";

    public static String LOGOUT_FAILED_MSG = "Logout Cancel！";

    public static String LOGOUT_INIT_ERROR_MSG = "Logout Exception!! Initialization Failed";

    public static String LOGOUT_NO_LOGIN_ERROR_MSG = "Logout Exception! Not logged in";

    public static String LOGOUT_SUCCESS_MSG = "Logout Success!";

    public static String NETWORK_ERROR_MSG = "Network Error，unable to access the server or connection timeout！";

    public static String NETWORK_RESULT_CONTENT_ERROR_MSG = "The sever failed to return. Please check the logs!";

    public static String NETWORK_RESULT_ERROR_MSG = "The server failed to return. Please check the return CODE";

    public static String OSS_NO_INIT_ERROR_MSG = "OSS failed to Initialize！";

    /**
     * SIZEZERO is one word in the key, and MessageKeys.ossUploadFileSizeZeroMsg carries it the
     * same way.
     */
    public static String OSS_UPLOAD_FILE_SIZEZERO_MSG = "Upload Avatar size is 0！";

    public static String OSS_UPLOAD_SUCCESS_MSG = "Upload Avatar Successfully！";

    public static String PAY_NO_ACCESS_MSG = "Sorry, pay is not allowed. Please try again！！";

    /**
     * The key ends in _MGS, not _MSG. MessageKeys spells it the same way, and the two must stay
     * spelled alike for the lookup to succeed.
     */
    public static String PERMISSION_AUTHORZE_FAILED_MGS = "You have rejected us for authorization. Please authorize, otherwise the game cannot function!";

    public static String PERMISSION_DENIED_FOREVER_MGS = "We need some permissions that you reject or the system blocks. Please go to the configuration center to set the permissions manually. Otherwise, the game cannot function normally！";

    public static String PERMISSION_RESTART_TIP_MGS = "Please click OK to restart the application!";

    public static String REDEEMCODE_NO_URL_ERROR_MSG = "The redeem code URL is empty";

    public static String REDEEMCODE_NULL_ERROR_MSG = "The redeem code input is empty";

    public static String RESULT_EMPTY_MSG = "The return result is empty!";

    public static String RESULT_PARSE_MSG = "Return Result Parse Error！";

    /**
     * Close in wording to JSON_PARSE_ERROR_MSG, but a separate key with its own text.
     */
    public static String SERVERLIST_CONTENT_JSON_ERROR_MSG = "Json Parse Error";

    public static String SERVERLIST_NO_GAMEVERSION_ERROR_MSG = "Game Version was not passed";

    public static String SERVERLIST_NO_URL_ERROR_MSG = "URL Path Error";

    public static String SHOWQUESTIONNAIRE_NO_URL_ERROR_MSG = "The questionnaire url is empty";

    public static String SQLITE_CREATE_ERROR_MSG = "Unable to create database！！";

    public static String SQLITE_DAO_EMPTY_MSG = "GCDaoConfig is empty！！";

    /**
     * Holds one %s placeholder after TABLE:, so it reads correctly only after String.format with a
     * single argument, such as a table name. A translation must keep exactly one %s.
     */
    public static String SQLITE_RESET_SEQ_MSG = "Reset SEQ sequence of TABLE:%s";

    public static String STATUS_CANCEL_MSG = "Cancel";

    /**
     * Starts with a space and ends with a colon, so the text fits between a preceding message and
     * the error details appended after it.
     */
    public static String STATUS_ERROR_INFO_MSG = " Error Information:";

    public static String STATUS_ERROR_MSG = "Error";

    public static String STATUS_FAIL_MSG = "Fail";

    public static String STATUS_PROMPT_MSG = "Prompt";

    public static String STATUS_SUCCESS_MSG = "Success";

    public static String SYSTEM_ERROR_MSG = "System Error. Please exit and try again!";

    public static String TEST_MODE_TIP_MSG = "You are in the test environment!";

    public static String TEXT_ACCOUNT_EXCEPTION_MSG = "Abnormal account";

    public static String TEXT_AD_ONADCLICKED_MSG = "onAdClicked";

    /**
     * The text does not follow the field name: this key yields onAdNoCompleteClosed, while
     * TEXT_AD_ONADCOMPLETED_MSG below yields onAdClosed.
     */
    public static String TEXT_AD_ONADCLOSED_MSG = "onAdNoCompleteClosed";

    public static String TEXT_AD_ONADCOMPLETED_MSG = "onAdClosed";

    public static String TEXT_AD_ONADERROR_MSG = "onAdError";

    public static String TEXT_AD_ONADSHOWN_MSG = "onAdShown";

    public static String TEXT_AD_ONREWARDED_MSG = "onRewarded";

    public static String TEXT_ENTER_ACCOUNT_MSG = "Please enter your account and continue";

    public static String TEXT_HINT_MSG = "Hint";

    public static String TEXT_LOGIN_ACCOUNT_MSG = "Login ID";

    public static String TEXT_LOGIN_CANCEL_MSG = "User cancel";

    public static String TEXT_LOGIN_CANCEL_NOCALLBACK_MSG = "User login cancel no callback";

    public static String TEXT_LOGIN_FAIL_MSG = "Login fail";

    public static String TEXT_LOGIN_MSG = "Login";

    public static String TEXT_OPEN_ALBUM_MSG = "Select from the album";

    public static String TEXT_OPEN_CAMERA_MSG = "Open the camera";

    public static String TEXT_PAY_CANCEL_MSG = "Pay cancel";

    public static String TEXT_PAY_CANCEL_NOCALLBACK_MSG = "Pay cancel no callback";

    public static String TEXT_PAY_EXCEPTION_MSG = "Abnormal pay";

    public static String TEXT_PAY_FAILED_MSG = "Pay failed";

    public static String TEXT_PAY_SUCCESS_MSG = "Pay success";

    public static String TEXT_READING_MSG = "Read in, please wait...";

    public static String TEXT_REGISTRATION_AND_LOGIN_MSG = "Registration and login";

    public static String TEXT_SELECT_LOGIN_TYPE_MSG = "Select the login process to use";

    public static String TEXT_UPLOADING_MSG = "Uploading, please wait...";

    public static String TOAST_NETWORK_ERROR_RETRY_MSG = "Network abnormal, please try again";

    public static String URL_NULL_MSG = "The requested url is null";

    /**
     * Last entry. The keys sit in alphabetical order, but a new one can go anywhere, since lookup
     * is by name, not position.
     */
    public static String WRITE_LOG_FILE_TYPE_ERROR_MSG = "Unable to identify the operation type！";

}
