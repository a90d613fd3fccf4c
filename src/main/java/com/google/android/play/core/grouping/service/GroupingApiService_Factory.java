/*
 * Builds GroupingApiService objects: zza() takes a Context from the held provider on every call
 * and constructs a new service from it, and newInstance does the same from a Context given
 * directly.
 */
package com.google.android.play.core.grouping.service;

import android.content.Context;

import com.google.android.gms.internal.play_grouping.zzaa;
import com.google.android.gms.internal.play_grouping.zzw;

public final class GroupingApiService_Factory implements zzw<GroupingApiService> {
    /**
     * Queried afresh on each zza() call; the factory caches no service.
     */
    private final zzaa contextProvider;

    public GroupingApiService_Factory(zzaa<Context> provider) {
        this.contextProvider = provider;
    }

    public static GroupingApiService_Factory create(zzaa<Context> provider) {
        return new GroupingApiService_Factory(provider);
    }

    @Override
    public GroupingApiService zza() {
        return newInstance((Context) this.contextProvider.zza());
    }

    public static GroupingApiService newInstance(Context context) {
        return new GroupingApiService(context);
    }
}
