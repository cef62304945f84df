/*
 * Holds public, mutable static fields for a line colour's red, green and blue values and an
 * application name string.
 */
package cn.velvalix.ticketsystem.utils;

public class Contants {

    public static int LINE_COLOR_VALUE_RED = 0xff;
    public static int LINE_COLOR_VALUE_GREEN = 0x00;
    public static int LINE_COLOR_VALUE_BLUE = 0x00;

    public static String APP_NAME = "com.pelnelio.conet.euboxm";
}
