/*
 * Event carrying only an int type, fixed when constructed.
 */
package com.dalmenex.event;

public class MyCzOrderEvent {
    private final int type;

    public MyCzOrderEvent(int type) { this.type = type; }
    public int getType() { return type; }
}
