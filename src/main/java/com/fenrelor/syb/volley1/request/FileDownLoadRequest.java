/*
 * Downloads a URL over GET into a temporary file derived from the save path, resuming from that
 * file's current length with a Range header, and renames it to the save path on success.
 * parseNetworkResponse works out the total length, streams the body through onProgress in 10 KB
 * chunks appended to the temporary file, then checks the MD5 when one was given. pause() and
 * cancleDownload() set volatile flags that the read loop checks after every chunk. The resulting
 * PauseHandle or CancelHandle is wrapped in a ServerError, and deliverError tells pause from
 * cancel by that error's cause, keeping the partial file on pause and deleting it on cancel.
 */
package com.fenrelor.syb.volley1.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.fenrelor.syb.volley1.CancelHandle;
import com.fenrelor.syb.volley1.DefaultRetryPolicy;
import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.PauseHandle;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.Response;
import com.fenrelor.syb.volley1.ServerError;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;
import unnamed.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okio.BufferedSource;
import okio.Okio;

import unnamed.Md5Checker;
import unnamed.Logger;

public class FileDownLoadRequest extends Request<Void> {

    /** The default socket timeout in milliseconds */
    private static final int DEFAULT_TIMEOUT = 30000;
    /**
     * The default number of retries
     */
    private static final int DEFAULT_MAX_RETRIES = 5;

    private static final String TAG ="FileDownLoadRequest";
    private static final int MAX_BUFFER_SIZE = 1024 * 10;//10k
    /**
     * Total expected size of the file, counting bytes already on disk from an earlier attempt;
     * zero when the response has no Content-Length.
     */
    private long contentLength;
    private int statusCode;
    /**
     * Failure kind passed to onDownLoadFail; set to 1 only on an MD5 mismatch, otherwise left at
     * 0.
     */
    private int errorType;
    /**
     * Bytes already in the temporary file when the request was built; drives the Range header and
     * offsets reported progress.
     */
    private long startPos;
    private File mSaveFile;
    private FileDownListener mListener;
    private String md5;
    /**
     * Set from the caller's thread and read by the network thread inside the read loop, hence
     * volatile.
     */
    private volatile boolean isPause;
    private volatile boolean cancelDownload;
    private File tempFile;

    public int getStatusCode() {
        return statusCode;
    }

    public long getContentLength() {
        return contentLength;
    }

