/*
 * Abstracts the three RxJava schedulers that reactive calls run and observe on.
 */
package com.nornetia.heightssdk.Interface;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
