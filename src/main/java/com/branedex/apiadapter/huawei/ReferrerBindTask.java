/*
 * Runs bindInstallReferrer off the main thread, using the activity the adapter holds when the task
 * runs.
 */
package com.branedex.apiadapter.huawei;

class ReferrerBindTask implements Runnable{
    final ExtendAdapter adapter;

    ReferrerBindTask(ExtendAdapter extendAdapter){
        adapter = extendAdapter;
    }

    @Override
    public void run() {
        adapter.bindInstallReferrer(adapter.activity);
    }
}
