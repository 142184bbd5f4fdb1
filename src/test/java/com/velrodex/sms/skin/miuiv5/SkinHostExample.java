/*
 * Stands in for the messaging app, which is not available here: it opens the skin's package and
 * reads its resources by name, as that app does. Surefire's default run leaves it out; run it with
 *   mvn -q test -Dtest=SkinHostExample -Dnames=string/skin_display_name,color/transparent,drawable/icon
 */
package com.velrodex.sms.skin.miuiv5;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinHostExample {
    static final String SKIN = "com.velrodex.sms.skin.miuiv5";
    static final String DEFAULT_NAMES = "string/app_name,string/skin_display_name,string/author_name,"
            + "string/conversation_style,string/conversation_head_gravity,string/conversation_item_background_mode,"
            + "string/contact_picture_in_conversation_title,string/contact_picture_in_message_item";

    @Test
    public void readSkin() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().createPackageContext(SKIN, 0).getResources();
        for (String name : System.getProperty("names", DEFAULT_NAMES).split(",")) {
            System.out.println(describe(res, name.trim()));
        }
    }

    static String describe(Resources res, String name) {
        int id = res.getIdentifier(name, null, SKIN);
        if (id == 0) return name + ": not in this skin";
        switch (res.getResourceTypeName(id)) {
            case "string":
                return name + ": " + res.getString(id);
            case "color":
                return name + ": " + String.format("#%08X", res.getColor(id, null));
            default:
                Drawable d = res.getDrawable(id, null);
                return name + ": " + d.getClass().getSimpleName() + " " + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight();
        }
    }
}
