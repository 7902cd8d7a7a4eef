/*
 * Lazily created, process-wide store of the last grant outcome for each permission name, filled
 * from permission-request results; a newer result for the same name overwrites the older one.
 */
package com.zalnerio.goodsowner.core.common.permission;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限管理：记录每个权限最近一次的授权结果
 */
public class PermissionsManager {

    private static PermissionsManager instance;
    private final Map<String, Boolean> permissionResults = new HashMap<>();

    private PermissionsManager() {
    }

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * 记录授权结果；permissions and grantResults are matched by position.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        // Taking the shorter length means arrays of unequal length never index past either end;
        // the extra entries are ignored.
        int size = Math.min(permissions.length, grantResults.length);
        for (int i = 0; i < size; i++) {
            permissionResults.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
