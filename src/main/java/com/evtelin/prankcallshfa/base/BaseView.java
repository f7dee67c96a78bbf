/*
 * Interface declaring two no-argument callbacks, initViews and onReady, without defaults.
 */
package com.evtelin.prankcallshfa.base;

public interface BaseView {

    void initViews();

    void onReady();
}
