/*
 * Holds the user's trial status in one shared static field.
 */
package core.vip;

public class VipState {
    /** 2 while the user is in a trial; 0, not in one. */
    public static int status = 0;
}
