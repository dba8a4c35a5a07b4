// Stand-in for RongCloud IMLib IMLibExtensionModuleManager, which no public registry serves.
// No call module (VoIP) is installed, so no hardware resource is ever held by one.
package io.rong.imlib;

import io.rong.imlib.model.HardwareResource;

public class IMLibExtensionModuleManager {
    private static final IMLibExtensionModuleManager INSTANCE = new IMLibExtensionModuleManager();

    public static IMLibExtensionModuleManager getInstance() {
        return INSTANCE;
    }

    /** True when an extension module (a call) occupies the resource: never, here. */
    public boolean onRequestHardwareResource(HardwareResource.ResourceType type) {
        return false;
    }
}
