/*
 * Marker view contract for the answered voice call screen, adding nothing to BaseView.
 */
package com.evtelin.prankcallshfa.Feature.answers;

import com.evtelin.prankcallshfa.base.BaseView;

public interface AnswersView extends BaseView {

}
