/*
 * Callbacks that the share dialog invokes on its host activity.
 */
package com.syvolia.negahdarimavad;

public interface DialogActionListener {
    public void shareApp();
    public void shareApk();

}
