/*
 * Builds GroupingApiManagerImpl objects from a held provider of GroupingApiService. Each zza()
 * call asks the provider for a service and wraps it in a new manager, while newInstance lets
 * callers pass a service directly without any provider.
 */
package com.google.android.play.core.grouping.service;

import com.google.android.gms.internal.play_grouping.zzaa;
import com.google.android.gms.internal.play_grouping.zzw;

public final class GroupingApiManagerImpl_Factory implements zzw<GroupingApiManagerImpl> {
    private final zzaa serviceProvider;

    public GroupingApiManagerImpl_Factory(zzaa<GroupingApiService> provider) {
        this.serviceProvider = provider;
    }

    public static GroupingApiManagerImpl_Factory create(zzaa<GroupingApiService> provider) {
        return new GroupingApiManagerImpl_Factory(provider);
    }

    @Override
    public GroupingApiManagerImpl zza() {
        return newInstance((GroupingApiService) this.serviceProvider.zza());
    }

    public static GroupingApiManagerImpl newInstance(GroupingApiService groupingApiService) {
        return new GroupingApiManagerImpl(groupingApiService);
    }
}
