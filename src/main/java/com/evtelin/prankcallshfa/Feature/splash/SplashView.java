/*
 * Contract for the splash screen's view; it adds nothing to BaseView.
 */
package com.evtelin.prankcallshfa.Feature.splash;

import com.evtelin.prankcallshfa.base.BaseView;

public interface SplashView extends BaseView {
}
