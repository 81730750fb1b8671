package com.renrirex.bearcat.util.permission;

/**
 * Told once the permissions asked for through PermissionsManager are settled.
 */
public abstract class PermissionsResultAction {

    /**
     * Every permission asked for is granted.
     */
    public abstract void onGranted();

    /**
     * The first permission that was refused.
     */
    public abstract void onDenied(String permission);
}
