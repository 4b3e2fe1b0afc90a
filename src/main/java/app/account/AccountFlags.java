/*
 * Holds a single global mutable switch that stays false until code sets it.
 */
package app.account;

public class AccountFlags {

    public static boolean enabled;
}
