// Stand-in for Cicerone 5.1 (ru.terrakok.cicerone.commands), not served by any registry.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

/** Shows the screen in place of the current one. */
public class Replace implements Command {
    private final Screen screen;

    public Replace(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
