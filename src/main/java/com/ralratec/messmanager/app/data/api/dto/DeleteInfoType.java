/*
 * Six constants, MEAL through NONE, that tag what kind of delete information is meant.
 */
package com.ralratec.messmanager.app.data.api.dto;

public enum DeleteInfoType {
    MEAL, DEPOSIT, MEAL_COST, OTHER_COST, NOTIF,NONE
}
