// Stand-in for VectorChildFinder (com.devs.vectorchildfinder), not served by any registry: the library's
// VectorDrawableCompat, here only for its VFullPath, a handle on one path of an androidx VectorDrawableCompat.
package com.devs.vectorchildfinder;

import java.lang.reflect.Method;

public final class VectorDrawableCompat {
    private VectorDrawableCompat() {
    }

    /** Sets the fill colour of the path; the drawable is redrawn. (androidx keeps these members package-private.) */
    public static class VFullPath {
        private final androidx.vectordrawable.graphics.drawable.VectorDrawableCompat drawable;
        private final Object path;

        VFullPath(androidx.vectordrawable.graphics.drawable.VectorDrawableCompat drawable, Object path) {
            this.drawable = drawable;
            this.path = path;
        }

        static Object call(Object target, String method, Object argument) {
            try {
                Class<?> type = argument instanceof Integer ? int.class : argument.getClass();
                Method m = target.getClass().getDeclaredMethod(method, type);
                m.setAccessible(true);
                return m.invoke(target, argument);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        public void setFillColor(int color) {
            call(path, "setFillColor", color);
            drawable.invalidateSelf();
        }
    }
}
