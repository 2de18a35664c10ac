/*
 * Singleton SchedulerProvider that hands out RxJava's shared computation and io pools and the
 * Android main thread as ui. The private constructor leaves the eagerly built instance from
 * getInstance as the only one.
 */
package com.nornetia.heightssdk.utils;

import com.nornetia.heightssdk.Interface.SchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppSchedulerProvider implements SchedulerProvider {
    private static final AppSchedulerProvider ourInstance = new AppSchedulerProvider();

    public static AppSchedulerProvider getInstance() {
        return ourInstance;
    }

    private AppSchedulerProvider() {
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
