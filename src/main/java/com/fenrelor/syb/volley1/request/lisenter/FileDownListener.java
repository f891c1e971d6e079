package com.fenrelor.syb.volley1.request.lisenter;

import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

import java.io.File;

/**
 * Callbacks of a file download; subclasses override what they need. onStart, onProgress and
 * onFinish run on the download thread, the others on the main thread.
 */
public abstract class FileDownListener {

    public void onStart(long total) {
    }

    public void onProgress(FileDownLoadRequest request, long current, long total, File file) {
    }

    public void onFinish(long total) {
    }

    public void onDownLoadSucc(FileDownLoadRequest request, File file) {
    }

    public void onDownLoadFail(FileDownLoadRequest request, int errorType, String errorMsg, File file) {
    }

    public void onPause() {
    }

    /**
     * Returns true when the listener handled the error itself, so no failure is reported.
     */
    public boolean onLruCacheError(String error) {
        return false;
    }
}
