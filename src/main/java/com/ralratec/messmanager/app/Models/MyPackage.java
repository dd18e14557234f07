/*
 * Five fixed packages, each with a price and a limit given in that order; for example GOLD gives
 * price 240 and limit 35.
 */
package com.ralratec.messmanager.app.Models;

public enum MyPackage {
    BASIC(15, 17), STANDARD(170, 25), SILVER(200, 30), GOLD(240, 35), PLATINUM(270, 40);

    private final int price, limit;

    MyPackage(int price, int limit) {
        this.price = price;
        this.limit = limit;
    }

    public final int getLimit() {
        return limit;
    }

    public final int getPrice() {
        return price;
    }
}
