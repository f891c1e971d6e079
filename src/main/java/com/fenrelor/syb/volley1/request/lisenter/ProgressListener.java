/*
 * Declares one callback that reports a download's bytes so far, its total and the target file.
 */
package com.fenrelor.syb.volley1.request.lisenter;

import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

import java.io.File;

/**
 * Progress of a streamed body.
 */
public interface ProgressListener {

    void onProgress(FileDownLoadRequest request, long current, long total, File file);
}
