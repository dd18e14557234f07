/*
 * Stateless ViewEvent with a single INSTANCE that receivers compare by identity.
 */
package com.ralratec.messmanager.app.viewmodels;

import com.ralratec.messmanager.app.data.ViewEvent;

public final class LikeUnlikeEvent implements ViewEvent {
    public static final LikeUnlikeEvent INSTANCE = new LikeUnlikeEvent();
}
