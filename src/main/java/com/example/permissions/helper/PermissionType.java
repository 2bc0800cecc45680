/*
 * Lists five special-permission kinds as plain enum constants that carry no data.
 */
package com.example.permissions.helper;

public enum PermissionType {
    STORAGE_MANAGER,

    OVERLAY,

    USAGE_STATS,

    NOTIFICATION_LISTENER,

    ACCESSIBILITY;


}
