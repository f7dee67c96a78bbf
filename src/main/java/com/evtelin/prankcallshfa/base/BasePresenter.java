/*
 * Marker interface with no methods; implementers share only the type.
 */
package com.evtelin.prankcallshfa.base;

public interface BasePresenter {
}
