/*
 * Builds analytics reports and queues each one for upload. A report combines device facts, role
 * state from the global singletons and fields passed in by the game. Each report method fills the
 * shared sendDataParams object, then hands it to sendDataThread. That method stores the serialized
 * JSON as a data-log insert through DbThreadDispatcher, signals DataEventDispatcher when the SDK
 * config enables data, and swaps in fresh public params. setAccountOnlineTime and
 * setDeviceOnlineTime keep login and logout times in the first stored row of each login table, and
 * the two private duration getters read those rows back as logout minus login. dataEvent also
 * forwards its event to every channel named in the channel config, on the UI thread.
 */
package com.bradaza.gcframework.controller;

import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.bean.db.GCDbAccountLoginBean;
import com.bradaza.gcframework.bean.db.GCDbDataLogBean;
import com.bradaza.gcframework.bean.db.GCDbDeviceLoginBean;
import com.bradaza.gcframework.bean.db.GCDbThreadBean;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.db.DbManager;
import com.bradaza.gcframework.dispatcher.DataEventDispatcher;
import com.bradaza.gcframework.dispatcher.DbThreadDispatcher;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.global.GCGlobalGame;
import com.bradaza.gcframework.global.GCGlobalUser;
import com.bradaza.gcframework.helper.GCCheckHelper;
import com.bradaza.gcframework.helper.GCPackageSignHelper;
import com.bradaza.gcframework.helper.GCReportTypes;
import com.bradaza.gcframework.utils.GCLogUtil;
import com.bradaza.gcframework.utils.TimeUtil;
import com.bradaza.gcframework.utils.DeviceInfoUtil;
import com.bradaza.gcframework.utils.ScreenUtil;
import com.bradaza.gcframework.utils.NetworkUtil;
import com.google.gson.JsonObject;

/**
 * 数据上报Controller
 */
public class GCDataReportController extends GCBaseController {

	/**
	 * Holds the public params plus whatever the current report method has added; because every
	 * report method writes into this one object before sendDataThread swaps it, reports on one
	 * instance have to be built one at a time.
	 */
	private JsonObject sendDataParams;

	/**
	 * The params object is built here and filled by each report method below. Once a report is
	 * queued, sendDataThread starts a fresh one, so no key is carried into the next report.
	 */
	public GCDataReportController() {
		sendDataParams = super.makePublicParams();
	}

	/**
	 * 激活上报
	 */
	public void dataActivation() {
		// Activation carries device facts but no role fields, plus the manufacturer, the previous
		// device session length and the package signature.
		setDataParamsDevice(sendDataParams);
		sendDataParams.addProperty("manufacturer", DeviceInfoUtil.getManufacturer());
		// Comes from the stored device row, so it stays 0 until setDeviceOnlineTime has recorded a
		// logout time later than the login time.
		sendDataParams.addProperty("onDeviceTime", getDeviceOnlineTime());
		// The signature is computed from the activity context held in the global config, so an
		// activity has to be set there before activation is reported.
		sendDataParams.addProperty("packageSign", GCPackageSignHelper.getPackageSign(GCGlobalConfig.getInstance().getActivityContext()));
		sendDataThread(sendDataParams, GCReportTypes.activation());
	}

	/**
	 * 上报数据-登录信息
	 * 
	 * @param jsonObject
	 */
	public void dataLogin(final JsonObject jsonObject) {
		// 设置设备相关参数
		setDataParamsDevice(sendDataParams);
		// 设置角色相关参数
		setDataParamsRole(sendDataParams);
		// 账号登录登出类型
		sendDataParams.addProperty("logtype", jsonObject.get("logType").getAsString());
		// 账号类型
		sendDataParams.addProperty("accountType", jsonObject.get("accountType").getAsString());
		// Login is the one report that takes role level and VIP level from the global game state
		// through the one-argument setDataParamsRole; the caller's "logType" key is sent as
		// "logtype", and the duration reflects the previous account session stored by
		// setAccountOnlineTime.
		sendDataParams.addProperty("onlineTime", getAccountOnlineTime());
		sendDataParams.addProperty("userGroupLabel", GCGlobalGame.getInstance().getUserGroupLabel());
		sendDataParams.addProperty("age", GCGlobalUser.getInstance().getAge());
		// oaId is optional and is added only when the caller sent it, whereas logType and
		// accountType are read unconditionally above.
		if (jsonObject.get("oaId") != null) {
			sendDataParams.addProperty("oaId", jsonObject.get("oaId").getAsString());
		}
		sendDataThread(sendDataParams, GCReportTypes.login());
	}

