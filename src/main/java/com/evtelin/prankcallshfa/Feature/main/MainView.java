/*
 * Contract for the main screen's view; it adds nothing to BaseView.
 */
package com.evtelin.prankcallshfa.Feature.main;

import com.evtelin.prankcallshfa.base.BaseView;

public interface MainView extends BaseView {
}