    public FileDownLoadRequest(@NonNull String url, @NonNull String saveFilePath, FileDownListener listener) {
        this(url,saveFilePath,"" ,listener) ;
    }
    public FileDownLoadRequest(@NonNull String url, @NonNull String saveFilePath, String md5, FileDownListener listener) {

        super(Request.Method.GET,url,null);
        // Caching is off because the body goes to disk as it is read. The retry policy gives a 30
        // s timeout and up to 5 retries, with backoff multiplier 1 so the timeout does not grow
        // between tries.
        this.setShouldCache(false);
        //设置重传策略
        this.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT,DEFAULT_MAX_RETRIES,1f));
        mSaveFile = new File(saveFilePath);
        this.mListener = listener;
        this.md5 = md5;
        this.isPause = false;
        this.cancelDownload = false;
        this.tempFile = new File(FileUtils2.getTempApkPath(saveFilePath));
        // If a partial temporary file survives from an earlier run, its length becomes startPos,
        // e.g. 4000 bytes on disk gives the header Range: bytes=4000-.
        checkIfFileExists(tempFile);
    }

    private void checkIfFileExists(File tempFile) {
        if( tempFile != null && tempFile.exists() ) {
            this.startPos = tempFile.length();
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = super.getHeaders() ;
        // A fresh mutable map is used when the inherited headers are empty, so the put below has a
        // map to write into.
        if(header.isEmpty()) {
            header = new TreeMap<>();
        }
        if(startPos != 0) {
            header.put("Range", String.format("bytes=%d-", startPos));
        }
        return header;
    }

    @Override
    protected Response<Void> parseNetworkResponse(NetworkResponse response) {
        this.statusCode = response.statusCode;
        try {
            String key = response.headers.get("Content-Length");
            if(key == null)
                key = response.headers.get("content-length");

            // A 200 rather than 206 while resuming means the server ignored the Range and is
            // sending the whole file, so the partial file is dropped and the offset reset;
            // appending would otherwise duplicate the start of the file.
            if(response.statusCode == 200 && this.startPos != 0) {
                this.startPos = 0;
                tempFile.delete();
            }
            long len = 0;
            if(!TextUtils.isEmpty(key))
            {
                // A trailing semicolon is stripped before parsing, and the body length is added to
                // the resume offset: with 4000 bytes on disk and a 206 carrying Content-Length
                // 6000, len is 10000.
                String substring = key.endsWith(";") ? key.substring(0, key.length() - 1) : key;
                len = Long.parseLong(substring) + this.startPos;
            }
            else
            {
                Logger.debug(TAG, "get Content-Length fail");
            }

            Logger.info(TAG, "long:" + len);
            contentLength = len;
            BufferedSource source = Okio.buffer(response.source);
            onProgress(source, len);
        } catch (Exception ex){
            // Any failure, including PauseHandle and CancelHandle from the read loop, becomes a
            // ServerError wrapping it, and deliverError inspects that cause.
            return Response.error(new ServerError(ex));
        }
        //最终内容的校验
        if(TextUtils.isEmpty(md5)){
            // An empty md5, which the three-argument constructor passes, skips verification.
            return  Response.success(null,null);
        }else {
            if(Md5Checker.check(md5,this.tempFile)){
                return  Response.success(null,null);
            }else {
                this.errorType = 1;
                ServerError cause = new ServerError("file md5 not match");
                return Response.error(cause);
            }

        }
    }

    @Override
    protected void deliverResponse(Void response) {
        // The temporary file is moved to the save path only here, after parsing and any MD5 check
        // have succeeded.
        tempFile.renameTo(mSaveFile);
        if(mListener != null)
            mListener.onDownLoadSucc(this, mSaveFile);
    }

    @Override
    public void deliverError(VolleyError error) {
        // Pause keeps the temporary file, so a new request for the same path resumes from its
        // length.
        if(error.getCause() instanceof PauseHandle) {
            if(mListener != null)
                mListener.onPause() ;
            return ;
        } else if (error.getCause() instanceof CancelHandle) {
            // Cancel removes the partial data and tells the listener nothing.
            tempFile.delete();
            return ;
        }
        String errMsg="" ;
        if (error.networkResponse != null) {
            errMsg = error.getClass().getSimpleName() + " " + "code=  " + error.networkResponse.statusCode + "   msg=  " + error.getMessage();
        } else {
            errMsg = error.getClass().getSimpleName() + " " + error.getMessage();
        }
        Logger.info(TAG,"errMsg= "+errMsg + "errType "+ this.errorType);
        // For a NullPointerException cause the listener may take over; if onLruCacheError returns
        // true, onDownLoadFail is not called.
        if(error.getCause() instanceof NullPointerException){
            if(mListener != null && mListener.onLruCacheError(errMsg)){
                return;
            }
        }
        if(mListener != null)
            mListener.onDownLoadFail(this, this.errorType, errMsg, tempFile);
    }

    @Override
    public Priority getPriority() {
        return Priority.LOW;
    }

    public void pause() {
         isPause = true ;
    }

    public boolean isPause(){
         return isPause ;
    }

    public void cancleDownload() {
        // While paused, the partial file is removed at once. Otherwise the flag makes the read
        // loop throw CancelHandle on its next chunk, and deliverError then deletes the file.
        if (isPause) {
            tempFile.delete();
        } else {
            cancelDownload = true;
        }
    }

    private void onProgress(BufferedSource source, long contentLength) throws CancelHandle, PauseHandle, IOException {
        long tmpCurrent =0;
        FileOutputStream fos = null ;
        try {
            if(!tempFile.exists()) {
                tempFile.createNewFile();
            }
            // Opened in append mode so new bytes follow those kept from an earlier attempt.
            fos = new FileOutputStream(tempFile,true);
            if(mListener != null)
                mListener.onStart(contentLength);
            byte[] buffer = new byte[MAX_BUFFER_SIZE];
            while(true) {
                int number = source.read(buffer);
                if(number <= 0) {
                    break;
                } else {
                    // The flags are checked after each read, so the chunk just read when pausing
                    // or cancelling is not written.
                    if (cancelDownload) {
                        throw new CancelHandle("this request is cancel");
                    } else if (isPause) {
                        throw new PauseHandle("this request is pause");
                    } else {
                        tmpCurrent += number;
                       fos.write(buffer,0,number);
                       if(mListener != null)
                           mListener.onProgress(this,startPos + tmpCurrent,contentLength,tempFile);
                       // Flushing each chunk keeps the file length equal to the bytes received,
                       // which startPos relies on when resuming.
                       fos.flush();
                    }
                }
            }
            if(mListener != null)
                mListener.onFinish(tmpCurrent+startPos);
        } catch (IOException ex) {
            throw new IOException(ex);
        } finally {
            // Both streams are closed on every exit, including pause and cancel; close failures
            // are only printed.
            try{
                if (fos != null) {
                    fos.close();
                }
                if (source != null) {
                    source.close();
                }
            }catch (Exception e){
                e.printStackTrace();
                //打印异常
            }
        }

    }
}
