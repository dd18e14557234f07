/*
 * Empty marker interface with no methods, so implementing it only tags a type.
 */
package com.ralratec.messmanager.app.data;

public interface ViewEvent {
}
