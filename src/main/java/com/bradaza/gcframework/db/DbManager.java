/*
 * Maps the db beans to a SQLite file through reflection. TABLES lists the classes, onCreate builds
 * a table for each, and insert, update, delete and the queries match bean fields to columns by
 * name. String fields become TEXT and every other field becomes INTEGER, read and written as long,
 * so only String and long fields fit. The single instance is built from the application context of
 * GCGlobalConfig's activity, so that activity must be set before the first getInstance call.
 */
package com.bradaza.gcframework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bradaza.gcframework.bean.db.GCDbAccountLoginBean;
import com.bradaza.gcframework.bean.db.GCDbBaseBean;
import com.bradaza.gcframework.bean.db.GCDbDataLogBean;
import com.bradaza.gcframework.bean.db.GCDbDeviceLoginBean;
import com.bradaza.gcframework.global.GCGlobalConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库: one table per db bean, named after its class, with an id column and one column per
 * field of the bean and its bases below GCDbBaseBean.
 */
public class DbManager extends SQLiteOpenHelper {
    private static final String DB_NAME = "gc_sdk.db";
    /**
     * onUpgrade is empty, so raising DB_VERSION on its own leaves existing tables unchanged and a
     * new bean field gets no column.
     */
    private static final int DB_VERSION = 1;
    /**
     * Only these classes get tables when the database is created; a bean of any other class has no
     * table to read or write.
     */
    private static final Class<?>[] TABLES = {GCDbDataLogBean.class, GCDbAccountLoginBean.class, GCDbDeviceLoginBean.class};
    private static DbManager instance;

    private DbManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            // Uses the application context so that the helper does not hold on to the activity it
            // was reached through.
            instance = new DbManager(GCGlobalConfig.getInstance().getActivityContext().getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> table : TABLES) {
            // Table names are simple class names, so two beans with the same simple name in
            // different packages would map to one table.
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(table)) {
                // For example, GCDbAccountLoginBean gets loginTime INTEGER and logoutTime INTEGER,
                // and GCDbDataLogBean gets data TEXT and dataType TEXT.
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // the first stored row, or null
    public <T extends GCDbBaseBean> T findFirst(Class<T> table) {
        // The limit "1", with rows ordered by id, returns the row with the lowest id.
        List<T> rows = query(table, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T extends GCDbBaseBean> List<T> findAll(Class<T> table) {
        return query(table, null);
    }

    public void insert(GCDbBaseBean bean) {
        // The new row id becomes the bean's id so that update and delete can find the row later;
        // SQLiteDatabase.insert returns -1 on failure, and that value is then stored as the id.
        bean.setId(getWritableDatabase().insert(bean.getClass().getSimpleName(), null, values(bean)));
    }

    public void update(GCDbBaseBean bean) {
        // Matches rows by id; a bean that was never inserted has a null id, which String.valueOf
        // turns into "null", and that matches no row.
        getWritableDatabase().update(bean.getClass().getSimpleName(), values(bean), "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    public void delete(GCDbBaseBean bean) {
        getWritableDatabase().delete(bean.getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    private <T extends GCDbBaseBean> List<T> query(Class<T> table, String limit) {
        List<T> rows = new ArrayList<>();
        // Rows come back in id order, which for AUTOINCREMENT ids is insertion order;
        // try-with-resources closes the cursor even if mapping throws.
        try (Cursor cursor = getReadableDatabase().query(table.getSimpleName(), null, null, null, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                // Each bean class needs a no-argument constructor for this to work.
                T bean = table.getDeclaredConstructor().newInstance();
                bean.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : columns(table)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    // Non-String columns are read with getLong and set back into long fields by
                    // unboxing.
                    field.set(bean, field.getType() == String.class ? cursor.getString(index) : cursor.getLong(index));
                }
                rows.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked IllegalStateException, so callers do not
            // have to handle checked exceptions.
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private ContentValues values(GCDbBaseBean bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(bean.getClass())) {
                // A null String field fails the instanceof test and goes to the Long branch, where
                // the cast of null still stores SQL NULL.
                Object value = field.get(bean);
                if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else {
                    values.put(field.getName(), (Long) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static List<Field> columns(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        // Walks from the bean up to, but not including, GCDbBaseBean, so id is left out and
        // handled separately; GCDbDeviceLoginBean declares no fields and gets loginTime and
        // logoutTime from GCDbLoginTimeBean.
        for (Class<?> type = table; type != GCDbBaseBean.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static and synthetic fields are skipped so that only instance state becomes
                // columns.
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    // Lets the private bean fields be read and written directly.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
