/*
 * Gives menus a common base type and nothing more; it declares no members.
 */
package pelsatra.menu;

public abstract class Menu {}
