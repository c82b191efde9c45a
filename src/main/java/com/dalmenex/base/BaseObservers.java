/*
 * Observer for answers whose data is a list of T.
 */
package com.dalmenex.base;

import java.util.List;

public abstract class BaseObservers<T> extends BaseObserver<List<T>> {
}
