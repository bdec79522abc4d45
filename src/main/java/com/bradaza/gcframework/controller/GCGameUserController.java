/*
 * Copies role data sent by the game into the global game state, passes the raw JSON to every
 * loaded channel, and for a create-role call records a create-role event through the framework.
 * roleId, roleName, userLevel, gameServerId, gameServerName and balance are skipped when absent or
 * empty strings. partyName, vipLevel and userGroupLabel are applied whenever present. roleCTime is
 * reset to 0 when missing or not positive.
 */
package com.bradaza.gcframework.controller;

import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.GcFramework;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.global.GCGlobalGame;
import com.bradaza.gcframework.utils.GCLogUtil;
import com.bradaza.gcframework.utils.GCJsonUtil;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GCGameUserController {

	public void flushGameUserInfo(JsonObject jsonObject) {

		if (GCJsonUtil.isValid(jsonObject)) {
			// The role type key is required once the object passes GCJsonUtil's check, because its
			// value decides the channel call below and whether a create-role event is sent.
			String roleType = jsonObject.get(CommonConstants.roleTypeKey).getAsString();
			GCLogUtil.debug("gameRole type:" + roleType, "gameRole json:" + jsonObject);
			// 角色Id
			if (jsonObject.has("roleId") && !"".equals(jsonObject.get("roleId").getAsString()))
				GCGlobalGame.getInstance().setRoleId(jsonObject.get("roleId").getAsString());
			// 角色名称
			if (jsonObject.has("roleName") && !"".equals(jsonObject.get("roleName").getAsString()))
				GCGlobalGame.getInstance().setRoleName(jsonObject.get("roleName").getAsString());
			// 角色等级
			if (jsonObject.has("userLevel") && !"".equals(jsonObject.get("userLevel").getAsString()))
				GCGlobalGame.getInstance().setUserLevel(jsonObject.get("userLevel").getAsInt());
			// 区服Id
			if (jsonObject.has("gameServerId") && !"".equals(jsonObject.get("gameServerId").getAsString()))
				GCGlobalGame.getInstance().setGameServerId(jsonObject.get("gameServerId").getAsString());
			// 区服名字
			if (jsonObject.has("gameServerName") && !"".equals(jsonObject.get("gameServerName").getAsString()))
				GCGlobalGame.getInstance().setGameServerName(jsonObject.get("gameServerName").getAsString());
			// 角色钻石数量
			if (jsonObject.has("balance") && !"".equals(jsonObject.get("balance").getAsString()))
				GCGlobalGame.getInstance().setBalance(jsonObject.get("balance").getAsString());
			// 门派名称
			if (jsonObject.has("partyName"))
				GCGlobalGame.getInstance().setPartyName(jsonObject.get("partyName").getAsString());
			// 角色vip等级
			if (jsonObject.has("vipLevel"))
				GCGlobalGame.getInstance().setVipLevel(jsonObject.get("vipLevel").getAsInt());
			// 角色创建时间
			if (jsonObject.has("roleCTime") && jsonObject.get("roleCTime").getAsLong() > 0) {
				GCGlobalGame.getInstance().setRoleCTime(jsonObject.get("roleCTime").getAsLong());
			} else {
				// Any call without a positive creation time stores 0; for example, 0 or -5 both
				// store 0, so no earlier role's creation time is kept.
				GCGlobalGame.getInstance().setRoleCTime(0);
			}
			// 用户群体标签
			if (jsonObject.has("userGroupLabel"))
				GCGlobalGame.getInstance().setUserGroupLabel(jsonObject.get("userGroupLabel").getAsString());

			// Every loaded channel receives the role type and the whole original JSON string,
			// including keys the global state does not store.
			Map<String, GCChannelBaseAccess> gcChannelBaseAccessList = GCGlobalConfig.getInstance().getGCChannelBaseAccessList();
			if (gcChannelBaseAccessList != null && gcChannelBaseAccessList.entrySet() != null) {
				Set<Map.Entry<String, GCChannelBaseAccess>> set = gcChannelBaseAccessList.entrySet();
				Iterator<Map.Entry<String, GCChannelBaseAccess>> iterator = set.iterator();
				while (iterator.hasNext()) {
					Map.Entry<String, GCChannelBaseAccess> entry = iterator.next();
					entry.getValue().channelSubmitExtendData(roleType, jsonObject.toString());
				}
			}

			// Only the create-role type adds an analytics event, and it is sent after the global
			// state is updated, so the levels passed are the ones just stored.
			if (CommonConstants.createRoleType.equals(roleType)) {
				// 收集角色创建数据
				JsonObject gameJsonObject = new JsonObject();
				gameJsonObject.addProperty("eventValue01", CommonConstants.createRoleValue);
				// The event type is "0", and its data is a JSON string holding the single
				// eventValue01 entry.
				GcFramework.getInstance().sdkDataEvent(CommonConstants.createRoleEventName, "0", gameJsonObject.toString(), GCGlobalGame.getInstance().getUserLevel(), GCGlobalGame.getInstance().getVipLevel());
			}
		}
	}
}
