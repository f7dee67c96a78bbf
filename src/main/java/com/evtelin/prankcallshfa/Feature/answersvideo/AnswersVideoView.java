/*
 * Marker view contract for the fake video call screen, adding nothing to BaseView.
 */
package com.evtelin.prankcallshfa.Feature.answersvideo;

import com.evtelin.prankcallshfa.base.BaseView;

public interface AnswersVideoView extends BaseView {

}
