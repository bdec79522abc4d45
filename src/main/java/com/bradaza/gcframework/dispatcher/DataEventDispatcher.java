/*
 * Sends the queued report rows one at a time in id order through GCHttpHelper, stopping at the
 * first status other than 200 or at an IOException, so that rows are never sent out of order. The
 * whole pass runs as one task on DbThreadDispatcher. flag is only written to the log.
 */
package com.bradaza.gcframework.dispatcher;

import com.bradaza.gcframework.bean.db.GCDbDataLogBean;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.db.DbManager;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.helper.GCHttpHelper;
import com.bradaza.gcframework.utils.GCLogUtil;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 上报数据发送: on the database thread, so a row queued just before is in, POSTs every stored
 * data-log row to dataHost/dataType and deletes each row the server took. On a failure the rest
 * stay for a later trigger.
 */
public class DataEventDispatcher {
    private static DataEventDispatcher instance;

    public static synchronized DataEventDispatcher getInstance() {
        if (instance == null) {
            instance = new DataEventDispatcher();
        }
        return instance;
    }

    public void dispatch(final String flag) {
        DbThreadDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GCLogUtil.debug("data send:" + flag);
                // dataHost is read once per pass, and each row's dataType is added after a slash
                // to form its URL.
                String dataHost = GCGlobalConfig.getInstance().getDataHost();
                for (GCDbDataLogBean row : DbManager.getInstance().findAll(GCDbDataLogBean.class)) {
                    try {
                        // Any status other than 200, including other 2xx codes, stops the pass and
                        // keeps this row and every row after it.
                        if (GCHttpHelper.getInstance().post(dataHost + "/" + row.getDataType(), row.getData()) != HttpURLConnection.HTTP_OK) {
                            return;
                        }
                    } catch (IOException e) {
                        GCLogUtil.e(CommonConstants.logErrorTag, e);
                        return;
                    }
                    // A row is deleted only after its post returned 200, so a row whose pass ends
                    // before this line is sent again on the next pass.
                    DbManager.getInstance().delete(row);
                }
            }
        });
    }
}
