/*
 * Reads at most one user_info row, the one with the lowest id, into a UserInfoDB.
 */
package com.dalmenex.dao;

import android.database.Cursor;

import com.dalmenex.bean.db.UserInfoDB;

public class UserInfoDao_ {
    // The stored user row, or a new unsaved one when there is none.
    public UserInfoDB getUserInfo() {
        UserInfoDB row = new UserInfoDB();
        // The cursor is closed when the try block ends, including when reading throws.
        try (Cursor c = DBUtils.getInstance().getReadableDatabase().rawQuery("SELECT id, user, versionName, versionCode, activation FROM user_info ORDER BY id LIMIT 1", null)) {
            // With an empty table, the returned object keeps id 0, so saveOrUpdate will insert it.
            if (c.moveToFirst()) {
                row.id = c.getLong(0);
                row.user = c.getString(1);
                row.versionName = c.getString(2);
                row.versionCode = c.getInt(3);
                row.activation = c.getInt(4);
            }
        }
        return row;
    }
}