	/**
	 * 上报数据-游戏中统计打点的信息
	 * 
	 * @param jsonObject
	 */
	public void dataEvent(final JsonObject jsonObject) {
		// 设置设备相关参数
		setDataParamsDevice(sendDataParams);
		// 设置角色相关参数
		setDataParamsRole(sendDataParams, jsonObject);
		// 事件ID
		sendDataParams.addProperty("eventId", jsonObject.get("eventId").getAsString());
		// 事件类型
		sendDataParams.addProperty("eventType", jsonObject.get("eventType").getAsString());
		// 事件数据
		sendDataParams.addProperty("eventData", jsonObject.get("eventData").getAsString());
		// The report is queued before the channel call is scheduled, and sendDataParams has
		// already been replaced by then, so the runnable below reads only the caller's jsonObject.
		sendDataThread(sendDataParams, GCReportTypes.event());

		// Channel SDK calls are posted to the activity's UI thread, so they run after dataEvent
		// returns and see the caller's object as it is at that moment.
		GCGlobalConfig.getInstance().getActivityContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// roleLevel and vipLevel are read again as ints; the caller's object must carry
				// both, as the two-argument setDataParamsRole above already required.
				executeChannelData(jsonObject.get("eventId").getAsString(), jsonObject.get("eventType").getAsString(), jsonObject.get("eventData").getAsString(),
						jsonObject.get("roleLevel").getAsInt(), jsonObject.get("vipLevel").getAsInt());
			}
		});
	}

	/**
	 * 上报数据-签到统计数据
	 * 
	 * @param jsonObject
	 */
	public void dataSignIn(final JsonObject jsonObject) {
		// 设置设备相关参数
		setDataParamsDevice(sendDataParams);
		// 设置角色相关参数
		setDataParamsRole(sendDataParams, jsonObject);
		// 签到标签
		sendDataParams.addProperty("checkLabel", jsonObject.get("checkLabel").getAsString());
		// 签到天数
		sendDataParams.addProperty("checkDays", jsonObject.get("checkDays").getAsInt());
		// Sign-in uses the caller's roleLevel and vipLevel, so the game object has to hold
		// checkLabel, checkDays, roleLevel and vipLevel.
		sendDataThread(sendDataParams, GCReportTypes.signIn());
	}

	/**
	 * 上报数据-游戏中平台活动上报信息
	 * 
	 * @param jsonObject
	 */
	public void dataActivity(final JsonObject jsonObject) {
		// 设置设备相关参数
		setDataParamsDevice(sendDataParams);
		// 设置角色相关参数
		setDataParamsRole(sendDataParams, jsonObject);
		// 活动名称
		sendDataParams.addProperty("campaign", jsonObject.get("campaign").getAsString());
		// 模式标记
		sendDataParams.addProperty("campaignMode", jsonObject.get("campaignMode").getAsString());
		// 操作类型
		sendDataParams.addProperty("action", jsonObject.get("action").getAsString());
		// campaign, campaignMode and action are copied as strings exactly as the game sent them.
		sendDataThread(sendDataParams, GCReportTypes.activity());
	}

	/**
	 * 上报数据-游戏中完成任务的情况
	 * 
	 * @param jsonObject
	 */
	public void dataTask(final JsonObject jsonObject) {
		// 设置设备相关参数
		setDataParamsDevice(sendDataParams);
		// 设置角色相关参数
		setDataParamsRole(sendDataParams, jsonObject);
		// 任务ID
		sendDataParams.addProperty("missionId", jsonObject.get("missionId").getAsString());
		// 任务操作
		sendDataParams.addProperty("action", jsonObject.get("action").getAsString());
		// 任务途径
		sendDataParams.addProperty("reason", jsonObject.get("reason").getAsString());
		// 付费金额
		sendDataParams.addProperty("payMoney", jsonObject.get("payMoney").getAsInt());
		// 货币类型
		sendDataParams.addProperty("currencyType", jsonObject.get("currencyType").getAsString());
		// payMoney goes through getAsInt, so a numeric 12.5 from the caller is sent as 12;
		// currencyType travels beside it as a separate string.
		sendDataThread(sendDataParams, GCReportTypes.task());
	}

	/**
	 * 上报数据-游戏中购买虚拟道具的情况
	 * 
	 * @param jsonObject
	 */
	public void dataVirtualProps(final JsonObject jsonObject) {
		// 设置设备相关参数
		setDataParamsDevice(sendDataParams);
		// 设置角色相关参数
		setDataParamsRole(sendDataParams, jsonObject);
		// 交易类型
		sendDataParams.addProperty("action", jsonObject.get("action").getAsString());
		// 交易道具
		sendDataParams.addProperty("item", jsonObject.get("item").getAsString());
		// 数量
		sendDataParams.addProperty("itemNumber", jsonObject.get("itemNumber").getAsLong());
		// 价格
		sendDataParams.addProperty("price", jsonObject.get("price").getAsDouble());
		// 任务ID
		sendDataParams.addProperty("missionId", jsonObject.get("missionId").getAsString());
		// 真实货币
		sendDataParams.addProperty("trueCurrency", jsonObject.get("trueCurrency").getAsInt());
		// itemNumber is read as a long and price as a double, so a price of 9.99 keeps its
		// fraction, while trueCurrency, read as an int, is sent as a whole number.
		sendDataThread(sendDataParams, GCReportTypes.virtualProps());
	}

	/**
	 * 上报数据-游戏中获得和消耗游戏币的情况
	 * 
	 * @param jsonObject
	 */
	public void dataVirtualCurrency(final JsonObject jsonObject) {
		// 设置设备相关参数
		setDataParamsDevice(sendDataParams);
		// 设置角色相关参数
		setDataParamsRole(sendDataParams, jsonObject);
		// 获得/消耗的货币数量
		sendDataParams.addProperty("currencyAmount", jsonObject.get("currencyAmount").getAsLong());
		// 原因
		sendDataParams.addProperty("reason", jsonObject.get("reason").getAsString());
		// currencyAmount is read as a long, so amounts beyond the int range are kept, and reason
		// is copied as given.
		sendDataThread(sendDataParams, GCReportTypes.virtualCurrency());
	}

	/**
	 * 上报数据-设置设备相关参数的公用方法
	 * 
	 * @param jsonObject
	 */
	public void setDataParamsDevice(JsonObject jsonObject) {
		// 机型品牌
		jsonObject.addProperty("brandType", DeviceInfoUtil.getBrand());
		// OS版本号
		jsonObject.addProperty("osVersion", DeviceInfoUtil.getOsVersion());
		// 平台类型
		jsonObject.addProperty("platType", CommonConstants.platType);
		// 当前分辨率
		jsonObject.addProperty("resolution", ScreenUtil.getResolution());
		// 电信运营商类型
		jsonObject.addProperty("telecomoper", NetworkUtil.getTelecomOperator());
		// 联网环境类型
		jsonObject.addProperty("netenvir", NetworkUtil.getNetEnvironment().toString());
	}

	/**
	 * 上报数据-设置角色相关参数的公用方法
	 * 
	 * @param jsonObject
	 */
	public void setDataParamsRole(JsonObject jsonObject) {
		// 用户唯一标识
		jsonObject.addProperty("userId", GCGlobalUser.getInstance().getGcOpenid());
		// 角色ID
		jsonObject.addProperty("roleId", GCGlobalGame.getInstance().getRoleId());
		// 角色名称
		jsonObject.addProperty("roleName", GCGlobalGame.getInstance().getRoleName());
		// 游戏服ID
		jsonObject.addProperty("gameServerId", GCGlobalGame.getInstance().getGameServerId());
		// 角色等级
		jsonObject.addProperty("roleLevel", GCGlobalGame.getInstance().getUserLevel());
		// VIP等级
		jsonObject.addProperty("vipLevel", GCGlobalGame.getInstance().getVipLevel());

	}

	/**
	 * 上报数据-设置角色相关参数的公用方法(角色等级和VIP等级取自游戏传入的参数)
	 * 
	 * @param jsonObject
	 */
	public void setDataParamsRole(JsonObject jsonObject, JsonObject gameJsonObject) {
		// 用户唯一标识
		jsonObject.addProperty("userId", GCGlobalUser.getInstance().getGcOpenid());
		// 角色ID
		jsonObject.addProperty("roleId", GCGlobalGame.getInstance().getRoleId());
		// 角色名称
		jsonObject.addProperty("roleName", GCGlobalGame.getInstance().getRoleName());
		// 游戏服ID
		jsonObject.addProperty("gameServerId", GCGlobalGame.getInstance().getGameServerId());
		// 角色等级
		jsonObject.addProperty("roleLevel", gameJsonObject.get("roleLevel").getAsInt());
		// VIP等级
		jsonObject.addProperty("vipLevel", gameJsonObject.get("vipLevel").getAsInt());

	}

	/**
	 * 登陆上报-账号登出/登录时间
	 * 
	 * @param jsonObject
	 */
	public void setAccountOnlineTime(JsonObject jsonObject) {

		// 查询本地数据库，是否保存有登陆时间
		GCDbAccountLoginBean gcDbAccountLoginBean = null;
		// A failed lookup is only logged; the bean stays null, so the code below falls through to
		// inserting a new row.
		try {
			gcDbAccountLoginBean = DbManager.getInstance().findFirst(GCDbAccountLoginBean.class);
		} catch (Exception e) {
			GCLogUtil.error(CommonConstants.logTag, e);
		}
		// 保存登录信息使用到的DbThread对象
		GCDbThreadBean gcDbThreadBean = new GCDbThreadBean();
		// A stored row with an id is updated in place; otherwise a new bean is inserted. Only one
		// of the two times is written per call, so a login followed later by a logout leaves both
		// times in the row.
		if (gcDbAccountLoginBean != null && gcDbAccountLoginBean.getId() != null) {// 已有登录信息
			gcDbThreadBean.setActionType(CommonConstants.actionUpdate);
		} else {
			gcDbAccountLoginBean = new GCDbAccountLoginBean();
			gcDbThreadBean.setActionType(CommonConstants.actionInsert);
		}
		// The "type" key picks the timestamp: a value equal to CommonConstants.loginType sets the
		// login time and any other value sets the logout time.
		if (jsonObject.get("type").getAsString().equals(CommonConstants.loginType)) {
			// 设置账号登录时间
			gcDbAccountLoginBean.setLoginTime(TimeUtil.currentTime());
		} else {
			// 设置账号登出时间
			gcDbAccountLoginBean.setLogoutTime(TimeUtil.currentTime());
		}

		// 执行数据库操作
		gcDbThreadBean.setGcDbBaseBean(gcDbAccountLoginBean);
		DbThreadDispatcher.getInstance().dispatch(gcDbThreadBean);
	}

	/**
	 * 激活上报-设备登出/登录时间
	 * 
	 * @param jsonObject
	 */
	public void setDeviceOnlineTime(JsonObject jsonObject) {

		// 查询本地数据库，是否保存有login time
		GCDbDeviceLoginBean gcDbDeviceLoginBean = null;
		try {
			gcDbDeviceLoginBean = DbManager.getInstance().findFirst(GCDbDeviceLoginBean.class);
		} catch (Exception e) {
			GCLogUtil.error(CommonConstants.logTag, e);
		}
		// 保存登录信息使用到的DbThread对象
		GCDbThreadBean gcDbThreadBean = new GCDbThreadBean();
		if (gcDbDeviceLoginBean != null && gcDbDeviceLoginBean.getId() != null) {// 已有登录信息
			gcDbThreadBean.setActionType(CommonConstants.actionUpdate);
		} else {
			gcDbDeviceLoginBean = new GCDbDeviceLoginBean();
			gcDbThreadBean.setActionType(CommonConstants.actionInsert);
		}
		// Same flow as the account version, but for the device row, keyed by
		// CommonConstants.deviceLoginType.
		if (jsonObject.get("type").getAsString().equals(CommonConstants.deviceLoginType)) {
			// 设置设备登录时间
			gcDbDeviceLoginBean.setLoginTime(TimeUtil.currentTime());
		} else {
			// 设置设备登出时间
			gcDbDeviceLoginBean.setLogoutTime(TimeUtil.currentTime());

		}
		// 执行数据库操作
		gcDbThreadBean.setGcDbBaseBean(gcDbDeviceLoginBean);
		DbThreadDispatcher.getInstance().dispatch(gcDbThreadBean);
	}

	/**
	 * 获取激活上报的设备在线时长（仅激活上报调用）
	 * 
	 * @return
	 */
	private Long getDeviceOnlineTime() {

		// 查询本地数据库，是否保存有login time
		GCDbDeviceLoginBean gcDbDeviceLoginBean = null;
		try {
			gcDbDeviceLoginBean = DbManager.getInstance().findFirst(GCDbDeviceLoginBean.class);
		} catch (Exception e) {
			GCLogUtil.error(CommonConstants.logTag, e);
		}

		// Duration is logout minus login once a logout is stored. For example, login 1000 and
		// logout 4000 give 3000. A login newer than the last logout gives a negative difference,
		// which is reported as 0.
		if (gcDbDeviceLoginBean != null && gcDbDeviceLoginBean.getId() != null) {
			// 有登出时间时才计算在线时长，结果不为正则记为0
			if (gcDbDeviceLoginBean.getLogoutTime() > 0) {
				Long deviceOnlineTime = gcDbDeviceLoginBean.getLogoutTime() - gcDbDeviceLoginBean.getLoginTime();
				if (deviceOnlineTime > 0) {
					// 得到设备在线时长
					return deviceOnlineTime;
				} else {
					return 0L;
				}
			} else {
				return 0L;
			}
		} else {// 第一次激活
			// No stored row, or a lookup that threw, also yields 0.
			return 0L;
		}
	}

	/**
	 * 获取登陆上报的账号在线时长（仅登陆上报调用）
	 * 
	 * @return
	 */
	private Long getAccountOnlineTime() {

		// 查询本地数据库，是否保存有login time
		GCDbAccountLoginBean gcDbAccountLoginBean = null;
		try {
			gcDbAccountLoginBean = DbManager.getInstance().findFirst(GCDbAccountLoginBean.class);
		} catch (Exception e) {
			GCLogUtil.error(CommonConstants.logTag, e);
		}

		// Same rule as the device duration: login 5000 with logout 2000 means a newer login and no
		// logout yet, so the -3000 difference is reported as 0.
		if (gcDbAccountLoginBean != null && gcDbAccountLoginBean.getId() != null) {
			// 有登出时间时才计算在线时长，结果不为正则记为0
			if (gcDbAccountLoginBean.getLogoutTime() > 0) {
				Long accountOnlineTime = gcDbAccountLoginBean.getLogoutTime() - gcDbAccountLoginBean.getLoginTime();
				if (accountOnlineTime > 0) {
					// 得到账号在线时长
					return accountOnlineTime;
				} else {
					return 0L;
				}
			} else {
				return 0L;
			}
		} else {// 无登录记录
			return 0L;
		}
	}

	/**
	 * 发送数据的执行Thread
	 * 
	 * @param jsonObject
	 * @param dataType
	 */
	private void sendDataThread(JsonObject jsonObject, String dataType) {
		GCLogUtil.debug(dataType + "---data:" + jsonObject);
		// Each call adds exactly one data-log row holding the serialized JSON and its report type,
		// always as an insert.
		GCDbDataLogBean gcDbDataLogBean = new GCDbDataLogBean();
		gcDbDataLogBean.setData(jsonObject.toString());
		gcDbDataLogBean.setDataType(dataType);
		GCDbThreadBean gcDbThreadBean = new GCDbThreadBean();
		gcDbThreadBean.setActionType(CommonConstants.actionInsert);
		gcDbThreadBean.setGcDbBaseBean(gcDbDataLogBean);
		DbThreadDispatcher.getInstance().dispatch(gcDbThreadBean);

		// Upload is signalled only when the SDK config is loaded and its enableData matches the
		// enabled value; otherwise this call only queues the row for storage.
		if (GCGlobalConfig.getInstance().getGCSdkConfigBean() != null && GCGlobalConfig.getInstance().getGCSdkConfigBean().getEnableData().equals(CommonConstants.enableDataValue))
			DataEventDispatcher.getInstance().dispatch(CommonConstants.dataSendFlag);
		sendDataParams = super.makePublicParams();
	}

	/**
	 * Called from dataEvent on the UI thread; it creates a fresh instance of each configured
	 * channel class and passes it the event.
	 */
	private void executeChannelData(String eventId, String eventType, String eventData, int roleLevel, int vipLevel) {
		// 将事件转发给配置中的每个渠道
		GCCheckHelper checkHelper = new GCCheckHelper();
		// When the check helper fails, no channel is called.
		if (!checkHelper.check())
			return;
		// channelList is comma-separated: "a,b" gives two names, each formatted into a class name
		// through channelClassFormat.
		String[] channelNameList = GCGlobalConfig.getInstance().getChannelConfig().get("channelList").getAsString().split(",");
		if (channelNameList.length > 0) {
			for (int i = 0; i < channelNameList.length; i++) {
				String channelName = channelNameList[i];
				String channelPath = String.format(CommonConstants.channelClassFormat, channelName);
				// Each channel is tried on its own, so a missing class or a failing sdkDataEvent
				// is logged and the loop moves on to the next name.
				try {
					// Class.forName followed by newInstance requires a public no-argument
					// constructor on the channel class.
					GCChannelBaseAccess gcChannelBaseAccess = (GCChannelBaseAccess) Class.forName(channelPath).newInstance();
					gcChannelBaseAccess.sdkDataEvent(eventId, eventType, eventData, roleLevel, vipLevel);
				} catch (IllegalAccessException e) {
					GCLogUtil.error(CommonConstants.logTag, e);
				} catch (InstantiationException e) {
					GCLogUtil.error(CommonConstants.logTag, e);
				} catch (ClassNotFoundException e) {
					GCLogUtil.error(CommonConstants.logTag, e);
				} catch (Exception e) {
					GCLogUtil.error(CommonConstants.logTag, e);
				}
			}
		}
		return;
	}
}
