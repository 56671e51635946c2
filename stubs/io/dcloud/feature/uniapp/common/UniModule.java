// Stand-in for the uni-app host's module base class, which no registry here serves: the host
// sets mUniSDKInstance before it calls a module's @UniJSMethod methods.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
