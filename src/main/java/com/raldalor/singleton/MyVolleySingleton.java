/*
 * Keeps one Volley request queue per application context, built on first use by getInstance.
 * addToRequestQueue tags each request and queues it there.
 */
package com.raldalor.singleton;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, on the application context.
 */
public class MyVolleySingleton {

    private static MyVolleySingleton mInstance;
    private Context appContext;
    private RequestQueue requestQueue;

    private MyVolleySingleton(Context context) {
        appContext = context.getApplicationContext();
        requestQueue = Volley.newRequestQueue(appContext);
    }

    /**
     * A new application (a new test run) gets a new queue.
     */
    public static synchronized MyVolleySingleton getInstance(Context context) {
        // Application contexts are compared by identity, so the queue is rebuilt only when the
        // application object changes, not for each activity.
        if (mInstance == null || mInstance.appContext != context.getApplicationContext()) {
            if (mInstance != null) {
                // The old queue is stopped before it is dropped, so its dispatcher threads end.
                mInstance.requestQueue.stop();
            }
            mInstance = new MyVolleySingleton(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }
}
