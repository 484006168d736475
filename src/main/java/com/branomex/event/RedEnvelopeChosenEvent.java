/*
 * money is text while minTender is a double, so compare the amount with minTender only after
 * parsing it.
 */
package com.branomex.event;

/**
 * The red envelope picked for a bid: its id, amount and the least tender it allows.
 */
public class RedEnvelopeChosenEvent {
    public String redId;
    public String money;
    public double minTender;

    public RedEnvelopeChosenEvent(String redId, String money, double minTender) {
        this.redId = redId;
        this.money = money;
        this.minTender = minTender;
    }
}
