package com.renrirex.bearcat.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Asks for the runtime permissions that are still missing and tells the waiting actions the
 * outcome, which the activity hands over through notifyPermissionsChange from its
 * onRequestPermissionsResult.
 */
public class PermissionsManager {

    private static final int REQUEST_CODE = 1;

    private static PermissionsManager instance;

    private final List<PendingAction> pendingActions = new ArrayList<>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    private PermissionsManager() {
    }

    public synchronized boolean hasAllPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks only for the permissions not yet granted; when none is missing the action is told at
     * once.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        if (action != null) {
            pendingActions.add(new PendingAction(missing, action));
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    /**
     * Each waiting action whose permissions this result covers is told onGranted when all of them
     * were granted, else onDenied with the first refused one, and then forgotten. A permission
     * missing from the result (an interrupted request) counts as refused.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        List<String> answered = Arrays.asList(permissions);
        Iterator<PendingAction> iterator = pendingActions.iterator();
        List<PendingAction> settled = new ArrayList<>();
        while (iterator.hasNext()) {
            PendingAction pending = iterator.next();
            boolean covered = permissions.length == 0;
            for (String permission : pending.permissions) {
                if (answered.contains(permission)) {
                    covered = true;
                }
            }
            if (covered) {
                iterator.remove();
                settled.add(pending);
            }
        }
        for (PendingAction pending : settled) {
            String denied = null;
            for (String permission : pending.permissions) {
                int index = answered.indexOf(permission);
                if (index < 0 || index >= results.length
                        || results[index] != PackageManager.PERMISSION_GRANTED) {
                    denied = permission;
                    break;
                }
            }
            if (denied == null) {
                pending.action.onGranted();
            } else {
                pending.action.onDenied(denied);
            }
        }
    }

    private boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static class PendingAction {
        final List<String> permissions;
        final PermissionsResultAction action;

        PendingAction(List<String> permissions, PermissionsResultAction action) {
            this.permissions = permissions;
            this.action = action;
        }
    }
}
