package com.renvalix.funpostsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.Permission;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.quote.callbacks.NetworkUtils;
import backend.Backend;

/** Test helper: the host's part, the backend replacement, and reading what the screens show. */
final class Screens {
    private static Backend backend;

    /** The backend replacement runs, Android has made the app's providers, and this device has its own id. */
    static synchronized void startBackend() throws IOException {
        if (backend == null) backend = Backend.start(18087, Path.of("stubs/server/backend"));
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher and waits until the backend has registered this device. */
    static int registeredUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> NetworkUtils.getUserId(main) > 0);
        return NetworkUtils.getUserId(main);
    }

    /** The Volley network dispatcher threads now running in this JVM. */
    static long volleyDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, as replies arrive from other threads. */
    static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /** The message of the newest message dialog still showing, or null. */
    static String message() {
        Dialog dialog = messageDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.text_message_layout_message)).getText().toString();
    }

    static Dialog messageDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(R.id.text_message_layout_message) != null) return dialogs.get(i);
        }
        return null;
    }

    /** Runs the action and tells whether it ended the process with System.exit. */
    @SuppressWarnings("removal")
    static boolean endsProcess(Runnable action) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** The item with this id in a backend list as the user gets it, or null. */
    static JSONObject listed(String endpoint, int user, String list, String idKey, int id) throws Exception {
        JSONArray items = post(endpoint, "id_user=" + user).getJSONObject("extra_data").getJSONArray(list);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getInt(idKey) == id) return items.getJSONObject(i);
        }
        return null;
    }

    /** Posts a form to a backend endpoint, as the app does, and returns the parsed reply. */
    static JSONObject post(String endpoint, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18087/Control/" + endpoint).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
