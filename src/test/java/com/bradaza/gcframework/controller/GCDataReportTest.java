/*
 * Checks how the data report controller turns role, event and session data into log rows, stores
 * them in the local database, sends them over HTTP and hands role data to channels. setUp starts a
 * loopback HTTP server and routes plain HTTP through it as a proxy. Every report then lands in
 * sent as "path body" and is answered with whatever status the test has set. setUp also logs in
 * through the chooser as player1, so rows carry that player's openid. Tests call drainDb() before
 * reading the table or sent. Rows the server refuses stay stored and go out ahead of the next
 * report.
 */
package com.bradaza.gcframework.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.GcFramework;
import com.bradaza.gcframework.SdkTestBase;
import com.bradaza.gcframework.bean.GCSdkConfigBean;
import com.bradaza.gcframework.bean.db.GCDbAccountLoginBean;
import com.bradaza.gcframework.bean.db.GCDbDataLogBean;
import com.bradaza.gcframework.bean.db.GCDbDeviceLoginBean;
import com.bradaza.gcframework.db.DbManager;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.global.GCGlobalGame;
import com.bradaza.gcframework.helper.GCGsonUtil;
import com.bradaza.gcframework.utils.GCOpenIdUtil;
import com.bradaza.gcframework.utils.NetworkUtil;
import com.bradaza.gcframework.utils.ScreenUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GCDataReportTest extends SdkTestBase {
    /**
     * Single quotes keep the literal readable and are turned into double quotes so that the role
     * string is valid JSON.
     */
    private static final String ROLE = "{'roleType':'enterServer','roleId':'r1','roleName':'Ann','userLevel':'12','gameServerId':'s1',"
            + "'gameServerName':'S1','balance':'5','vipLevel':3,'roleCTime':1700000000000}".replace('\'', '"');
    /**
     * The server handler runs on its own thread, hence a thread-safe list here and a volatile
     * status below.
     */
    private final List<String> sent = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private HttpServer server;

    @Before
    public void startAndLogin() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            sent.add(ex.getRequestURI().getPath() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends no response body; only the status tells the SDK whether the row
            // was accepted.
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        server.start();
        // With these proxy properties, the SDK's HTTP requests reach the local server whatever
        // host they name; stopServer clears them so that later tests are not redirected.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        Activity game = game();
        initSdk(game);
        game.getSharedPreferences("gcsdktest", 0).edit().putString("tun", "player1").commit(); // prefills the name
        GcFramework.getInstance().sdkLogin(game, "", new Recorder());
        idleMain();
        // The first chooser item opens the account dialog holding the prefilled name, and its
        // positive button completes the login as player1.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMain();
    }

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void roleLoginHoldsTheRoleAndSendsTheLoginRow() {
        GcFramework.getInstance().sdkGameRoleLogin(ROLE);
        GCGlobalGame g = GCGlobalGame.getInstance();
        // Role fields are copied into GCGlobalGame as soon as the call returns, before anything is
        // drained.
        assertEquals("r1 Ann 12 s1 3", g.getRoleId() + " " + g.getRoleName() + " " + g.getUserLevel() + " " + g.getGameServerId() + " " + g.getVipLevel());
        drainDb();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("/logreceive/login {"));
        // userId is the openid derived from the name, not the name itself; device fields are
        // compared with the same utilities the SDK reads, so the test does not depend on the
        // emulated device.
        has(body(0), "gameId=1001", "channelId=123456", "logtype=login", "accountType=basepackage", "userId=" + GCOpenIdUtil.toOpenId("player1"),
                "roleId=r1", "roleName=Ann", "gameServerId=s1", "roleLevel=12", "vipLevel=3", "onlineTime=0", "platType=android",
                "brandType=" + Build.BRAND, "osVersion=" + Build.VERSION.RELEASE, "resolution=" + ScreenUtil.getResolution(),
                "netenvir=" + NetworkUtil.getNetEnvironment(), "telecomoper=" + NetworkUtil.getTelecomOperator());
        // A row the server accepts is deleted from the table.
        assertTrue(DbManager.getInstance().findAll(GCDbDataLogBean.class).isEmpty());
    }

    @Test
    public void rowsTheServerRefusesStayAndGoWithTheNextReport() {
        // A 500 reply leaves the row stored with its data type and full JSON, ready to be sent
        // again.
        status = 500;
        GcFramework.getInstance().sdkGameRoleLogin(ROLE);
        drainDb();
        List<GCDbDataLogBean> kept = DbManager.getInstance().findAll(GCDbDataLogBean.class);
        assertEquals(1, kept.size());
        assertEquals("login", kept.get(0).getDataType());
        has(JsonParser.parseString(kept.get(0).getData()).getAsJsonObject(), "logtype=login", "roleId=r1", "gameId=1001");
        status = 200;
        // The next report first sends the kept login row and then the activation row; sent holds
        // three entries because the refused attempt also reached the server.
        new GCDataReportController().dataActivation();
        drainDb();
        assertEquals(3, sent.size());
        assertTrue(sent.get(1).startsWith("/logreceive/login {") && sent.get(2).startsWith("/logreceive/activation {"));
        assertTrue(DbManager.getInstance().findAll(GCDbDataLogBean.class).isEmpty());
    }

    @Test
    public void createRoleGoesToEveryChannelAndRaisesTheEvent() throws Exception {
        List<String> got = new ArrayList<>();
        // A recording channel, added to the channel list, receives every role report through
        // channelSubmitExtendData.
        GCGlobalConfig.getInstance().getGCChannelBaseAccessList().put("rec", new GCChannelBaseAccess() {
            @Override
            public void channelSubmitExtendData(String type, String json) {
                got.add(type + " " + JsonParser.parseString(json).getAsJsonObject().get("infoType").getAsString());
            }
        });
        // Replacing GcFramework's static instance makes getInstance() return this subclass, so the
        // data event raised by a role login reaches the override.
        setStatic(GcFramework.class, "instance", new GCFNCAImplements() {
            @Override
            public void sdkDataEvent(String name, String r, String extras, int level, int vip) {
                got.add(name + " " + r + " " + extras + " " + level + " " + vip);
            }
        });
        GcFramework.getInstance().sdkGameRoleLogin(ROLE);
        GcFramework.getInstance().sdkGameRoleLogin(ROLE.replace("enterServer", "createRole"));
        // enterServer and createRole both reach the channel with infoType gameUserInfo. Only
        // createRole raises a data event: it is named after the role type, carries eventValue01
        // "1", and passes the role's level 12 and vip level 3.
        assertEquals("[enterServer gameUserInfo, createRole gameUserInfo, createRole 0 {\"eventValue01\":\"1\"} 12 3]", got.toString());
    }

    @Test
    public void dataEventIsStoredSentAndHandedToTheChannels() {
        // Unquoted keys and single quotes parse because JsonParser.parseString reads leniently.
        new GCDataReportController().dataEvent(json("{eventId:'e1',eventType:'t1',eventData:'d1',roleLevel:4,vipLevel:2}"));
        idleMain();
        drainDb();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("/logreceive/event {"));
        // The event row also carries channelId, taken from the SDK configuration rather than from
        // the input.
        has(body(0), "eventId=e1", "eventType=t1", "eventData=d1", "roleLevel=4", "vipLevel=2", "channelId=123456");
    }

    @Test
    public void eachReportStoresItsOwnRowAndDataOffSendsNothing() {
        // enableData '0' stops sending but not storing: all six rows are written while sent stays
        // empty.
        GCGlobalConfig.getInstance().setGCSdkConfigBean(GCGsonUtil.getGson().fromJson("{enableData:'0'}", GCSdkConfigBean.class));
        JsonObject in = json("{roleLevel:4,vipLevel:2,checkLabel:'c',checkDays:7,campaign:'cp',campaignMode:'m',action:'buy',missionId:'m1',"
                + "reason:'why',payMoney:6,currencyType:'gold',item:'sword',itemNumber:2,price:1.5,trueCurrency:1,currencyAmount:90}");
        GCDataReportController c = new GCDataReportController();
        c.dataActivation();
        c.dataSignIn(in);
        c.dataActivity(in);
        c.dataTask(in);
        c.dataVirtualProps(in);
        c.dataVirtualCurrency(in);
        drainDb();
        List<GCDbDataLogBean> rows = DbManager.getInstance().findAll(GCDbDataLogBean.class);
        String[] types = {"activation", "signIn", "activity", "task", "virtualProps", "virtualCurrency"};
        // Rows come back in call order, each tagged with its report type; activation carries
        // device fields and onDeviceTime, while the others copy their own input fields plus the
        // common ones.
        String[][] fields = {{"manufacturer=" + Build.MANUFACTURER, "onDeviceTime=0", "gameId=1001", "platType=android"},
                {"checkLabel=c", "checkDays=7", "roleLevel=4", "vipLevel=2", "userId=" + GCOpenIdUtil.toOpenId("player1")},
                {"campaign=cp", "campaignMode=m", "action=buy"}, {"missionId=m1", "reason=why", "payMoney=6", "currencyType=gold"},
                {"item=sword", "itemNumber=2", "price=1.5", "trueCurrency=1"}, {"currencyAmount=90", "reason=why"}};
        assertEquals(6, rows.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(types[i], rows.get(i).getDataType());
            has(JsonParser.parseString(rows.get(i).getData()).getAsJsonObject(), fields[i]);
        }
        assertTrue(sent.isEmpty());
    }

    @Test
    public void onlineTimeIsLogoutMinusLoginOfTheFirstRow() {
        GCDataReportController c = new GCDataReportController();
        DbManager db = DbManager.getInstance();
        JsonObject login = json("{logType:'login',accountType:'a'}");
        // A login type opens an account row with a login time and a zero logout time.
        c.setAccountOnlineTime(json("{type:'login'}"));
        drainDb();
        GCDbAccountLoginBean a = db.findFirst(GCDbAccountLoginBean.class);
        assertTrue(a.getLoginTime() > 0 && a.getLogoutTime() == 0);
        // With no logout time recorded yet, this login report sends onlineTime 0.
        c.dataLogin(login);
        // Logout fills in the same row rather than adding one, and keeps the first login time.
        c.setAccountOnlineTime(json("{type:'logout'}"));
        drainDb();
        List<GCDbAccountLoginBean> all = db.findAll(GCDbAccountLoginBean.class);
        assertEquals(1, all.size());
        assertEquals(a.getLoginTime(), all.get(0).getLoginTime());
        assertTrue(all.get(0).getLogoutTime() >= a.getLoginTime());
        // With logout 1500 and login 1000, the next login report sends 1500 - 1000 = 500.
        a.setLogoutTime(1500);
        a.setLoginTime(1000);
        db.update(a);
        c.dataLogin(login);
        // Login 1800 after logout 1500 would give -300; 0 is sent instead.
        a.setLoginTime(1800);
        db.update(a);
        c.dataLogin(login);
        c.setDeviceOnlineTime(json("{type:'deviceLogin'}"));
        drainDb();
        c.setDeviceOnlineTime(json("{type:'deviceLogout'}"));
        drainDb();
        GCDbDeviceLoginBean d = db.findFirst(GCDbDeviceLoginBean.class);
        assertEquals(1, db.findAll(GCDbDeviceLoginBean.class).size());
        assertTrue(d.getLoginTime() > 0 && d.getLogoutTime() >= d.getLoginTime());
        // Device time follows the same rule on activation: a login 700 ms before logout gives
        // onDeviceTime 700, and a login 1 ms after logout gives 0.
        d.setLoginTime(d.getLogoutTime() - 700);
        db.update(d);
        c.dataActivation();
        d.setLoginTime(d.getLogoutTime() + 1);
        db.update(d);
        c.dataActivation();
        drainDb();
        // Five rows were sent: three login reports followed by two activations.
        assertEquals(5, sent.size());
        has(body(0), "onlineTime=0");
        has(body(1), "onlineTime=500");
        has(body(2), "onlineTime=0");
        has(body(3), "onDeviceTime=700");
        has(body(4), "onDeviceTime=0");
    }

    private JsonObject body(int i) {
        // Each entry is the path, a space and then the body, so everything after the first space
        // is the JSON.
        return json(sent.get(i).substring(sent.get(i).indexOf(' ') + 1));
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static void has(JsonObject o, String... pairs) {
        for (String p : pairs) {
            String[] kv = p.split("=", 2);
            // Each pair is split at its first '=' only, so values may contain '='. A missing key
            // compares as "missing" and a JSON null as "null", so those cases fail with the pair
            // as the message instead of throwing.
            assertEquals(p, kv[1], o.has(kv[0]) ? (o.get(kv[0]).isJsonNull() ? "null" : o.get(kv[0]).getAsString()) : "missing");
        }
    }
}
