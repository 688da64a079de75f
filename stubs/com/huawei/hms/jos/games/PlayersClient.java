// Stand-in for the store's players service: the current player and player event submission.
package com.huawei.hms.jos.games;

import android.util.Base64;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class PlayersClient {
    /** Status code when no account is signed in. */
    public static final int NOT_SIGNED_IN = 2002;
    /** Status code of an event type other than ENTERGAME / EXITGAME. */
    public static final int BAD_EVENT_TYPE = 2003;
    /** Test hook: when set, submitPlayerEvent answers this body instead of {"transactionId": ...}. */
    public static String eventReply;

    private final AuthHuaweiId account;

    public PlayersClient(AuthHuaweiId account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        if (account == null) {
            return Task.failure(new ApiException(new Status(NOT_SIGNED_IN, "not signed in")));
        }
        String id = account.getOpenId();
        String name = account.getDisplayName();
        // The sign is a Base64 SHA-256 of id, newline and name, not a signature issued by the
        // store's server.
        return Task.success(new Player(id, name, sign(id + "\n" + name)));
    }

    /**
     * Answers at once with no server call, whereas the store's service sends the event to its
     * server.
     */
    public Task<String> submitPlayerEvent(String playerId, String id, String eventType) {
        Log.d("HMS", "submitPlayerEvent playerId=" + playerId + " id=" + id + " eventType=" + eventType);
        if (account == null) {
            return Task.failure(new ApiException(new Status(NOT_SIGNED_IN, "not signed in")));
        }
        if (eventReply != null) {
            return Task.success(eventReply);
        }
        String transactionId;
        if ("ENTERGAME".equals(eventType)) {
            transactionId = UUID.randomUUID().toString();
        } else if ("EXITGAME".equals(eventType)) {
            transactionId = id;
        } else {
            return Task.failure(new ApiException(new Status(BAD_EVENT_TYPE, "unknown event type " + eventType)));
        }
        try {
            return Task.success(new JSONObject().put("transactionId", transactionId).toString());
        } catch (JSONException e) {
            return Task.failure(e);
        }
    }

    private static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
