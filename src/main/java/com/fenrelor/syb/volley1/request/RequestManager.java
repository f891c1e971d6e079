package com.fenrelor.syb.volley1.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenrelor.syb.volley1.NetworkDispatcher;
import com.fenrelor.syb.volley1.Request;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The request queue of the app. Requests run on a small thread pool, highest priority first, and
 * file downloads on a pool of their own; results are delivered on the main thread.
 */
public class RequestManager {
    private static final int REQUEST_THREADS = 4;
    private static final int DOWNLOAD_THREADS = 3;

    private static RequestManager sInstance;

    private final ThreadPoolExecutor requestExecutor;
    private final ThreadPoolExecutor downloadExecutor;
    private final Handler mainHandler;
    private final Set<Request<?>> currentRequests =
            Collections.newSetFromMap(new ConcurrentHashMap<Request<?>, Boolean>());
    private final AtomicInteger sequenceGenerator = new AtomicInteger();

    private RequestManager() {
        requestExecutor = new ThreadPoolExecutor(REQUEST_THREADS, REQUEST_THREADS, 60, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());
        requestExecutor.allowCoreThreadTimeOut(true);
        downloadExecutor = new ThreadPoolExecutor(DOWNLOAD_THREADS, DOWNLOAD_THREADS, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        downloadExecutor.allowCoreThreadTimeOut(true);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The fork keeps no disk cache, so the context is not needed beyond creating the queue.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RequestManager();
        }
        return sInstance;
    }

    public static RequestManager getRequestManager() {
        return getInstance(null);
    }

    public void addRequest(Request<?> request) {
        currentRequests.add(request);
        requestExecutor.execute(new RequestTask(request, sequenceGenerator.incrementAndGet()));
    }

    public void addDownloadRequest(FileDownLoadRequest request) {
        currentRequests.add(request);
        downloadExecutor.execute(new RequestTask(request, sequenceGenerator.incrementAndGet()));
    }

    /**
     * Cancels every queued or running request whose tag is this object.
     */
    public void cancelRequest(Object tag) {
        for (Request<?> request : currentRequests) {
            if (request.getTag() == tag) {
                request.cancel();
            }
        }
    }

    /**
     * Orders by priority, then by the order of adding.
     */
    private final class RequestTask implements Runnable, Comparable<RequestTask> {
        final Request<?> request;
        final int sequence;

        RequestTask(Request<?> request, int sequence) {
            this.request = request;
            this.sequence = sequence;
        }

        @Override
        public void run() {
            try {
                NetworkDispatcher.dispatch(request, mainHandler);
            } finally {
                currentRequests.remove(request);
            }
        }

        @Override
        public int compareTo(RequestTask other) {
            int byPriority = other.request.getPriority().ordinal() - request.getPriority().ordinal();
            return byPriority != 0 ? byPriority : sequence - other.sequence;
        }
    }
}
