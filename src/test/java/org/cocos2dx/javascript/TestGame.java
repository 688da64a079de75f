package org.cocos2dx.javascript;

import android.Manifest;

import com.branedex.apiadapter.huawei.UserAdapter;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the system and the JS engine around the game in tests. The SDK's singletons outlive a
 * test in Robolectric's class loader, so each test starts from a fresh, signed-out SDK.
 */
public final class TestGame {
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void reset() {
        set(KYYSdk.class, null, "isinit", false);
        UserAdapter user = UserAdapter.getInstance();
        for (String name : new String[]{"userInfo", "authHuaweiId", "displayName", "playerId", "transactionId"}) {
            set(UserAdapter.class, user, name, null);
        }
        set(UserAdapter.class, user, "eventSubmitted", false);
    }

    /** The game's activity with both permissions already granted, so the SDK is initialised. */
    public static AppActivity start() {
        reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The scripts that reached the JS engine, in order. */
    public static List<String> scripts() {
        return logged(Cocos2dxJavascriptJavaBridge.TAG, "");
    }

    public static List<String> logged(String tag, String text) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    public static void set(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
