/*
 * Tests open the skin's package through a package context, as the messaging app would, and check
 * what it exposes: its label and icon as the package manager lists them, string values and colour
 * alpha read by name, that each R constant maps back to its own type and entry name, and that a
 * named drawable decodes to a bitmap. openSkin runs before each test, so every test reads
 * resources through its own Resources object.
 */
package com.velrodex.sms.skin.miuiv5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {
    private static final String SKIN = "com.velrodex.sms.skin.miuiv5";
    private Resources res;

    @Before
    public void openSkin() throws Exception {
        res = RuntimeEnvironment.getApplication().createPackageContext(SKIN, 0).getResources();
    }

    /**
     * getIdentifier returns 0 when the name is not in the skin, and the getter that receives that
     * 0 then throws, failing the test rather than returning a value.
     */
    private int id(String type, String name) {
        return res.getIdentifier(name, type, SKIN);
    }

    @Test
    public void hostListsSkinWithItsLabelAndIcon() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ApplicationInfo skin = null;
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Without a break the last matching package wins; if none matches, skin stays null and
            // the next assertion throws NullPointerException.
            if (info.packageName.startsWith("com.velrodex.sms.skin.")) skin = info;
        }
        assertEquals(SKIN, skin.packageName);
        assertEquals("Miui V5 Skin", pm.getApplicationLabel(skin).toString());
        assertEquals(R.drawable.icon, skin.icon);
    }

    @Test
    public void stringsReadByNameGiveTheirValues() {
        String[][] expected = {
            {"skin_display_name", "Miui V5"}, {"author_name", "Velrodex"},
            {"conversation_style", "bubble"}, {"conversation_head_gravity", "top"},
            {"conversation_item_background_mode", "default"},
            {"contact_picture_in_conversation_title", "true"}, {"contact_picture_in_message_item", "true"}};
        // The resource name is passed as the assertion message, so a failure reports which string
        // differs.
        for (String[] e : expected) assertEquals(e[0], e[1], res.getString(id("string", e[0])));
    }

    @Test
    public void coloursKeepTheirAlpha() {
        assertEquals(0, Color.alpha(res.getColor(R.color.transparent, null)));
        assertEquals(255, Color.alpha(res.getColor(id("color", "conversation_incoming_text_color"), null)));
    }

    @Test
    public void everyRConstantNamesItsOwnResource() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                // The nested class's simple name, such as string in R.string, must equal the type
                // name the resources report for that id.
                assertEquals(f.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(f.getName(), res.getResourceEntryName(id));
                count++;
            }
        }
        // The fields of all nested R classes must total 643, so adding or removing any resource
        // breaks this test.
        assertEquals(570 + 65 + 8, count);
    }

    @Test
    public void drawableByNameDecodes() {
        Drawable d = res.getDrawable(id("drawable", "ic_address_list_velrodex"), null);
        assertTrue(d instanceof BitmapDrawable);
        assertEquals(1, ((BitmapDrawable) d).getBitmap().getWidth());
    }
}
