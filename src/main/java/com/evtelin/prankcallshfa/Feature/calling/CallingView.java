/*
 * The calling screen's view contract, which adds no methods beyond BaseView.
 */
package com.evtelin.prankcallshfa.Feature.calling;

import com.evtelin.prankcallshfa.base.BaseView;

public interface CallingView extends BaseView {

}
