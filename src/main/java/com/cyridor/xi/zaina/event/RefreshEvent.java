/*
 * Carries no data, so an instance signals only by its type.
 */
package com.cyridor.xi.zaina.event;

public class RefreshEvent {
}
