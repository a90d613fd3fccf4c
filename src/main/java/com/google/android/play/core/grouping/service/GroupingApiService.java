/*
 * Requests a grouping token asynchronously through a client that exists only when zzs.zza(context)
 * holds at construction. requestGroupingApiToken fails at once with GroupingApiException(1) when
 * there is no client. Otherwise it passes client.zzs a zzj built from this service, a
 * TaskCompletionSource, the string and the binder, and returns that source's task continued
 * through zzi. The package-private static getters let other classes in this package reach the
 * logger and the package name.
 */
package com.google.android.play.core.grouping.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_grouping.zzd;
import com.google.android.gms.internal.play_grouping.zzo;
import com.google.android.gms.internal.play_grouping.zzq;
import com.google.android.gms.internal.play_grouping.zzs;
import com.google.android.gms.internal.play_grouping.zzu;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class GroupingApiService {
    public static final int DEFAULT_CODE = 0;
    private static final zzd LOGGER = new zzd("GroupingnApiService");
    private final String packageName;
    final zzo client;

    public GroupingApiService(Context context) {
        this.packageName = context.getPackageName();
        if (zzs.zza(context)) {
            this.client = new zzo(zzq.zza(context), LOGGER, "GroupingnApiService", zzm.zza, new zzh(), null);
        } else {
            this.client = null;
        }
    }

    public Task<Bundle> requestGroupingApiToken(String str, IBinder iBinder) {
        if (this.client == null) {
            return Tasks.forException(new GroupingApiException(1));
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        this.client.zzs(new zzj(this, taskCompletionSource, str, iBinder, taskCompletionSource), taskCompletionSource);
        // Callers receive the continuation's task, not the source's, so the zzi step runs on the
        // zzu.zza() executor before any listener sees a result.
        return taskCompletionSource.getTask().continueWithTask(zzu.zza(), new zzi());
    }

    static zzd getLogger() {
        return LOGGER;
    }

    static String getPackageName(GroupingApiService groupingApiService) {
        return groupingApiService.packageName;
    }
}
