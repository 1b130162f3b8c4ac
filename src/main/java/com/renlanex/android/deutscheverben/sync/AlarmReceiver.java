package com.renlanex.android.deutscheverben.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.Lists;
import unnamed.WorkManagerProvider;
import unnamed.WorkRequestBuilder;
import unnamed.InputDataUtils;
import unnamed.WorkSpec;
import unnamed.WorkData;
import unnamed.WorkContinuationEnqueuer;

/**
 * Receives the notification alarm and hands the real work to NotificationWorker.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        // The application context is used so the work manager does not hold the receiver's
        // short-lived context.
        Context applicationContext = context.getApplicationContext();
        WorkManagerProvider workManager = WorkManagerProvider.getInstance(applicationContext);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("PARAMETER", "");
        WorkData workData = new WorkData(linkedHashMap);
        // The input data is validated before it is attached to the request.
        InputDataUtils.validate(workData);
        WorkRequestBuilder requestBuilder = new WorkRequestBuilder(NotificationWorker.class);
        ((WorkSpec) requestBuilder.approxSize).input = workData;
        List singletonList = Lists.singletonList(requestBuilder.build());
        // The work is enqueued under the name "NotificationWorker".
        new WorkContinuationEnqueuer(workManager, "NotificationWorker", singletonList).enqueue();
    }
}
