/* Stand-in for RxLife's lifecycle-bound call: g(scope) binds it, a(observer) runs the request off the main thread and delivers on it while the scope lives. */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import g.a.a.g.a;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class f_2<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Request request;
    private final Class<T> type;
    private h_2 scope;

    public f_2(Request request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    public void a(a<T> observer) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> observer.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T result = new Gson().fromJson(response.body().string(), type);
                    deliver(() -> {
                        observer.f(result);
                        observer.b();
                    });
                } catch (Exception e) {
                    deliver(() -> observer.onError(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(Runnable action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Unlike RxLife, which disposes the subscription when the lifecycle ends, this stub
            // never cancels the OkHttp call; a destroyed scope only makes it drop the callback
            // here.
            if (scope == null || scope.alive()) action.run();
        });
    }
}
