package permission;

/**
 * Told once when a requested permission has been granted.
 */
public interface PermissionCallback {
    void onGranted();
}
