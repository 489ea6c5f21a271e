/*
 * Stand-in for the live SDK's login listener (no registry serves the SDK). errno 0 is a signed-in user.
 */
package com.bralefen.sdk.login;

public interface LoginListener {
    void onLoginResult(int errno);
}
