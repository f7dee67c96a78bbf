/*
 * Contract for the video call screen's view; it adds nothing to BaseView.
 */
package com.evtelin.prankcallshfa.Feature.videocall;

import com.evtelin.prankcallshfa.base.BaseView;

public interface VideoCallView extends BaseView {
}
