package com.umeng.comm.core.listeners;

import com.umeng.comm.core.nets.Response;

/** Replacement of the community SDK's request listeners (not served). */
public final class Listeners {
    private Listeners() {
    }

    public interface FetchListener<T> {
        void onStart();

        void onComplete(T response);
    }

    public interface CommListener extends FetchListener<Response> {
    }
}
