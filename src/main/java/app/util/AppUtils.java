/*
 * Collects unrelated static helpers used across the app: theme attribute and resource lookup,
 * conversion between JSON text, org.json objects, plain maps and Bundles, share intents and
 * timestamped file names, a folder collage thumbnail, dialogs and snackbars, and building s_2 node
 * trees from plain values. Most methods stand alone. Some call each other: resolveThemeAttribute
 * sits under the boolean and required lookups, the JSON readers and writers recurse into one
 * another, buildFolderThumbnail feeds saveFolderThumbnail and calls darkenBitmap, and
 * buildShareIntent reads captions through readFileText. Mutable state lives in the three static
 * fields, which getDrawableCompat and initializeResources use, and in the saveCount counter on the
 * AppSettings singleton, which showSnackbar raises. The class is abstract only so that subclasses
 * supply filterList.
 */
package app.util;

import M4.p_2;

import N3.z_2;

import N4.n0_2;

import P.O_2;
import P.b0_2;

import app.actions.DialogDismissListener;
import app.actions.MediaFileFilter;
import app.clicks.SnackbarActionListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.text.format.DateUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState;

import com.google.android.gms.internal.ads.uw;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.R;

import app.download.AppSettings;
import app.download.DownloadConfig;
import app.download.FileTimestampFunction;

import app.events.Event;
import app.runnables.ContextRunnable;

import files.FileUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;

import i3.J0_2;
import i3.c0_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text.PathUtils;

import screens.ScreenActivity;

import v0.F_2;

import z5.s_2;
import z5.w_2;

/**
 * Apart from filterList every member is static and is called without an instance.
 */
public abstract class AppUtils {
    /**
     * Filled by initializeResources. It stays null when no loader thread was found or its loader
     * could not be read, so the next call retries the lookup.
     */
    public static ClassLoader cachedClassLoader;
    /**
     * The thread whose context class loader initializeResources reads. It stays null when the
     * thread group lookup fails or is denied, and then enumeration is tried again on the next
     * call.
     */
    public static Thread loaderThread;
    /**
     * getDrawableCompat clears this for good the first time getThemedDrawable throws
     * NoClassDefFoundError; volatile so other threads see the switch to the framework lookup at
     * once.
     */
    public static volatile boolean useRemoteResources = true;

    public static boolean hasInputType(EditText editText) {
        // True for any field whose input type is not TYPE_NULL, that is, any field set up to take
        // typed input.
        return editText.getInputType() != InputType.TYPE_NULL;
    }

    public static boolean isLargeFontScale(Context context) {
        // The threshold is inclusive: a font scale of exactly 1.3 counts as large, while 1.29 does
        // not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean resolveBooleanAttribute(Context context, int attrResId, boolean defaultValue) {
        // defaultValue comes back both when the theme lacks the attribute and when it resolves to
        // a non-boolean type such as a dimension; any non-zero data counts as true.
        final TypedValue tv = resolveThemeAttribute(context, attrResId);
        return (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) ? tv.data != 0 : defaultValue;
    }

