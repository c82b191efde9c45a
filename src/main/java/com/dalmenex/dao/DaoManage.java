/*
 * Creates a new DAO through its public no-argument constructor; reflection errors are rethrown as
 * IllegalArgumentException.
 */
package com.dalmenex.dao;

public class DaoManage {
    public static <T> T getInstance(Class<T> dao) {
        try {
            return dao.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
