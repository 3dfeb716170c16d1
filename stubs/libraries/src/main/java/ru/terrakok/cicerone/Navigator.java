// Stand-in for Cicerone 5.1 (ru.terrakok.cicerone), not served by any registry: the navigator interface.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Applies navigation commands to the screen host (an activity and its fragments). */
public interface Navigator {
    void applyCommands(Command[] commands);
}
