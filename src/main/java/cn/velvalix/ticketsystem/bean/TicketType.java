package cn.velvalix.ticketsystem.bean;

import java.io.Serializable;

/** A lottery kind handed to the result and history screens. */
public class TicketType implements Serializable {
    public String descr;
    public String code;
}
