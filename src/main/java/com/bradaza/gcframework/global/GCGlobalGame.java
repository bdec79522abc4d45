/*
 * Holds the current game role's details for the process in a singleton: id, name, level, server,
 * balance, party name, VIP level, role creation time and group label. Nothing here clears the
 * values. After a role switch, fields the caller does not set again keep the previous role's data.
 */
package com.bradaza.gcframework.global;

/**
 * 当前游戏角色, filled by GCGameUserController.flushGameUserInfo
 */
public class GCGlobalGame {
    private static GCGlobalGame instance;

    private String roleId;
    private String roleName;
    /**
     * The int levels start at 0, roleCTime at 0 and the strings at null, until their setters run.
     */
    private int userLevel;
    private String gameServerId;
    private String gameServerName;
    /**
     * Kept as a String exactly as given, with no parsing or number check.
     */
    private String balance;
    private String partyName;
    private int vipLevel;
    /**
     * A long that holds whatever the caller passes; this class fixes no unit for it.
     */
    private long roleCTime;
    private String userGroupLabel;

    public static synchronized GCGlobalGame getInstance() {
        if (instance == null) {
            instance = new GCGlobalGame();
        }
        return instance;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setRoleCTime(long roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getUserGroupLabel() {
        return userGroupLabel;
    }

    public void setUserGroupLabel(String userGroupLabel) {
        this.userGroupLabel = userGroupLabel;
    }
}
