// Stand-in for Cicerone 5.1 (ru.terrakok.cicerone.android.support), not served by any registry: a screen that is a fragment or an activity.
package ru.terrakok.cicerone.android.support;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.Screen;

/** A screen gives either a fragment or an intent for an activity; both are null unless overridden. */
public abstract class SupportAppScreen extends Screen {

    public Fragment getFragment() {
        return null;
    }

    public Intent getActivityIntent(Context context) {
        return null;
    }
}
