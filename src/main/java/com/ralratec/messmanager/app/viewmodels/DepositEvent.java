package com.ralratec.messmanager.app.viewmodels;

import com.ralratec.messmanager.app.data.ViewEvent;

/**
 * The eight constants differ only by identity, so test with == against a specific one; instanceof
 * matches all of them.
 */
public final class DepositEvent implements ViewEvent {

    public static final DepositEvent INSTANCE_A = new DepositEvent();

    public static final DepositEvent INSTANCE_B = new DepositEvent();

    public static final DepositEvent INSTANCE_C = new DepositEvent();

    public static final DepositEvent INSTANCE_D = new DepositEvent();

    public static final DepositEvent INSTANCE_E = new DepositEvent();

    public static final DepositEvent INSTANCE_F = new DepositEvent();

    public static final DepositEvent INSTANCE_G = new DepositEvent();

    public static final DepositEvent INSTANCE_H = new DepositEvent();
    
}
