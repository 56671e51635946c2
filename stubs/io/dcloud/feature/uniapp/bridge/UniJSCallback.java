// Stand-in for the uni-app host's callback, which no registry here serves: a module hands its
// result back to JavaScript through invoke.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
