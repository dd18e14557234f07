/*
 * Marker ViewEvent without state, used through its shared INSTANCE.
 */
package com.ralratec.messmanager.app.viewmodels;

import com.ralratec.messmanager.app.data.ViewEvent;

public final class DismissEvent implements ViewEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();
}
