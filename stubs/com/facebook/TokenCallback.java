// Stand-in for a Facebook SDK callback target: receives a token result.
package com.facebook;

public interface TokenCallback {
    void onResult(AccessToken.TokenResult result);
}
