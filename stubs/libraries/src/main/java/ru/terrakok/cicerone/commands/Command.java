// Stand-in for Cicerone 5.1 (ru.terrakok.cicerone.commands), not served by any registry: a navigation command.
package ru.terrakok.cicerone.commands;

public interface Command {
}
