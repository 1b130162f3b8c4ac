/*
 * Turns any broadcast this receiver gets into one run of NotificationWorker through WorkManager,
 * which moves the verb notification work off the receiver's short-lived callback.
 */
package com.renlanex.android.deutscheverben.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // With no context there is no way to reach WorkManager, so the broadcast is dropped.
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        WorkManager workManager = WorkManager.getInstance(applicationContext);
        LinkedHashMap inputValues = new LinkedHashMap();
        inputValues.put("PARAMETER", "");
        Data workData = new Data.Builder().putAll(inputValues).build();
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(NotificationWorker.class);
        requestBuilder.setInputData(workData);
        List singletonList = Collections.singletonList(requestBuilder.build());
        // KEEP means that while a "NotificationWorker" request is still pending or running, the
        // new one is discarded, so alarms firing close together never stack duplicate runs.
        workManager.enqueueUniqueWork("NotificationWorker", ExistingWorkPolicy.KEEP, singletonList);
    }
}