    /**
     * When the array entry is itself a theme attribute reference, the dimension is looked up again
     * in the context's theme; otherwise the array converts the value directly. In both cases
     * defaultValue is returned if nothing resolves.
     */
    public static int getDimensionPixelSizeAttr(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            int attr = value.data;
            TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[]{attr});
            int dimensionPixelSize = attrs.getDimensionPixelSize(0, defaultValue);
            // The extra styled-attributes array is recycled before returning so it is not held
            // past this call.
            attrs.recycle();
            return dimensionPixelSize;
        } else {
            return typedArray.getDimensionPixelSize(index, defaultValue);
        }
    }

    /**
     * Passes resolveRefs true, so a chain of references is followed to the final value. A new
     * TypedValue is made on each call, so callers may keep it; null, not an empty value, signals a
     * missing attribute, and the callers below test for that.
     */
    public static TypedValue resolveThemeAttribute(Context context, int attrResId) {
        TypedValue tmpTypedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, tmpTypedValue, true)) {
            return tmpTypedValue;
        }
        return null;
    }

    /**
     * Serializes through writeValue, which for a uw writes its d field as a JSON object. Null
     * input gives null, and so does any IOException while writing, after the message and error go
     * to m3.g_2.e.
     */
    public static String jsonToString(uw json) {
        if (json == null) {
            return null;
        }
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter;
        try {
            jsonWriter = new JsonWriter(stringWriter);
            writeValue(jsonWriter, json);
            // Closing flushes the JsonWriter into the StringWriter, so the text is read only after
            // this.
            jsonWriter.close();
        } catch (IOException e) {
            m3.g_2.e("Error when writing JSON.", e);
            return null;
        }
        return stringWriter.toString();
    }

    /**
     * Writes keys in the order json.keys() yields them. Only strings, numbers, booleans and nested
     * objects or arrays are accepted; anything else, JSONObject.NULL included, raises
     * JSONException, which is rethrown as IOException so callers handle one checked type.
     */
    public static void writeJsonObject(JsonWriter jsonWriter, JSONObject json) throws IOException {
        try {
            jsonWriter.beginObject();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = json.get(key);
                if (value instanceof String) {
                    jsonWriter.name(key).value((String) value);
                } else if (value instanceof Number) {
                    jsonWriter.name(key).value((Number) value);
                } else if (value instanceof Boolean) {
                    jsonWriter.name(key).value((Boolean) value);
                } else if (value instanceof JSONObject) {
                    // name() returns the same writer, so the nested value is written under the key
                    // just named.
                    writeJsonObject(jsonWriter.name(key), (JSONObject) value);
                } else if (value instanceof JSONArray) {
                    writeJsonArray(jsonWriter.name(key), (JSONArray) value);
                } else {
                    throw new JSONException("unable to write field: " + value);
                }
            }
            jsonWriter.endObject();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Follows the same type rules as writeJsonObject but writes values without names, keeping
     * element order by walking indices 0 to length minus one.
     */
    public static void writeJsonArray(JsonWriter jsonWriter, JSONArray array) throws IOException {
        try {
            jsonWriter.beginArray();
            for (int i = 0; i < array.length(); i++) {
                Object value = array.get(i);
                if (value instanceof String) {
                    jsonWriter.value((String) value);
                } else if (value instanceof Number) {
                    jsonWriter.value((Number) value);
                } else if (value instanceof Boolean) {
                    jsonWriter.value((Boolean) value);
                } else if (value instanceof JSONObject) {
                    writeJsonObject(jsonWriter, (JSONObject) value);
                } else if (value instanceof JSONArray) {
                    writeJsonArray(jsonWriter, (JSONArray) value);
                } else {
                    throw new JSONException("unable to write field: " + value);
                }
            }
            jsonWriter.endArray();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Dispatches on the runtime type: a Map becomes an object and a List becomes an array,
     * recursing for each member. Unlike writeJsonObject, an unknown type does not fail; it is
     * written as a JSON null, the same as a null value.
     */
    public static void writeValue(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else if (obj instanceof Boolean) {
            jsonWriter.value((Boolean) obj);
        } else if (obj instanceof String) {
            jsonWriter.value((String) obj);
        } else if (obj instanceof uw) {
            writeJsonObject(jsonWriter, ((uw) obj).d);
        } else if (obj instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                Object key = entry.getKey();
                // Entries whose key is not a String are dropped without notice, so a map of
                // {1:"a", "b":2} is written as {"b":2}.
                if (key instanceof String) {
                    Object value = entry.getValue();
                    writeValue(jsonWriter.name((String) key), value);
                }
            }
            jsonWriter.endObject();
        } else if (obj instanceof List) {
            jsonWriter.beginArray();
            for (Object element : (List) obj) {
                writeValue(jsonWriter, element);
            }
            jsonWriter.endArray();
        } else {
            jsonWriter.nullValue();
        }
    }

    /**
     * Reads one array from the reader's current position, recursing for nested arrays and objects.
     * Every number is read as a double, so [1, 2] becomes [1.0, 2.0]. A JSON null or any other
     * unlisted token throws IllegalStateException and leaves the reader partway through the array.
     */
    public static JSONArray readJsonArray(JsonReader jsonReader) throws IOException, JSONException {
        JSONArray array = new JSONArray();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            JsonToken tokenType = jsonReader.peek();
            if (JsonToken.BEGIN_ARRAY.equals(tokenType)) {
                array.put(readJsonArray(jsonReader));
            } else if (JsonToken.BEGIN_OBJECT.equals(tokenType)) {
                array.put(readJsonObject(jsonReader));
            } else if (JsonToken.BOOLEAN.equals(tokenType)) {
                array.put(jsonReader.nextBoolean());
            } else if (JsonToken.NUMBER.equals(tokenType)) {
                array.put(jsonReader.nextDouble());
            } else if (JsonToken.STRING.equals(tokenType)) {
                array.put(jsonReader.nextString());
            } else {
                throw new IllegalStateException("unexpected json token: " + tokenType);
            }
        }
        jsonReader.endArray();
        return array;
    }

    /**
     * Mirrors readJsonArray for objects: the name is consumed first, then the value type is
     * peeked. Numbers become doubles, a null value throws IllegalStateException, and a repeated
     * name overwrites the earlier value through put.
     */
    public static JSONObject readJsonObject(JsonReader jsonReader) throws IOException, JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            JsonToken tokenType = jsonReader.peek();
            if (JsonToken.BEGIN_ARRAY.equals(tokenType)) {
                jsonObject.put(nextName, readJsonArray(jsonReader));
            } else if (JsonToken.BEGIN_OBJECT.equals(tokenType)) {
                jsonObject.put(nextName, readJsonObject(jsonReader));
            } else if (JsonToken.BOOLEAN.equals(tokenType)) {
                jsonObject.put(nextName, jsonReader.nextBoolean());
            } else if (JsonToken.NUMBER.equals(tokenType)) {
                jsonObject.put(nextName, jsonReader.nextDouble());
            } else if (JsonToken.STRING.equals(tokenType)) {
                jsonObject.put(nextName, jsonReader.nextString());
            } else {
                throw new IllegalStateException("unexpected json token: " + tokenType);
            }
        }
        jsonReader.endObject();
        return jsonObject;
    }

    /**
     * Expects an array of strings. nextString also accepts a number token and returns its text,
     * but a nested array, object, boolean or null throws.
     */
    public static ArrayList<String> readStringList(JsonReader jsonReader) throws IOException {
        ArrayList<String> values = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            values.add(jsonReader.nextString());
        }
        jsonReader.endArray();
        return values;
    }

    /**
     * Appends to the given list, or to a new one when list is null, and returns that list. A null
     * array returns the list unchanged. getString turns non-string elements into text.
     */
    public static List<String> addJsonStrings(JSONArray array, ArrayList<String> list) throws JSONException {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        }
        return list;
    }

    /**
     * getJSONObject throws both when the key is missing and when it holds a non-object. In either
     * case a new empty object is stored under the key, replacing any non-object value there. The
     * same instance is stored in parent, so later writes to the returned child show up in parent.
     */
    public static JSONObject getOrCreateJsonObject(String key, JSONObject parent) throws JSONException {
        JSONObject child;
        try {
            child = parent.getJSONObject(key);
        } catch (JSONException e) {
            child = new JSONObject();
            parent.put(key, child);
        }
        return child;
    }

    // Follows every path segment except the last one and returns the object that holds it.
    public static JSONObject findParentObject(JSONObject object, String[] path) {
        // For path a.b.c the loop visits only a and b. A one-element path returns the input object
        // unchanged. A missing or non-object step makes optJSONObject return null, which the next
        // round returns.
        for (int i = 0; i < path.length - 1; i++) {
            if (object == null) {
                return null;
            }
            object = object.optJSONObject(path[i]);
        }
        return object;
    }

    public static ColorStateList getColorStateListCompat(Context context, h.c_2 attributes, int i) {
        ColorStateList c;
        int n;
        // The value from I6.d_2.B wins when attributes.G(i) holds, B(i, 0) gives a non-zero id,
        // and that call is non-null for the id; otherwise attributes.q(i) decides.
        if (attributes.G(i) && (n = attributes.B(i, 0)) != 0 && (c = I6.d_2.B(context, n)) != null) {
            return c;
        }
        return attributes.q(i);
    }

    public static ColorStateList getColorStateListAttr(Context context, TypedArray typedArray, int index) {
        ColorStateList c;
        // Same order as getColorStateListCompat but on a plain TypedArray. A referenced resource
        // id is first passed to I6.d_2.B. The array's own getColorStateList decides only when
        // there is no id or that call gives null, and it may itself return null.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                c = I6.d_2.B(context, resourceId);
                if (c != null) {
                    return c;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static com.google.android.material.shape.CornerTreatment createByType(int i) {
        // Only 1 gives a cut corner; 0 and every other value, negatives included, give a rounded
        // corner.
        return i != 0 ? i != 1 ? new com.google.android.material.shape.RoundedCornerTreatment() : new com.google.android.material.shape.CutCornerTreatment() : new com.google.android.material.shape.RoundedCornerTreatment();
    }

    /**
     * Tries getThemedDrawable on context2 while useRemoteResources is set. NoClassDefFoundError
     * turns the flag off for all later calls, and NotFoundException simply falls through. Both
     * then resolve through ResourcesCompat with the given theme, or with context2's own theme when
     * none is given.
     */
    public static Drawable getDrawableCompat(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (useRemoteResources) {
                return getThemedDrawable(context2, i, theme);
            }
        } catch (NoClassDefFoundError e) {
            useRemoteResources = false;
        } catch (IllegalStateException e) {
            // For a context from the same package the error reaches the caller; only a different
            // package's context goes on to F.a_2.b.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return F.a_2.b(context2, i);
        } catch (Resources.NotFoundException e) {
            // fall back to the framework lookup below
        }
        Resources.Theme resolvedTheme = theme == null ? context2.getTheme() : theme;
        Resources resources = context2.getResources();
        return ResourcesCompat.getDrawable(resources, i, resolvedTheme);
    }

    public static Drawable getThemedDrawable(Context context, int id, Resources.Theme theme) {
        // With a theme, the lookup context becomes a k.f_2 built from context and theme and given
        // the theme's resource configuration before z_2.f runs. With a null theme the context is
        // used as is.
        if (theme != null) {
            k.f_2 themedContext = new k.f_2(context, theme);
            themedContext.a(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return z_2.f(context, id);
    }

    public static Drawable getDrawableAttr(Context context, TypedArray typedArray, int index) {
        Drawable drawable;
        // A referenced id is tried through z_2.f first. The array's own getDrawable is the
        // fallback when the index is unset, holds no resource id, or z_2.f returns null.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0 && (drawable = z_2.f(context, resourceId)) != null) {
                return drawable;
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * The only member a subclass must supply; it takes a query string and a list and returns a
     * list.
     */
    public abstract List filterList(String query, List include);

    public static TypedValue requireThemeAttribute(int i, Context context, String str) {
        // Unlike resolveThemeAttribute this never returns null. A missing attribute throws
        // IllegalArgumentException naming str and the attribute's resource name, and
        // getResourceName throws NotFoundException for an id it does not know.
        TypedValue resolveThemeAttribute = resolveThemeAttribute(context, i);
        if (resolveThemeAttribute != null) {
            return resolveThemeAttribute;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }

    /**
     * Builds a collage with buildFolderThumbnail and writes it into the folder as thumb.jpg at
     * JPEG quality 80. A failure while building prints the error and returns with nothing written.
     * A stale thumb.jpg that cannot be deleted only triggers a toast; the stream then opens with
     * append false, so the file is overwritten anyway.
     */
    public static void saveFolderThumbnail(Context context, File file) {
        Bitmap thumbnail;
        try {
            thumbnail = AppUtils.buildFolderThumbnail(context, file);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        File thumbFile = new File(file, "thumb.jpg");
        if (thumbFile.exists() && !thumbFile.delete()) {
            Toast.makeText(context, 2131952104, Toast.LENGTH_SHORT).show();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(thumbFile, false);
            // buildFolderThumbnail may return null, so the bundled resource is decoded here
            // instead; if that is null too, the file is closed with nothing written to it.
            if (thumbnail == null) {
                thumbnail = BitmapFactory.decodeResource(context.getResources(), 2131886080);
            }
            if (thumbnail != null) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            }
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // Newer devices use the flags overload added in API 33 and older ones the int overload.
        // NameNotFoundException means the package is absent; OutOfMemoryError is also caught and
        // reported as false.
        PackageManager pm = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT < 33) {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            } else {
                pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES));
            }
            return true;
        } catch (PackageManager.NameNotFoundException | OutOfMemoryError e) {
            return false;
        }
    }

    public static void openPlayStore(MainActivity activity, String packageName) {
        // Builds a VIEW intent for the store details page of packageName, restricted to the
        // package set below. When no activity resolves, a toast is shown instead of letting
        // startActivity throw ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)));
        intent.setPackage("com.android.vending");

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, 2131952104, Toast.LENGTH_SHORT).show();
        }
    }

    public static void initializeAds(Context context) {
        // Returns at once if DownloadConfig.initialized is already set. Otherwise the new
        // configuration, carrying the listed device ids, replaces field i of the shared J0_2.f()
        // instance while its e object is locked.
        if (DownloadConfig.initialized) {
            return;
        }
        ArrayList<String> testDevices = new ArrayList<>();
        testDevices.add("32FE45FB89753C4FF7BF5139BFCED897");
        testDevices.add("309EC34D1CBE25F6D491D95E1D233AF7");
        ArrayList<String> deviceIds = new ArrayList<>();
        PublisherPrivacyPersonalizationState contentRatingConfig = PublisherPrivacyPersonalizationState.DEFAULT;
        deviceIds.clear();
        deviceIds.addAll(testDevices);
        RequestConfiguration requestConfig = new RequestConfiguration(-1, -1, null, deviceIds, contentRatingConfig);
        J0_2 mobileAds = J0_2.f();
        synchronized (mobileAds.e) {
            RequestConfiguration previousConfig = (RequestConfiguration) mobileAds.i;
            mobileAds.i = requestConfig;
            // d is called only when g is non-null and field a or b of the new configuration
            // differs from the previous one; both are -1 here, so any other earlier value triggers
            // it.
            if (((c0_2) mobileAds.g) != null && (previousConfig.a != requestConfig.a || previousConfig.b != requestConfig.b)) {
                mobileAds.d(requestConfig);
            }
        }

        // Runs a ContextRunnable built from context and 5 on its own new thread, so the caller
        // does not wait for it.
        Thread thread = new Thread(new ContextRunnable(context, 5));
        thread.start();
    }

    public static void requireNonNull(Object obj, String str) {
        // Throws NullPointerException with str as its message. Unlike Objects.requireNonNull, it
        // returns nothing.
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Final stop for an error that has no consumer. A null error is replaced by what I6.c_2.a
     * builds from the message. The five listed kinds pass through as they are; anything else is
     * wrapped in U3.b_2 with its text appended and itself as cause. The result is printed and
     * handed to the current thread's uncaught exception handler, which falls back to the thread's
     * group when none was set.
     */
    public static void reportUndeliverable(Throwable error) {
        if (error == null) {
            error = I6.c_2.a("onError called with a null Throwable.");
        } else {
            boolean isCheckedException = ((error instanceof y6.c_2) ||
                    (error instanceof IllegalStateException) ||
                    ((error instanceof NullPointerException) ||
                            (error instanceof IllegalArgumentException)) ||
                    (error instanceof y6.b_2));
            if (!isCheckedException) {
                error = new U3.b_2("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling" + " | " + error, error);
            }
        }
        error.printStackTrace();
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
    }

    public static void checkNonNegativeInt(int n, String str) {
        // Zero passes; only values below zero throw, with str naming the value in the message.
        if (n < 0) {
            throw new IllegalArgumentException(str + " cannot be negative but was: " + n);
        }
    }

    public static void checkNonNegativeLong(String name, long n) {
        // Same rule as checkNonNegativeInt, with the name first and a different message format.
        if (n < 0) {
            throw new IllegalArgumentException(name + " (" + n + ") must be >= 0");
        }
    }

    public static void removeIfInRange(List list, M4.i_2 condition, int i, int i2) {
        // Works from the end so that indices still to be visited stay valid. First, elements after
        // index i2 that condition.apply accepts are removed; then every element from i2 minus one
        // down to i is removed, while index i2 itself is kept. Example: [a,b,c,d,e], i=1, i2=3,
        // condition true only for e: the first loop removes e, the second removes c and then b,
        // leaving [a,d].
        for (int size = list.size() - 1; size > i2; size += -1) {
            if (condition.apply(list.get(size))) {
                list.remove(size);
            }
        }
        for (int i3 = i2 - 1; i3 >= i; i3 += -1) {
            list.remove(i3);
        }
    }

    public static int safeLongToInt(long v) {
        // Only values within int range, -2147483648 to 2147483647, are cast. Anything outside
        // throws instead of wrapping: 2147483648L would otherwise silently become -2147483648.
        if ((v > 2147483647L) || (v < -2147483648L)) {
            throw new RuntimeException("A cast to int has gone wrong. Please contact the mp4parser discussion group (" + v + ")");
        } else {
            return (int) v;
        }
    }

    public static void setupLongClickButton(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        WeakHashMap viewTags = b0_2.a;
        // Clickability follows whether the button already has click listeners, and
        // long-clickability follows whether a listener is passed in. Focus and accessibility
        // importance are on when either holds.
        boolean isClickable = checkableImageButton.hasOnClickListeners();
        boolean isLongClickable = onLongClickListener != null;
        boolean isFocusable = isClickable || isLongClickable;

        checkableImageButton.setFocusable(isFocusable);
        checkableImageButton.setClickable(isClickable);

        checkableImageButton.setPressable(isClickable);
        checkableImageButton.setLongClickable(isLongClickable);

        checkableImageButton.setImportantForAccessibility(
                !isFocusable
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    public static void tintEndIcon(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Returns without change when there is no drawable or the color list is null or stateless.
        if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int n = textInputLayout.getDrawableState().length;
        int[] layoutState = textInputLayout.getDrawableState();
        int[] buttonState = checkableImageButton.getDrawableState();
        // The layout's drawable state and the button's are joined: for example 3 layout states and
        // 2 button states give a 5-entry array. The color for that combined state, or the default
        // color when none matches, is applied as a single-color list.
        int[] mergedState = Arrays.copyOf(layoutState, n + buttonState.length);
        System.arraycopy(buttonState, 0, mergedState, n, buttonState.length);
        int defaultColor = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
        // mutate makes the drawable's state its own, so the tint does not reach other users of the
        // same drawable resource.
        Drawable tinted = drawable.mutate();
        I.a_2.h(tinted, ColorStateList.valueOf(defaultColor));
        checkableImageButton.setImageDrawable(tinted);
    }

    /**
     * Unlike tintEndIcon, a null or stateless color list is still passed to I.a_2.h as is, and a
     * non-null mode goes to I.a_2.i. The drawable is set back on the button only when mutate
     * returned a different instance.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] layoutState = textInputLayout.getDrawableState();
                int[] buttonState = checkableImageButton.getDrawableState();
                int length = layoutState.length;
                int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
                I.a_2.h(drawable, ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor())));
            } else {
                I.a_2.h(drawable, colorStateList);
            }
            if (mode != null) {
                I.a_2.i(drawable, mode);
            }
        }
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static void showInfoDialog(int i, ScreenActivity activity, String str) {
        // Not cancelable: back presses and outside touches do not close it, so only the OK button,
        // handled by DialogDismissListener(8), does.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
        dialogBuilder.setTitle(i);
        dialogBuilder.setMessage(str);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogDismissListener(8));
        dialogBuilder.setIcon(R.drawable.ic_dialog_info);
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }

    public static void showMessageDialog(Context context, int i, int i2) {
        // Takes string resource ids for both title and message, uses the warning icon, and stays
        // cancelable.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        dialogBuilder.setTitle(i);
        dialogBuilder.setMessage(i2);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogDismissListener(9));
        dialogBuilder.setIcon(R.drawable.ic_dialog_warning);
        dialogBuilder.show();
    }

    public static void showAlertDialog(Context context, String str, String str2) {
        // Takes plain strings for title and message; it differs from showConfirmDialog only in the
        // DialogDismissListener argument, 6 against 7.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context).setTitle(str);
        dialogBuilder.setMessage(str2);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogDismissListener(6));

        dialogBuilder.setIcon(R.drawable.ic_dialog_info);
        dialogBuilder.show();
    }

    public static void showConfirmDialog(Context context, String str, String str2) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context).setTitle(str);
        dialogBuilder.setMessage(str2);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogDismissListener(7));

        dialogBuilder.setIcon(R.drawable.ic_dialog_info);
        dialogBuilder.show();
    }

    /**
     * Converts one JSON object into a Bundle, recursing for nested objects. Null input gives null.
     * Integer, Long, Double, Boolean and String keep their types. JSONObject.NULL, Float and other
     * unlisted values reach the unsupported branch and are only reported to m3.g_2.g.
     */
    public static Bundle jsonToBundle(JSONObject json) {
        if (json == null) {
            return null;
        }
        Iterator<String> it = json.keys();
        Bundle bundle = new Bundle();
        while (it.hasNext()) {
            String key = it.next();
            Object opt = json.opt(key);
            if (opt != null) {
                if (opt instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) opt);
                } else if (opt instanceof Double) {
                    bundle.putDouble(key, (Double) opt);
                } else if (opt instanceof Integer) {
                    bundle.putInt(key, (Integer) opt);
                } else if (opt instanceof Long) {
                    bundle.putLong(key, (Long) opt);
                } else if (opt instanceof String) {
                    bundle.putString(key, (String) opt);
                } else if (opt instanceof JSONArray) {
                    // The element type of an array comes from its first non-null element, and the
                    // whole array is converted to that type. Empty and all-null arrays add
                    // nothing. Example: [null, 2, 3.5] becomes the double array [NaN, 2.0, 3.5],
                    // because optDouble gives NaN for the null slot.
                    JSONArray array = (JSONArray) opt;
                    if (array.length() == 0) {
                        continue;
                    } else {
                        int length = array.length();
                        Object obj = null;
                        for (int i = 0; obj == null && i < length; i++) {
                            if (!array.isNull(i)) {
                                obj = array.opt(i);
                            }
                        }
                        if (obj == null) {
                            m3.g_2.g("Expected JSONArray with at least 1 non-null element for key:" + key);
                        } else if (obj instanceof JSONObject) {
                            Bundle[] bundles = new Bundle[length];
                            for (int i2 = 0; i2 < length; i2++) {
                                // Null slots stay null. A slot holding a non-object also ends up
                                // null, because optJSONObject returns null and jsonToBundle(null)
                                // does too.
                                bundles[i2] = array.isNull(i2) ? null : jsonToBundle(array.optJSONObject(i2));
                            }
                            bundle.putParcelableArray(key, bundles);
                        } else if (obj instanceof Number) {
                            double[] doubles = new double[array.length()];
                            for (int i3 = 0; i3 < length; i3++) {
                                doubles[i3] = array.optDouble(i3);
                            }
                            bundle.putDoubleArray(key, doubles);
                        } else if (obj instanceof CharSequence) {
                            String[] strings = new String[length];
                            for (int i4 = 0; i4 < length; i4++) {
                                // Null slots stay null, and optString turns a non-string element
                                // into its text.
                                strings[i4] = array.isNull(i4) ? null : array.optString(i4);
                            }
                            bundle.putStringArray(key, strings);
                        } else if (obj instanceof Boolean) {
                            boolean[] booleans = new boolean[length];
                            for (int i5 = 0; i5 < length; i5++) {
                                // optBoolean gives false for a null slot or for a value it cannot
                                // read as a boolean.
                                booleans[i5] = array.optBoolean(i5);
                            }
                            bundle.putBooleanArray(key, booleans);
                        } else {
                            m3.g_2.g("JSONArray with unsupported type " + obj.getClass().getCanonicalName() + " for key:" + key);
                        }
                    }
                } else if (opt instanceof JSONObject) {
                    bundle.putBundle(key, jsonToBundle((JSONObject) opt));
                } else {
                    m3.g_2.g("Unsupported type for key:" + key);
                }
            }
        }
        return bundle;
    }

    /**
     * Joins lines with no separator, so a file with lines "a" and "b" gives "ab". A missing file
     * gives an empty string. A read error is printed and whatever was read so far is returned.
     * FileReader decodes with the platform default charset.
     */
    public static String readFileText(String str) {
        File file = new File(str);
        if (file.exists()) {
            String readLine;
            StringBuilder stringBuilder = new StringBuilder();
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                while (true) {
                    readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                }
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return stringBuilder.toString();
        }
        return "";
    }

    // Removes the caption text file saved next to a media file.
    public static void deleteCaptionFile(String path) {
        // The caption path is the result of FileUtils.removeExtension on the absolute path with
        // ".txt" appended. A missing file is ignored, and the result of delete is not checked.
        String captionPath = FileUtils.removeExtension(new File(path).getAbsolutePath()) + ".txt";
        File file = new File(captionPath);
        if (file.exists()) {
            file.delete();
        }
    }

    public static String getClipboardText(Context context) {
        // Text comes only from the first clip item, and only when the description lists plain text
        // or HTML. A missing clip, any other type, or an item without text all give an empty
        // string, never null.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboardManager.hasPrimaryClip()) {
            return "";
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        ClipData.Item itemAt;
        if (primaryClip != null && primaryClip.getItemCount() > 0) {
            itemAt = primaryClip.getItemAt(0);
            ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
            if (primaryClipDescription != null && (primaryClipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || primaryClipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))) {
                CharSequence text = itemAt.getText();
                return text != null ? text.toString() : "";
            }
        }
        return "";
    }

    public static boolean isNotInstagramUrl(String url) {
        return !url.matches("https://www.instagram.com/(.*)") && !url.matches("https://instagram.com/(.*)");
    }

    public static boolean isNotTwitterUrl(String url) {
        // Same rule as isNotInstagramUrl, applied to the two hosts listed here.
        return !url.matches("https://twitter.com/(.*)") && !url.matches("https://x.com/(.*)");
    }

    public static ArrayList<String> findAllMatches(String regex, String input) {
        // Collects each non-overlapping match in order. For example "\\d+" on "a12b3" gives ["12",
        // "3"]. The regex is compiled on every call, and an invalid one throws
        // PatternSyntaxException.
        ArrayList<String> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    public static void formatDateInfo(Long timestamp) {
        Date date = new Date(timestamp.longValue());
        SimpleDateFormat x = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat y = new SimpleDateFormat("h:mm a", Locale.getDefault());
        String x2 = x.format(date);
        String y2 = y.format(date);
        boolean today = DateUtils.isToday(timestamp);
        boolean tomorrow = DateUtils.isToday(date.getTime() + 86400000L);
    }

    public static String buildTimestampedFileName(String extension, String suffix) {
        // The stamp is the date, then 24-hour time down to milliseconds, in the default locale, so
        // two calls within one millisecond with the same arguments give the same name. With an
        // empty extension the result is PathUtils.concat of stamp and suffix; otherwise it is
        // stamp, suffix, a dot and the extension.
        String timestamp = new SimpleDateFormat("yyyyMMdd-HHmmssSSS", Locale.getDefault()).format(Calendar.getInstance().getTime());
        if (extension.isEmpty()) {
            return PathUtils.concat(timestamp, suffix);
        }
        return timestamp + suffix + "." + extension;
    }

    public static String buildMediaFileName(String sourceName, String suffix, boolean isVideo) {
        String baseName = PathUtils.concat(new SimpleDateFormat("yyyyMMdd-HHmmssSSS", Locale.getDefault())
                .format(Calendar.getInstance().getTime()), suffix);
        // sourceName never changes the outcome: a video always gets ".mp4" and anything else
        // always gets ".jpg", so a .png source still ends in .jpg.
        if (!isVideo && (sourceName.contains(".jpg") || sourceName.contains(".webp"))) {
            return PathUtils.concat(baseName, ".jpg");
        }
        if (isVideo && sourceName.contains(".mp4")) {
            return PathUtils.concat(baseName, ".mp4");
        }
        if (isVideo) {
            return PathUtils.concat(baseName, ".mp4");
        }
        return PathUtils.concat(baseName, ".jpg");
    }

    public static String formatDuration(long ms) {
        // Truncates to whole seconds and drops whole days, since hours are taken modulo 24.
        // Example: 3725000 ms is 3725 s, giving 1 h, 2 min and 5 s, so "1:02:05"; 65000 ms gives
        // "1:05" with no hour field; 25 hours show as "1:00:00".
        long totalSeconds = ms / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600 % 24;
        return hours == 0 ? String.format(Locale.getDefault(), "%d:%02d", Long.valueOf(minutes), Long.valueOf(seconds)) : String.format(Locale.getDefault(), "%d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
    }

    public static Intent buildShareMultipleIntent(Context context, String packageName, ArrayList<Uri> uris) {
        // Keeps, in order, only the URIs FileUtils.isReadable accepts. Null, empty or fully
        // unreadable input gives null. When only some were dropped, a toast is shown and the rest
        // are still shared. An empty packageName leaves the intent free for any app to handle.
        if (uris != null && !uris.isEmpty()) {
            ArrayList<Uri> shareable = new ArrayList<>();
            Iterator<Uri> iterator = uris.iterator();
            boolean skipped = false;
            while (iterator.hasNext()) {
                Uri uri = iterator.next();
                if (FileUtils.isReadable(context, uri)) {
                    shareable.add(uri);
                    continue;
                }
                skipped = true;
            }
            if (shareable.isEmpty()) {
                return null;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.setType("*/*");
            // && binds tighter than ||, so this reads: one item with single-share text enabled, or
            // several items with multiple-share text enabled.
            if (shareable.size() == 1 && DownloadConfig.addTextToSingleShare || shareable.size() > 1 && DownloadConfig.addTextToMultipleShare) {
                intent.putExtra("android.intent.extra.TEXT", (CharSequence) DownloadConfig.shareText);
            }
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", shareable);
            if (!packageName.isEmpty()) {
                intent.setPackage(packageName);
            }
            if (skipped) {
                Toast.makeText(context, 2131952107, Toast.LENGTH_SHORT).show();
            }
            return intent;
        }
        return null;
    }

    /**
     * Same filtering, toast and null results as buildShareMultipleIntent. A non-empty caption
     * takes the place of DownloadConfig.shareText when DownloadConfig.shareCaptions is on. caption
     * and packageName must not be null, since isEmpty is called on both.
     */
    public static Intent buildCaptionedShareIntent(Context context, String packageName, ArrayList<Uri> uris, String caption) {
        if (uris != null && !uris.isEmpty()) {
            ArrayList<Uri> shareable = new ArrayList<>();
            Iterator<Uri> iterator = uris.iterator();
            boolean skipped = false;
            while (iterator.hasNext()) {
                Uri uri = iterator.next();
                if (FileUtils.isReadable(context, uri)) {
                    shareable.add(uri);
                    continue;
                }
                skipped = true;
            }
            if (shareable.isEmpty()) {
                return null;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.setType("*/*");
            if (!caption.isEmpty() && DownloadConfig.shareCaptions) {
                intent.putExtra("android.intent.extra.TEXT", caption);
            } else if (shareable.size() == 1 && DownloadConfig.addTextToSingleShare || shareable.size() > 1 && DownloadConfig.addTextToMultipleShare) {
                intent.putExtra("android.intent.extra.TEXT", (CharSequence) DownloadConfig.shareText);
            }
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", shareable);
            if (!packageName.isEmpty()) {
                intent.setPackage(packageName);
            }
            if (skipped) {
                Toast.makeText(context, 2131952107, Toast.LENGTH_SHORT).show();
            }
            return intent;
        }
        return null;
    }

    public static Intent buildShareIntent(Context context, String packageName, String path, boolean isVideo) {
        Intent intent = new Intent("android.intent.action.SEND");
        // Shares one file through FileProvider with the authority set to the app's package name
        // plus ".provider", granting read access on the URI. getUriForFile throws
        // IllegalArgumentException for a path outside the provider's configured roots.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (isVideo) {
            intent.setType("video/*");
        } else {
            intent.setType("image/*");
        }
        if (!packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        intent.putExtra("android.intent.extra.STREAM", uri);
        // Posts saved from these apps keep their caption in a .txt file beside the media.
        boolean hasSavedCaption = path.contains("_insta") || path.contains("_threads") || path.contains("_x");
        // With captions on, the .txt text takes the place of the generic share text. readFileText
        // returns "" when that file is missing, and an empty text extra is then sent.
        if (hasSavedCaption && DownloadConfig.shareCaptions) {
            intent.putExtra("android.intent.extra.TEXT", (CharSequence) readFileText(FileUtils.removeExtension(path) + ".txt"));
        } else if (DownloadConfig.addTextToSingleShare) {
            intent.putExtra("android.intent.extra.TEXT", (CharSequence) DownloadConfig.shareText);
        }
        return intent;
    }

    public static Bitmap darkenBitmap(Bitmap bitmap) {
        // Draws the source onto a mutable ARGB_8888 copy through a lighting filter that scales
        // each color channel by 0x7F/0xFF and adds nothing; a channel of 200 becomes about 100.
        // The input bitmap itself is not drawn on.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorFilter filter = new LightingColorFilter(0xFF7F7F7F, 0x00000000);   // roughly halves the brightness
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, new Matrix(), paint);
        return result;
    }

    /**
     * Lists the folder through MediaFileFilter(4), sorts the files in ascending order of
     * FileTimestampFunction, and takes a frame at one second from each of the first four at most,
     * using a bundled image when no frame comes back. A null or empty listing returns a different
     * bundled image directly. The size of the first tile sets the collage size.
     */
    public static Bitmap buildFolderThumbnail(Context context, File folderFile) {
        Bitmap bitmap = null;
        int index;
        File[] children = folderFile.listFiles(new MediaFileFilter(4));

        if (children == null) return BitmapFactory.decodeResource(context.getResources(), 2131886080);

        if (children.length == 0) return BitmapFactory.decodeResource(context.getResources(), 2131886080);

        Arrays.sort(children, Comparator.comparingLong(new FileTimestampFunction()));

        int max = Math.min(children.length, 4);
        final Bitmap[] bitmaps = new Bitmap[max];

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            for (index = 0; index < bitmaps.length; index++) {
                // setDataSource throws for a file it cannot open; the exception leaves this method
                // after release, and saveFolderThumbnail catches it.
                retriever.setDataSource(children[index].getAbsolutePath());
                // getFrameAtTime takes microseconds, so one second is passed as 1000000.
                bitmaps[index] = retriever.getFrameAtTime(TimeUnit.SECONDS.toMicros(1));
                if (bitmaps[index] == null) {
                    bitmaps[index] = BitmapFactory.decodeResource(context.getResources(), 2131755008);
                }
            }
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bitmap bitmap2;
        // children.length, not the tile count, picks the layout, so five or more files take the
        // four-tile branch.
        if (children.length == 1) {
            bitmap = bitmaps[0];
        } else if (children.length == 2) {
            bitmaps[1] = darkenBitmap(bitmaps[1]);
            // A first tile wider than tall stacks the two tiles vertically. Example: 1920x1080
            // gives a ratio of about 1.78 and a 1920x2160 canvas with the second tile at y 1080;
            // otherwise they sit side by side.
            if ((float) bitmaps[0].getWidth() / (float) bitmaps[0].getHeight() > 1.0f) {
                bitmap = Bitmap.createBitmap(bitmaps[0].getWidth(), bitmaps[0].getHeight() * 2, bitmaps[0].getConfig());
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(bitmaps[0], 0.0f, 0.0f, null);
                canvas.drawBitmap(bitmaps[1], 0.0f, (float) bitmaps[0].getHeight(), null);
            } else {
                bitmap = Bitmap.createBitmap(bitmaps[0].getWidth() * 2, bitmaps[0].getHeight(), bitmaps[0].getConfig());
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(bitmaps[0], 0.0f, 0.0f, null);
                canvas.drawBitmap(bitmaps[1], (float) bitmaps[0].getWidth(), 0.0f, null);
            }
        } else if (children.length == 3) {
            bitmap = Bitmap.createBitmap(bitmaps[0].getWidth() * 2, bitmaps[0].getHeight() * 2, bitmaps[0].getConfig());
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            for (index = 0; index < 3; ++index) {
                bitmap2 = bitmaps[index];
                int width = bitmap2.getWidth();
                // Tile n goes to column n % 2 and row n / 2, so tile 0 is top-left, 1 top-right
                // and 2 bottom-left. The offsets use each tile's own size, so tiles of differing
                // sizes can overlap or leave gaps.
                canvas.drawBitmap(bitmap2, (float) (index % 2 * width), (float) bitmaps[index].getHeight() * (index / 2), paint);
            }
            // the fourth quadrant gets an empty tile
            bitmap2 = Bitmap.createBitmap(bitmaps[0].getWidth(), bitmaps[0].getHeight(), bitmaps[0].getConfig());
            canvas.drawBitmap(bitmap2, (float) bitmap2.getWidth(), (float) bitmap2.getHeight(), paint);
        } else {
            // Only the fourth tile is darkened in the grid case, just as only the second is in the
            // two-tile case.
            bitmaps[3] = darkenBitmap(bitmaps[3]);

            bitmap2 = Bitmap.createBitmap(bitmaps[0].getWidth() * 2, bitmaps[0].getHeight() * 2, bitmaps[0].getConfig());
            Canvas canvas = new Canvas(bitmap2);
            Paint paint = new Paint();
            int tileIndex = 0;
            while (tileIndex < 4) {
                bitmap = bitmaps[tileIndex];
                int width = bitmap.getWidth();
                canvas.drawBitmap(bitmap, (float) (tileIndex % 2 * width), (float) bitmaps[tileIndex].getHeight() * (tileIndex / 2), paint);
                ++tileIndex;
            }
            bitmap = bitmap2;
        }
        // A null result falls back to decoding the bundled image.
        return bitmap == null ? BitmapFactory.decodeResource(context.getResources(), 2131755008) : bitmap;
    }

    /**
     * Each call raises the shared saveCount. Calls one to six show a snackbar that stays until
     * dismissed (-2), with extra text, and post a SHOW_COLLECTION event. From the seventh call on,
     * the snackbar shows for 4000 ms without either.
     */
    public static void showSnackbar(Context context, ConstraintLayout constraintLayout, int textString) {
        AppSettings easyPrefs = AppSettings.getInstance();
        // saveCount lives on the AppSettings singleton and is raised before the check, so the
        // first call sees 1.
        easyPrefs.saveCount++;
        String text = context.getResources().getString(textString);
        Snackbar make;
        if (easyPrefs.saveCount > 6) {
            make = Snackbar.make(constraintLayout, context.getResources().getString(R.string.saved_to_format, text), 4000);
        } else {
            EventBus.getDefault().post(new Event("SHOW_COLLECTION"));
            make = Snackbar.make(constraintLayout, context.getResources().getString(R.string.saved_to_format, text) + "\n" + context.getResources().getString(R.string.saved_tip), Snackbar.LENGTH_INDEFINITE);
        }
        // Both kinds get the same action, handled by a SnackbarActionListener that receives the
        // snackbar instance itself.
        make.setAction(R.string.snackbar_action_got_it, new SnackbarActionListener(17, make));
        BaseTransientBottomBar.Behavior swipeDismissBehavior = new BaseTransientBottomBar.Behavior();
        swipeDismissBehavior.setSwipeDirection(2);
        make.setBehavior(swipeDismissBehavior);
        make.show();
    }

    public static int hashLong(long j) {
        // Folds the upper 32 bits onto the lower with XOR, as Long.hashCode does. Example:
        // 0x100000001 becomes 0x100000000 after the XOR, and the int cast leaves 0.
        return (int) (j ^ (j >>> 32));
    }

    public static Object getLastElement(AbstractCollection<?> collection) {
        // A List is read by index without walking it, while other collections are iterated to the
        // end. An empty list throws NoSuchElementException explicitly; for any other empty
        // collection the first iterator.next() throws it.
        if (collection instanceof List) {
            List<?> list = (List<?>) collection;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator<?> iterator = collection.iterator();
        Object last;
        do {
            last = iterator.next();
        } while (iterator.hasNext());
        return last;
    }

    public static Object getSingleElement(n0_2 elements) {
        int i;

        // Returns the only element. With more than one, it throws IllegalArgumentException listing
        // up to five. Example: elements a to f give "expected one element but was: <a, b, c, d, e,
        // ...>".
        N4.a_2 iterator = elements.listIterator(0);
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        }
        StringBuilder sb = new StringBuilder("expected one element but was: <");
        sb.append(first);
        for (i = 0; i < 4 && iterator.hasNext(); ++i) {
            sb.append(", ");
            sb.append(iterator.next());
        }
        if (iterator.hasNext()) {
            sb.append(", ...");
        }
        sb.append('>');
        throw new IllegalArgumentException(sb.toString());
    }

    public static final void checkToIndex(int i, int i2) {
        // Equal values pass, so toIndex may be the size itself as an exclusive end.
        if (i > i2) {
            throw new IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i2 + ").");
        }
    }

    /**
     * Synchronized, so only one caller at a time fills the cache. It finds or creates the thread
     * group named in the code under the main thread's group, finds or starts a LoaderThread with
     * the thread name in the code inside it, and caches that thread's context class loader. A
     * SecurityException is logged and leaves loaderThread or cachedClassLoader null, so a later
     * call tries again.
     */
    public static synchronized ClassLoader initializeResources() {
        if (cachedClassLoader == null) {
            ClassLoader loaderContext = null;
            if (loaderThread == null) {
                Thread curThread = null;
                ThreadGroup mainLooperThreadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (mainLooperThreadGroup != null) {
                    // Void.class serves as a lock shared with any other code in the process that
                    // locks on it, so two callers cannot both create the group or the thread.
                    synchronized (Void.class) {
                        try {
                            int ngroups = mainLooperThreadGroup.activeGroupCount();
                            // The array is sized from activeGroupCount, and enumerate fills it,
                            // reaching subgroups recursively by default.
                            ThreadGroup allGroups[] = new ThreadGroup[ngroups];
                            mainLooperThreadGroup.enumerate(allGroups);
                            ThreadGroup loaderGroup = null;
                            for (ThreadGroup group : allGroups) {
                                if ("dynamiteLoader".equals(group.getName())) {
                                    loaderGroup = group;
                                    break;
                                }
                            }
                            if (loaderGroup == null) {
                                loaderGroup = new ThreadGroup(mainLooperThreadGroup, "dynamiteLoader");
                            }
                            int nthreads = loaderGroup.activeCount();
                            Thread allThreads[] = new Thread[nthreads];
                            loaderGroup.enumerate(allThreads);
                            for (Thread thread : allThreads) {
                                if ("GmsDynamite".equals(thread.getName())) {
                                    curThread = thread;
                                    break;
                                }
                            }
                            if (curThread == null) {
                                curThread = new LoaderThread(loaderGroup);
                                curThread.setContextClassLoader(null);
                                curThread.start();
                            }
                        } catch (SecurityException e) {
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                        }
                    }
                }
                loaderThread = curThread;
            }
            if (loaderThread != null) {
                synchronized (loaderThread) {
                    try {
                        loaderContext = loaderThread.getContextClassLoader();
                    } catch (SecurityException e2) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e2.getMessage());
                    }
                }
            }
            cachedClassLoader = loaderContext;
        }
        return cachedClassLoader;
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        // The same reference, two nulls included, counts as equal. Otherwise obj.equals decides,
        // so a null obj against a non-null obj2 gives false.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static Y4.b_2 createContextComponent(String str, D0.e_2 e2Var) {
        // Sets b.e to 1, adds the dependency that Y4.k_2.b builds from Context, and passes e2Var
        // and str to O5.d_2 before building with b.c().
        F_2 b = Y4.b_2.b(O5.a_2.class);
        b.e = 1;
        b.b(Y4.k_2.b(Context.class));
        b.c = new O5.d_2(0, e2Var, str);
        return b.c();
    }

    public static Y4.b_2 buildAnalyticsComponent(String str, String str2) {
        // Wraps str and str2 in an O5.a_2 and hands it to Y4.a_2. Unlike createContextComponent,
        // no Context dependency is added.
        O5.a_2 versionInfo = new O5.a_2(str, str2);
        F_2 b = Y4.b_2.b(O5.a_2.class);
        b.e = 1;
        b.c = new Y4.a_2(0, versionInfo);
        return b.c();
    }

    public static void hideKeyboard(FragmentActivity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((activity.getCurrentFocus() != null ? activity.getCurrentFocus() : new View(activity)).getWindowToken(), 0);
    }

    public static void configureRecyclerView(RecyclerView recyclerView) {
        // A fixed size tells RecyclerView that adapter changes do not alter its own size, and up
        // to 20 off-screen item views are kept before they are recycled.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
    }

    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList<Animator> animators) {
        // Finds the longest start delay plus duration among the animators; delay 100 with duration
        // 300 and delay 0 with duration 350 give 400. A no-op animator of that length is inserted
        // at index 0 of the caller's list before playTogether, so the list is changed in place.
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // an empty animator keeps the set running as long as its longest child
        Animator filler = ValueAnimator.ofInt(0, 0);
        filler.setDuration(totalDuration);
        animators.add(0, filler);
        animatorSet.playTogether(animators);
    }

    public static ImageView.ScaleType scaleTypeFromIndex(int index) {
        // Index 4 and every unlisted value, negatives included, map to CENTER.
        switch (index) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    public static s_2 parseNode(Object value) {
        // Entry point that starts buildNode with z5.k_2.N as the priority.
        return buildNode(value, z5.k_2.N);
    }

    /**
     * Turns plain Java values into a tree of s_2 nodes. A String, a Long or Integer widened to
     * long, a Double and a Boolean become leaves. A map's ".priority" entry replaces the priority
     * and its ".value" entry replaces the value itself. A map holding ".sv" becomes a z5.i_2 as a
     * whole. Other types, and a ClassCastException such as a non-String key, throw n5.b_2.
     */
    public static s_2 buildNode(Object obj, s_2 priority) {
        try {
            if (obj instanceof Map) {
                Map map = (Map) obj;
                if (map.containsKey(".priority")) {
                    priority = J7.a_2.I(map.get(".priority"));
                }
                if (map.containsKey(".value")) {
                    obj = map.get(".value");
                }
            }
            if (obj == null) {
                return z5.k_2.N;
            }
            if (obj instanceof String) {
                return new w_2((String) obj, priority);
            }
            if (obj instanceof Long) {
                return new z5.p_2((Long) obj, priority);
            }
            if (obj instanceof Integer) {
                return new z5.p_2((long) ((Integer) obj).intValue(), priority);
            }
            if (obj instanceof Double) {
                return new z5.j_2((Double) obj, priority);
            }
            if (obj instanceof Boolean) {
                return new z5.a_2((Boolean) obj, priority);
            }
            if (!(obj instanceof Map) && !(obj instanceof List)) {
                throw new n5.b_2("Failed to parse node with class " + obj.getClass().toString());
            }
            HashMap children;
            if (obj instanceof Map) {
                Map map = (Map) obj;
                if (map.containsKey(".sv")) {
                    return new z5.i_2(map, priority);
                }
                children = new HashMap<>(map.size());
                for (String key : (Set<String>) map.keySet()) {
                    // Keys starting with a dot are metadata and never become children; children
                    // whose isEmpty() is true are left out as well.
                    if (!key.startsWith(".")) {
                        s_2 child = buildNode(map.get(key), z5.k_2.N);
                        if (!child.isEmpty()) {
                            children.put(z5.c_2.b(key), child);
                        }
                    }
                }
            } else {
                List list = (List) obj;
                children = new HashMap<>(list.size());
                for (int i2 = 0; i2 < list.size(); i2++) {
                    // List indices become the string keys "0", "1" and so on. Empty children are
                    // skipped, so gaps in the keys can remain.
                    String key = "" + i2;
                    s_2 child = buildNode(list.get(i2), z5.k_2.N);
                    if (!child.isEmpty()) {
                        children.put(z5.c_2.b(key), child);
                    }
                }
            }
            // A map or list with no children left becomes z5.k_2.N, the same as a null value.
            if (children.isEmpty()) {
                return z5.k_2.N;
            }
            C.h_2 comparator = z5.f_2.M;
            // Fewer than 25 children go to p5.b_2.N and larger sets to p5.n_2.b; both receive the
            // keys, the map and the comparator z5.f_2.M.
            p5.d_2 childMap = children.size() < 25 ? p5.b_2.N(new ArrayList<>(children.keySet()), children, comparator)
                    : p5.n_2.b(new ArrayList<>(children.keySet()), children, comparator);
            return new z5.f_2(childMap, priority);
        } catch (ClassCastException e) {
            throw new n5.b_2("Failed to parse node", e);
        }
    }

    public static void applyNightMode(Context context, String str) {
        // Compares str with the first three entries of a string array resource: a match on the
        // first sets night mode -1 (follow system), the second 1 (never night), the third 2
        // (always night). An empty or unmatched string leaves the current mode unchanged.
        if (!str.isEmpty()) {
            String[] stringArray = context.getResources().getStringArray(2130903042);
            if (str.equals(stringArray[0])) {
                AppCompatDelegate.setDefaultNightMode(-1);
            } else if (str.equals(stringArray[1])) {
                AppCompatDelegate.setDefaultNightMode(1);
            } else if (str.equals(stringArray[2])) {
                AppCompatDelegate.setDefaultNightMode(2);
            }
        }
    }

    // Sums the elevation of all parents and hands it to the drawable's elevation overlay.
    public static void updateParentOffset(View view, v4.g_2 shapeDrawable) {
        k4.a_2 overlay = shapeDrawable.a.b;
        // Runs only when the overlay exists and its a flag is set. Every ancestor that is a View
        // counts, up to the first parent that is not.
        if (overlay != null && overlay.a) {
            ViewParent parent = view.getParent();
            float parentElevation = 0.0F;
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap viewTags = b0_2.a;
                parentElevation += O_2.i(parentView);
            }
            v4.f_2 state = shapeDrawable.a;
            // s() runs only when the total has changed, so repeated calls with unchanged parents
            // do no extra work.
            if (state.m != parentElevation) {
                state.m = parentElevation;
                shapeDrawable.s();
            }
        }
    }

    public static M4.o_2 toSerializable(M4.o_2 supplier) {
        // Values already of type M4.q_2 or p_2 come back unchanged, so they are never wrapped
        // twice. A Serializable supplier is wrapped in p_2; any other is stored in field a of a
        // new M4.q_2.
        if (!(supplier instanceof M4.q_2) && !(supplier instanceof p_2)) {
            if (supplier instanceof Serializable) {
                return new p_2(supplier);
            }
            M4.q_2 memoizer = new M4.q_2();
            memoizer.a = supplier;
            return memoizer;
        }
        return supplier;
    }
}
