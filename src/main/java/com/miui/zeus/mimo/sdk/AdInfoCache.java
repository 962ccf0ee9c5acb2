package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Keeps an ad under the id that is handed to the activity showing it.
public class AdInfoCache {
    private static final Map<String, BaseAdInfo> CACHE = new ConcurrentHashMap<>();

    public static void put(String id, BaseAdInfo adInfo) {
        CACHE.put(id, adInfo);
    }
}
