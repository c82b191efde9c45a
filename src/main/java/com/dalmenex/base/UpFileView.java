/*
 * Upload results: upSuccess receives paths, upError the failed path.
 */
package com.dalmenex.base;

public interface UpFileView {
    void upSuccess(String paths);

    void upError(String path);
}
