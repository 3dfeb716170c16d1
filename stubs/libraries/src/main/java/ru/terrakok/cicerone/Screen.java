// Stand-in for Cicerone 5.1 (ru.terrakok.cicerone), not served by any registry: a screen, told apart by its key.
package ru.terrakok.cicerone;

public abstract class Screen {
    protected String screenKey = getClass().getCanonicalName();

    public String getScreenKey() {
        return screenKey;
    }
}
