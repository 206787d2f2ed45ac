// Stand-in for TakePhoto (not served by any registry): InvokeListener: asked before each helper call whether permissions allow it.
package org.devio.takephoto.permission;

import photo.InvokeParam;

public interface a_2 {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
