/*
 * Eight named constants of one field-less ViewEvent class. Since equals is not overridden,
 * receivers can tell them apart only by reference, for example event == DepositEvent.ADD_DEPOSIT;
 * a freshly constructed instance matches none of them.
 */
package com.ralratec.messmanager.app.viewmodels;

import com.ralratec.messmanager.app.data.ViewEvent;

public final class DepositEvent implements ViewEvent {

    public static final DepositEvent ADD_DEPOSIT = new DepositEvent();

    public static final DepositEvent DEPOSIT = new DepositEvent();

    public static final DepositEvent ADD_MANY_MEAL = new DepositEvent();

    public static final DepositEvent ADD_OTHER_COST = new DepositEvent();

    public static final DepositEvent REMOVE_MEMBER = new DepositEvent();

    public static final DepositEvent CHANGE_MANAGER = new DepositEvent();

    public static final DepositEvent MEMBER_ADDED = new DepositEvent();

    public static final DepositEvent LoggedOut = new DepositEvent();
    
}
