/*
 * onPasswordChanged receives the whole node string; the other two methods carry no data.
 */
package com.branomex.view.gesturepsw;

/**
 * Results of GestureLockController. An entry screen gets each drawn pattern; a verify screen gets
 * right or wrong.
 */
public interface GestureCallback {
    void onPasswordChanged(String pattern);

    void onPasswordCorrect();

    void onPasswordWrong();
}
