// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), not served by any
// registry: the answer to XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The granted permissions; all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied permissions; never is true when one of them may no longer be asked for. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
