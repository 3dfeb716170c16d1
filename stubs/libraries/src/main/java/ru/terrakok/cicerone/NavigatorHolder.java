// Stand-in for Cicerone 5.1 (ru.terrakok.cicerone), not served by any registry: where the navigator is attached.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
