/*
 * Event carrying only an int type, fixed when constructed.
 */
package com.dalmenex.event;

public class CommEvent {
    private final int type;

    public CommEvent(int type) { this.type = type; }
    public int getType() { return type; }
}
