/*
 * Callbacks to show or hide a progress dialog, both no-ops by default.
 */
package com.melveren.pianoclass_tearcher.h5

interface IJavaScriptCallback {
    fun showProgressDialog() {}

    fun dismissProgressDialog() {}
}
