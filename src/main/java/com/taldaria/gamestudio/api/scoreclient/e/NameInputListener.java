/*
 * Callback the name-input dialog invokes when its back key is released.
 */
package com.taldaria.gamestudio.api.scoreclient.e;

public interface NameInputListener {
    void onCancel();
}
