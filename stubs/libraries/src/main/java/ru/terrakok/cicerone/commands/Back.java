// Stand-in for Cicerone 5.1 (ru.terrakok.cicerone.commands), not served by any registry.
package ru.terrakok.cicerone.commands;

/** Leaves the current screen. */
public class Back implements Command {
}
