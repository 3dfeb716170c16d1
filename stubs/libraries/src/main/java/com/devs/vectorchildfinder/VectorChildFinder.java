// Stand-in for VectorChildFinder (com.devs.vectorchildfinder), not served by any registry: finds a named path of a
// vector drawable so that its colours can be changed.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.ImageView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Inflates the vector resource with androidx's VectorDrawableCompat (its own parser, also on API 24+, so the
 * paths are kept by name) and shows it in the image view.
 */
public class VectorChildFinder {
    private final androidx.vectordrawable.graphics.drawable.VectorDrawableCompat vectorDrawable;

    public VectorChildFinder(Context context, int vectorRes, ImageView imageView) {
        Resources resources = context.getResources();
        try (XmlResourceParser parser = resources.getXml(vectorRes)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            vectorDrawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.createFromXmlInner(resources, parser, attrs, context.getTheme());
        } catch (Exception e) {
            throw new IllegalArgumentException("Not a vector drawable: " + vectorRes, e);
        }
        imageView.setImageDrawable(vectorDrawable);
    }

    /** The path with this android:name, or null when the vector has none. */
    public VectorDrawableCompat.VFullPath findPathByName(String name) {
        Object target = VectorDrawableCompat.VFullPath.call(vectorDrawable, "getTargetByName", name);
        return target == null ? null : new VectorDrawableCompat.VFullPath(vectorDrawable, target);
    }
}
