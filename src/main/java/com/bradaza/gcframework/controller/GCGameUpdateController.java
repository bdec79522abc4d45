/*
 * Runs the game-update flow on every channel loaded in the global config and relays each channel's
 * cancel, failure or success to the game's callback; with no channels it shows a notice and fails
 * instead.
 */
package com.bradaza.gcframework.controller;

import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.callback.GCChannelCallback;
import com.bradaza.gcframework.callback.GCInterfaceCallback;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.MessageKeys;
import com.bradaza.gcframework.config.ResultCode;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.helper.GCNoticeHelper;
import com.bradaza.gcframework.utils.GCFrameworkLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GCGameUpdateController {

	/**
	 * The initial empty map is always replaced in the constructor by the global config's map,
	 * which may be null.
	 */
	Map<String, GCChannelBaseAccess> gcChannelBaseList = new HashMap<String, GCChannelBaseAccess>();
	String channelName                                 = null;

	public GCGameUpdateController() {

		gcChannelBaseList = GCGlobalConfig.getInstance().getGCChannelBaseAccessList();
	}

	public void gameUpdate(final GCInterfaceCallback gcInterfaceCallback) {

		// Null and empty maps both take the error branch below.
		if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
			Iterator<GCChannelBaseAccess> it = gcChannelBaseList.values().iterator();
			while (it.hasNext()) {
				// Each channel gets its own callback adapter, so with several channels the game's
				// callback can be called once per channel.
				it.next().gameUpdate(GCGlobalConfig.getInstance().getActivityContext(), new GCChannelCallback() {

					@Override
					public void onCancel(String message) {
						gcInterfaceCallback.onCancel(message);
					}

					@Override
					public void onFailed(String message) {
						gcInterfaceCallback.onFailed(message);
					}

					@Override
					public void onSuccess(String message) {
						gcInterfaceCallback.onSuccess(message);
					}
				});
			}
		} else {
			// With no channels configured, a code6000 notice is shown and the callback fails with
			// the same text.
			String noticeMessage = GCFrameworkLog.formatMessage(ResultCode.code6000, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
			GCNoticeHelper.showNotice(ResultCode.code6000, noticeMessage);
			gcInterfaceCallback.onFailed(noticeMessage);
		}
	}

}
