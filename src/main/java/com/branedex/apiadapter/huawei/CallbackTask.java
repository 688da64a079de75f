package com.branedex.apiadapter.huawei;

class CallbackTask implements Runnable {
    final ExtendAdapter adapter;
    private final int resultCode;
    private final String resultMessage;

    CallbackTask(ExtendAdapter extendAdapter, int responseCode, String message){
        adapter = extendAdapter;
        resultCode = responseCode;
        resultMessage = message;
    }

    @Override
    public void run() {
        // Only code 0 counts as success. Every other code, including exception hashes, goes to
        // onFailed with the message. With no callback set, nothing is reported.
        if (adapter.callBack == null) {
            return;
        }
        if(resultCode == 0) {
            adapter.callBack.onSuccess(resultMessage);
        } else {
            adapter.callBack.onFailed(resultCode, resultMessage);
        }
    }
}
