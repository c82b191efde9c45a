/*
 * SQLite helper for the app database, which has one user_info table. getInstance creates the
 * helper lazily from Utils.getApp(). If that application object changes, it closes the old helper
 * and creates a new one. saveOrUpdate inserts a row whose id is 0 and stores the new id; any other
 * row is updated by its id.
 */
package com.dalmenex.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalmenex.bean.db.UserInfoDB;
import com.dalmenex.utils.Utils;

public class DBUtils extends SQLiteOpenHelper {
    private static DBUtils instance;
    private final Context context;

    private DBUtils(Context context) {
        // Version 1; onUpgrade is empty, so raising the version leaves the existing table
        // unchanged.
        super(context, "dalmenex.db", null, 1);
        this.context = context;
    }

    public static synchronized DBUtils getInstance() {
        if (instance == null || instance.context != Utils.getApp()) {
            if (instance != null) instance.close();
            instance = new DBUtils(Utils.getApp());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user_info (id INTEGER PRIMARY KEY AUTOINCREMENT, user TEXT, versionName TEXT, versionCode INTEGER, activation INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void saveOrUpdate(UserInfoDB row) {
        ContentValues values = new ContentValues();
        values.put("user", row.user);
        values.put("versionName", row.versionName);
        values.put("versionCode", row.versionCode);
        values.put("activation", row.activation);
        // An id of 0 means the row was never saved, as with the empty row that UserInfoDao_
        // returns when the table has no rows.
        if (row.id == 0) {
            // Storing the returned id makes the next save of the same object an update.
            row.id = getWritableDatabase().insert("user_info", null, values);
        } else {
            getWritableDatabase().update("user_info", values, "id = ?", new String[]{String.valueOf(row.id)});
        }
    }
}
