/*
 * Gathers several unrelated jobs behind six untyped fields, and each field's meaning depends on
 * which constructor or factory filled it and which methods are called afterwards. As a component
 * source, it checks every lookup against a declared key set before passing it to a wrapped source.
 * As a method-call handler, it opens, starts, stops and disposes a scanning camera and runs the
 * camera permission flow. As a builder, it checks required values before creating an audio
 * configuration or a transport event, and it also fills and sends a registration request bundle.
 * It also collects timeline results for tracked selections, copies synchronized sets, and builds
 * tint color lists and progress drawables from theme attributes; an instance must only be used
 * with the methods that match how its fields were filled, because every method casts the fields to
 * the types it expects.
 */
package app.scan;

import common.MapBuilder;
import common.PermissionCallback;
import common.Selection;

import collect.LookupMap;
import collect.SelectionList;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.impl.Timebase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ixrevan.sns.R;

import tasks.RetryContinuation;

import timeline.Provider;
import timeline.Result;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import keys.FormatKind;
import keyproto.OutputPrefix;

import player.PlayerState;

import widget.DrawableCache;
import widget.FilterCache;
import widget.ListenerRegistry;
import widget.ThemeColors;

import logging.LogTypes;

public final class ScanHandler implements channel.CallHandler, components.ComponentSource {
    /**
     * Each field is cast where it is used, so its type depends on the method group in play:
     * handler, for example, is the wrapped component source in the lookup methods, the current
     * camera in onMethodCall, and the installations client in the request methods.
     */
    public Object primary;
    public Object lock;
    public Object items;
    public Object mapping;
    public Object textures;
    public Object handler;

    /**
     * Checks each element in turn and returns true at the first one equal to i, or false for an
     * empty array; with i = 5 and values {3, 5}, the second element matches and the loop stops
     * there.
     */
    public static boolean containsInt(int i, int[] values) {
        for (int i2 : values) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks that the output prefix and the id requirement agree before any field is filled: a RAW
     * prefix needs a null id requirement, and any other prefix needs a non-null one. If they
     * disagree, a GeneralSecurityException is thrown and no instance is built; the type URL is
     * stored both as given and as converted by ObjectIds.fromString.
     */
    public static ScanHandler create(String typeUrl, com.google.crypto.tink.shaded.protobuf.ByteString value, FormatKind formatKind, OutputPrefix outputPrefix, Integer idRequirement) throws GeneralSecurityException {
        if (outputPrefix == OutputPrefix.RAW) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        }
        ScanHandler scanHandler = new ScanHandler();
        scanHandler.primary = typeUrl;
        scanHandler.lock = ObjectIds.fromString(typeUrl);
        scanHandler.items = value;
        scanHandler.mapping = formatKind;
        scanHandler.textures = outputPrefix;
        scanHandler.handler = idRequirement;
        return scanHandler;
    }

    /**
     * Builds a four-state list that is checked in the order disabled, pressed, focused, and then
     * the empty state, which matches anything, so the fallback must stay last. Pressed and focused
     * use the highlight attribute composited with i, the default state is i itself, and the
     * disabled color comes from the normal button attribute without using i.
     */
    public static ColorStateList createColorStateList(Context context, int i) {
        int[] colorValues = new int[4];
        int baseColor = ThemeColors.getColor(context, R.attr.colorControlHighlight);
        int[][] states = new int[4][];
        states[0] = ThemeColors.DISABLED_STATE;
        colorValues[0] = ThemeColors.getDisabledColor(context, R.attr.colorButtonNormal);
        states[1] = ThemeColors.PRESSED_STATE;
        colorValues[1] = colors.ColorMath.composite(baseColor, i);
        states[2] = ThemeColors.FOCUSED_STATE;
        colorValues[2] = colors.ColorMath.composite(baseColor, i);
        states[3] = ThemeColors.EMPTY_STATE;
        colorValues[3] = i;
        return new ColorStateList(states, colorValues);
    }

    /**
     * Finds the selection for the player's current position: first any entry of selectionList that
     * matches, and only when that list is empty, the single fallback selection. The next group
     * index stays -1 while an ad plays or the result is empty; otherwise it is the period's group
     * after the content position, converted from milliseconds to microseconds and shifted by the
     * provider's offset.
     */
    public static Selection findMatchingSelection(PlayerState player, SelectionList selectionList, Selection selection, Provider provider) {
        int nextGroupIndex = -1;
        Result result = player.getCurrentResult();
        int periodIndex = player.getCurrentPeriodIndex();
        // An empty result has no period to look up, so the key is null, and matches then compares
        // each selection's period uid against null.
        Object periodKey = result.isEmpty() ? null : result.getUid(periodIndex);
        if (!player.isPlayingAd() && !result.isEmpty()) {
            nextGroupIndex = result.getPeriod(periodIndex, provider, false).groupIndexAfter(util.TimeUtil.msToUs(player.getContentPosition()) - provider.offsetUs);
        }
        for (int i = 0; i < selectionList.size(); i++) {
            Selection candidate = (Selection) selectionList.get(i);
            if (matches(candidate, periodKey, player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInGroup(), nextGroupIndex)) {
                return candidate;
            }
        }
        // The fallback is only considered when the list is empty; a non-empty list with no match
        // yields null even if the fallback would match.
        if (!selectionList.isEmpty() || selection == null || !matches(selection, periodKey, player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInGroup(), nextGroupIndex)) {
            return null;
        }
        return selection;
    }

    /**
     * Builds a three-layer progress drawable whose square pixel size is read from the dimension
     * resource i. The layer ids are set so a progress bar can find its background, secondary and
     * progress layers.
     */
    public static LayerDrawable createProgressDrawable(DrawableCache drawableCache, Context context, int i) {
        BitmapDrawable background;
        BitmapDrawable progress;
        BitmapDrawable secondary;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable progressSource = drawableCache.getDrawable(context, R.drawable.progress_primary);
        Drawable secondarySource = drawableCache.getDrawable(context, R.drawable.progress_secondary);
        // A source that is not a BitmapDrawable of exactly the target size is drawn onto a new
        // square ARGB bitmap so that all layers share one size. For example, a 24 px vector
        // drawable for a 24 px dimension still takes this branch, because it is not a
        // BitmapDrawable.
        if (!(progressSource instanceof BitmapDrawable) || progressSource.getIntrinsicWidth() != dimensionPixelSize || progressSource.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            progressSource.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            progressSource.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        } else {
            BitmapDrawable sourceBitmap = (BitmapDrawable) progressSource;
            background = sourceBitmap;
            // The progress layer gets its own BitmapDrawable over the same bitmap, so its
            // repeating tile mode does not change the background layer, which keeps the source
            // drawable.
            progress = new BitmapDrawable(sourceBitmap.getBitmap());
        }
        // Repeating horizontally lets the progress layer fill its width with copies of the square
        // image instead of stretching a single copy.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        // The secondary layer follows the same reuse-or-redraw rule as the progress source, but it
        // is not tiled.
        if ((secondarySource instanceof BitmapDrawable) && secondarySource.getIntrinsicWidth() == dimensionPixelSize && secondarySource.getIntrinsicHeight() == dimensionPixelSize) {
            secondary = (BitmapDrawable) secondarySource;
        } else {
            Bitmap bitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            secondarySource.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            secondarySource.draw(canvas2);
            secondary = new BitmapDrawable(bitmap2);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, secondary, progress});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    // While an ad plays, group and ad index must match; otherwise the selection must have no ad group and the same next group.
    public static boolean matches(Selection selection, Object periodKey, boolean playingAd, int adGroupIndex, int adIndexInGroup, int nextGroupIndex) {
        // A period mismatch rejects the selection before any ad check, and a null periodKey simply
        // fails this equals call. Example: while an ad plays at group 2, index 0, a selection with
        // adGroupIndex 2 and adIndexInGroup 0 matches whatever its next group index is.
        if (!selection.periodUid.equals(periodKey)) {
            return false;
        }
        int groupIndex = selection.adGroupIndex;
        return playingAd && groupIndex == adGroupIndex && selection.adIndexInGroup == adIndexInGroup || !playingAd && groupIndex == -1 && selection.nextAdGroupIndex == nextGroupIndex;
    }

    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate is called before the filter is set, so the color filter applies only to this
        // drawable instance and not to others that share its constant state; a null mode falls
        // back to FilterCache.DEFAULT_MODE.
        drawable.mutate().setColorFilter(FilterCache.getColorFilter(color, mode == null ? FilterCache.DEFAULT_MODE : mode));
    }

    public ScanHandler() {
    }

    /**
     * Fills all six fields in order without any checks. The caller decides their roles; for
     * example, the component lookup methods read primary, lock, items, mapping and textures as key
     * sets and handler as the wrapped source.
     */
    public ScanHandler(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        this.primary = obj;
        this.lock = obj2;
        this.items = obj3;
        this.mapping = obj4;
        this.textures = obj5;
        this.handler = obj6;
    }

    @Override
    public Object getComponent(Class cls) {
        // Direct component requests are allowed only for keys in the primary set; any other key
        // throws before the wrapped source is touched.
        components.QualifiedKey key = components.QualifiedKey.of(cls);
        if (!((Set) this.primary).contains(key)) {
            throw new errors.UndeclaredDependencyException(String.format("Attempting to request an undeclared dependency %s.", cls));
        }
        Object component = ((components.ComponentSource) this.handler).getComponent(cls);
        // An event publisher is wrapped in a FilteredPublisher built with the textures set, so
        // publishing goes through that filter, while other component types pass through unchanged.
        if (!cls.equals(events.EventPublisher.class)) {
            return component;
        }
        return new components.FilteredPublisher((Set) this.textures, (events.EventPublisher) component);
    }

    @Override
    public inject.ValueProvider getDeferredProvider(components.QualifiedKey key) {
        // Deferred providers are checked against the mapping set, separately from direct and
        // provider lookups, so a key can be allowed for one kind of request and refused for
        // another.
        if (((Set) this.mapping).contains(key)) {
            return ((components.ComponentSource) this.handler).getDeferredProvider(key);
        }
        throw new errors.UndeclaredDependencyException(String.format("Attempting to request an undeclared dependency Provider<Set<%s>>.", key));
    }

    @Override
    public Object getComponentOf(components.QualifiedKey key) {
        // Uses the same primary-set check as getComponent, but takes a key instead of a class and
        // does not wrap publishers.
        if (((Set) this.primary).contains(key)) {
            return ((components.ComponentSource) this.handler).getComponentOf(key);
        }
        throw new errors.UndeclaredDependencyException(String.format("Attempting to request an undeclared dependency %s.", key));
    }

    @Override
    public inject.ValueProvider getProvider(Class cls) {
        // Turns the class into a key and reuses the provider check, so both forms of the request
        // are checked against the lock set.
        return getProviderOf(components.QualifiedKey.of(cls));
    }

    @Override
    public Set getSet(components.QualifiedKey key) {
        // Set lookups are checked against the items set.
        if (((Set) this.items).contains(key)) {
            return ((components.ComponentSource) this.handler).getSet(key);
        }
        throw new errors.UndeclaredDependencyException(String.format("Attempting to request an undeclared dependency Set<%s>.", key));
    }

    @Override
    public inject.ValueProvider getProviderOf(components.QualifiedKey key) {
        // Provider lookups are checked against the lock set.
        if (((Set) this.lock).contains(key)) {
            return ((components.ComponentSource) this.handler).getProviderOf(key);
        }
        throw new errors.UndeclaredDependencyException(String.format("Attempting to request an undeclared dependency Provider<%s>.", key));
    }

    public void putMetadata(String key, String value) {
        // In the transport event builder role, textures holds the metadata map, which must be
        // assigned before any entry is added; a later put with the same key replaces the earlier
        // value.
        HashMap map = (HashMap) this.textures;
        if (map == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        map.put(key, value);
    }

    public void appendEntry(MapBuilder builder, Selection selection, Result result) {
        // A null selection adds nothing. When the selection's period is in the current result,
        // that result is recorded; otherwise the result stored for the selection in the items
        // lookup is reused, and a selection with neither adds no entry.
        if (selection != null) {
            if (result.indexOf(selection.periodUid) != -1) {
                builder.put(selection, result);
                return;
            }
            Result stored = (Result) ((LookupMap) this.items).get(selection);
            if (stored != null) {
                builder.put(selection, stored);
            }
        }
    }

    /**
     * Collects the name of every missing required field before failing, so a single exception
     * lists them all. For example, with primary and items null, the message reads "Missing
     * required properties: mimeType bitrate"; handler holds the profile.
     */
    public encoder.AudioConfig buildAudioConfig() {
        String str = "";
        if (this.primary == null) {
            str = " mimeType";
        }
        if (this.lock == null) {
            str = str.concat(" inputTimebase");
        }
        if (this.items == null) {
            str = str.concat(" bitrate");
        }
        if (this.mapping == null) {
            str = str.concat(" sampleRate");
        }
        if (this.textures == null) {
            str = str.concat(" channelCount");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        final String mimeType = (String) this.primary;
        final int profile = ((Integer) this.handler).intValue();
        encoder.AudioConfig config = new encoder.AudioConfig(mimeType, profile, (Timebase) this.lock, ((Integer) this.items).intValue(), ((Integer) this.mapping).intValue(), ((Integer) this.textures).intValue());
        // An AAC mime type combined with profile -1 is rejected with an IllegalArgumentException.
        if (Objects.equals(mimeType, "audio/mp4a-latm") && profile == -1) {
            throw new IllegalArgumentException(String.format("Encoder mime set to AAC, but no AAC profile was provided.", new Object[0]));
        }
        return config;
    }

    /**
     * Runs the same missing-property check as buildAudioConfig over the five required transport
     * fields; handler, which holds the event code, is not part of the check and is passed on as it
     * is.
     */
    public transport.TransportEvent buildEvent() {
        String str = "";
        if (this.primary == null) {
            str = " transportName";
        }
        if (this.lock == null) {
            str = str.concat(" encodedPayload");
        }
        if (this.items == null) {
            str = str.concat(" eventMillis");
        }
        if (this.mapping == null) {
            str = str.concat(" uptimeMillis");
        }
        if (this.textures == null) {
            str = str.concat(" autoMetadata");
        }
        if (str.isEmpty()) {
            // Field roles in this builder: primary is the transport name, handler the code, lock
            // the payload, items and mapping the event and uptime milliseconds, and textures the
            // metadata map.
            return new transport.TransportEvent((String) this.primary, (Integer) this.handler, (transport.Payload) this.lock, (Long) this.items, (Long) this.mapping, (HashMap) this.textures);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Chains a RegistrationTokenReader continuation onto the task, run on a new SimpleExecutor,
     * and returns the continuation's task.
     */
    public Task attachListener(Task task) {
        return task.continueWith(new exec.SimpleExecutor(0), new com.ixrevan.sns.internal.core.domain.RegistrationTokenReader());
    }

    /**
     * Dispatches plugin method calls by name. handler holds the current scanning camera and is
     * null until openCamera runs, so each camera command checks for null and still replies when no
     * camera exists.
     */
    @Override
    public void onMethodCall(channel.Call call, channel.CallResult result) {
        boolean flashOn = false;
        switch (call.method) {
            // Closes the camera first and then releases its texture entry; the reply is a success
            // even when there is no camera.
            case "dispose":
                scanner.ScanCamera cameraToDispose = (scanner.ScanCamera) this.handler;
                if (cameraToDispose != null) {
                    cameraToDispose.close();
                    cameraToDispose.textureEntry.release();
                }
                result.success(null);
                return;
            case "availableCameras":
                try {
                    result.success(cameras.CameraLister.availableCameras((androidx.fragment.app.N_2) this.lock));
                    return;
                } catch (Exception e) {
                    if (e instanceof CameraAccessException) {
                        result.error("CameraAccess", e.getMessage(), null);
                        return;
                    }
                    throw ((RuntimeException) e);
                }
            // startScan and stopScan only switch the camera's scanning flag on or off.
            case "startScan":
                scanner.ScanCamera cameraToStart = (scanner.ScanCamera) this.handler;
                if (cameraToStart != null) {
                    cameraToStart.scanning = true;
                }
                result.success(null);
                return;
            case "getFlashMode":
                scanner.ScanCamera cameraToQuery = (scanner.ScanCamera) this.handler;
                if (cameraToQuery != null) {
                    try {
                        // Any flash mode value other than 0 counts as on. A missing FLASH_MODE
                        // entry fails on unboxing with a NullPointerException, which is caught and
                        // leaves the answer false.
                        if (cameraToQuery.requestBuilder.get(CaptureRequest.FLASH_MODE).intValue() != 0) {
                            flashOn = true;
                        }
                    } catch (NullPointerException ignored) {
                    }
                    result.success(Boolean.valueOf(flashOn));
                    return;
                }
                result.success(Boolean.FALSE);
                return;
            case "stopScan":
                scanner.ScanCamera cameraToStop = (scanner.ScanCamera) this.handler;
                if (cameraToStop != null) {
                    cameraToStop.scanning = false;
                }
                result.success(null);
                return;
            case "initialize":
                // Any open camera is closed before the permission flow starts, and the
                // PermissionCallback is handed this handler, the call and the result.
                scanner.ScanCamera cameraToReset = (scanner.ScanCamera) this.handler;
                if (cameraToReset != null) {
                    cameraToReset.close();
                }
                PermissionCallback callback = new PermissionCallback(this, call, result, 6);
                core.PermissionState permissionState = (core.PermissionState) this.items;
                // A permission request that is already in flight is reported through the callback
                // with an error code and message, instead of a second request being started.
                if (permissionState.requestOngoing) {
                    callback.onResult("cameraPermission", "Camera permission request ongoing");
                    return;
                }
                androidx.fragment.app.N_2 activity = (androidx.fragment.app.N_2) this.lock;
                // A permission check result of 0 is treated as granted, and the callback completes
                // with no error.
                if (compat.ContextHelper.checkPermission(activity, "android.permission.CAMERA") == 0) {
                    callback.onResult(null, null);
                    return;
                }
                // When a request is needed, a listener is registered with the binding's registry
                // and the ongoing flag is set before the permission is requested, so an initialize
                // call that arrives meanwhile takes the in-flight branch above.
                scanner.PermissionListener listener = new scanner.PermissionListener(new scanner.PermissionResultHandler(0, permissionState, callback));
                ((ListenerRegistry) ((plugin.BindingHolder) this.mapping).binding).addListener(listener);
                permissionState.requestOngoing = true;
                permission.PermissionRequester.request(activity, new String[]{"android.permission.CAMERA"}, 9796);
                return;
            case "setAutoFlashMode":
                Boolean isAuto = (Boolean) call.argument("isAuto");
                if (this.handler != null) {
                    result.success(Boolean.TRUE);
                    return;
                }
                result.success(Boolean.TRUE);
                return;
            case "setFlashMode":
                // An argument that is null or FALSE turns the flash off. A CameraAccessException
                // is printed and sent back as an error reply, and the success reply is then
                // skipped.
                Boolean isOpen = (Boolean) call.argument("isOpen");
                scanner.ScanCamera cameraToFlash = (scanner.ScanCamera) this.handler;
                if (cameraToFlash != null) {
                    try {
                        cameraToFlash.setFlash(isOpen == Boolean.TRUE);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                        result.error("CameraAccess", e.getMessage(), null);
                        return;
                    }
                    result.success(Boolean.TRUE);
                    return;
                }
                result.success(Boolean.TRUE);
                return;
            default:
                // Unknown method names are answered with notImplemented.
                result.notImplemented();
                return;
        }
    }

    /**
     * Copies the items set while holding the lock object, so callers get an insertion-ordered list
     * they can use without the lock.
     */
    public ArrayList getSnapshot() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList((LinkedHashSet) this.items);
        }
        return arrayList;
    }

    /**
     * Returns the items entries followed by the textures entries, both copied under the lock
     * object; the nested synchronized blocks re-enter the same monitor, which Java allows.
     */
    public ArrayList getAllItems() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList();
            arrayList.addAll(getSnapshot());
            synchronized (this.lock) {
                arrayList.addAll(new ArrayList((LinkedHashSet) this.textures));
            }
        }
        return arrayList;
    }

    /**
     * Maps a drawable resource id to its tint list by checking the specific ids first and the id
     * arrays in lock, textures and handler afterwards, so an id that appears both directly and in
     * an array uses the direct match. A null return means no tint is defined for that id.
     */
    public ColorStateList getColorStateList(Context context, int i) {
        if (i == R.drawable.edit_text) {
            return compat.ContextHelper.getColors(context, R.color.tint_edit_text);
        }
        if (i == R.drawable.switch_track) {
            return compat.ContextHelper.getColors(context, R.color.tint_switch_track);
        }
        if (i == R.drawable.switch_thumb) {
            int[][] states = new int[3][];
            int[] colorValues = new int[3];
            ColorStateList baseList = ThemeColors.getColorList(context, R.attr.colorSwitchThumbNormal);
            // If the thumb color attribute resolves to a stateful list, that list's own disabled
            // and default colors are kept; otherwise a single color is expanded, with a derived
            // disabled color. In both cases, checked uses the activated control color, and the
            // empty state comes last as the catch-all.
            if (baseList != null && baseList.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATE;
                colorValues[0] = baseList.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATE;
                colorValues[1] = ThemeColors.getColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE;
                colorValues[2] = baseList.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATE;
                colorValues[0] = ThemeColors.getDisabledColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATE;
                colorValues[1] = ThemeColors.getColor(context, R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE;
                colorValues[2] = ThemeColors.getColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colorValues);
        }
        if (i == R.drawable.button_default) {
            return createColorStateList(context, ThemeColors.getColor(context, R.attr.colorButtonNormal));
        }
        if (i == R.drawable.button_borderless) {
            // Borderless buttons pass 0 as the base color, so the default state is 0, and pressed
            // and focused get the highlight composited over it.
            return createColorStateList(context, 0);
        }
        if (i == R.drawable.button_colored) {
            return createColorStateList(context, ThemeColors.getColor(context, R.attr.colorAccent));
        }
        if (i == R.drawable.spinner_dropdown || i == R.drawable.spinner_text_field) {
            return compat.ContextHelper.getColors(context, R.color.tint_spinner);
        }
        // Array membership is tested with containsInt, so each of these lookups is a linear scan
        // of that array.
        if (containsInt(i, (int[]) this.lock)) {
            return ThemeColors.getColorList(context, R.attr.colorControlNormal);
        }
        if (containsInt(i, (int[]) this.textures)) {
            return compat.ContextHelper.getColors(context, R.color.tint_checkable);
        }
        if (containsInt(i, (int[]) this.handler)) {
            return compat.ContextHelper.getColors(context, R.color.tint_default);
        }
        if (i == R.drawable.seekbar_thumb) {
            return compat.ContextHelper.getColors(context, R.color.tint_seek_thumb);
        }
        return null;
    }

    /**
     * Creates a render surface and a per-texture event channel, then builds the camera and stores
     * it in handler before opening the device, so later method calls can reach it while the open
     * is still pending; the state callback receives the result to reply to.
     */
    public void openCamera(channel.CallResult result, channel.Call call) throws CameraAccessException {
        String cameraName = (String) call.argument("cameraName");
        String resolutionPreset = (String) call.argument("resolutionPreset");
        io.flutter.embedding.engine.renderer.SurfaceTextureEntry entry = ((io.flutter.embedding.engine.renderer.FlutterRenderer) this.primary).createSurfaceTexture();
        stream.EventSinkHolder sinkHolder = new stream.EventSinkHolder(1, false);
        // The channel name is built from the fixed prefix, the surface texture id and "/event",
        // which gives each texture its own event stream.
        String channelName = text.Strings.append(new StringBuilder("com.plugin_dev/r_scan_camera_"), entry.id, "/event");
        new channel.EventStream((channel.Messenger) this.textures, channelName).setHandler(new reply.SinkForwarder(25, sinkHolder));
        androidx.fragment.app.N_2 activity = (androidx.fragment.app.N_2) this.lock;
        scanner.ScanCamera camera = new scanner.ScanCamera(activity, entry, sinkHolder, cameraName, resolutionPreset);
        this.handler = camera;
        Size size = camera.previewSize;
        // The image reader matches the preview size and holds at most two images at a time.
        camera.imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), 35, 2);
        plugin.CameraStateCallback stateCallback = new plugin.CameraStateCallback(1, camera, result);
        camera.cameraManager.openCamera(camera.cameraId, stateCallback, null);
    }

    /**
     * Fills the registration request bundle: scope and sender (sender is also used as the
     * subtype), then the app id, versions, a hash of the app name, the installation auth token and
     * id, a client version string and, when one is due, the heartbeat headers. ensureActive runs
     * before each read of the app instance.
     */
    public void populateRequestBundle(String sender, String scope, Bundle bundle) throws InterruptedException, ExecutionException {
        bundle.putString("scope", scope);
        bundle.putString("sender", sender);
        bundle.putString("subtype", sender);
        core.AppInstance app = (core.AppInstance) this.primary;
        app.ensureActive();
        bundle.putString("gmp_app_id", app.options.appId);
        rpc.PackageMetadata metadata = (rpc.PackageMetadata) this.lock;
        int gmsVersion;
        // The services package version code is looked up once and cached on the metadata object
        // under its monitor. If the package is not found, the cached 0 stays, and a later call
        // looks it up again.
        synchronized (metadata) {
            if (metadata.gmsVersionCode == 0) {
                PackageInfo packageInfo = metadata.getPackageInfo("com.google.android.gms");
                if (packageInfo != null) {
                    metadata.gmsVersionCode = packageInfo.versionCode;
                }
            }
            gmsVersion = metadata.gmsVersionCode;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((rpc.PackageMetadata) this.lock).getAppVersionCode());
        rpc.PackageMetadata metadata2 = (rpc.PackageMetadata) this.lock;
        String versionName;
        // The version name is also read on first use under the metadata monitor and reused after
        // that.
        synchronized (metadata2) {
            if (metadata2.versionName == null) {
                metadata2.readAppVersion();
            }
            versionName = metadata2.versionName;
        }
        bundle.putString("app_ver_name", versionName);
        core.AppInstance app2 = (core.AppInstance) this.primary;
        app2.ensureActive();
        String appName = app2.name;
        String nameHash = "[HASH-ERROR]";
        try {
            // The app name's bytes are hashed with SHA-1 and Base64 encoded; if SHA-1 is
            // unavailable, the "[HASH-ERROR]" placeholder is sent instead.
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (NoSuchAlgorithmException e) {
        }
        bundle.putString("firebase-app-name-hash", nameHash);
        try {
            // Waiting for the auth token blocks the calling thread. A failed or interrupted wait
            // is logged, and the bundle goes out without the token header; an empty token is also
            // left out, with a warning.
            String token = ((installations.AuthToken) Tasks.await(((installations.InstallationsClient) ((installations.InstallationsApi) this.handler)).getToken())).token;
            if (TextUtils.isEmpty(token)) {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            } else {
                bundle.putString("Goog-Firebase-Installations-Auth", token);
            }
        } catch (InterruptedException | ExecutionException e) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        }
        // Unlike the token, a failure while waiting for the installation id is not caught here and
        // propagates as InterruptedException or ExecutionException.
        bundle.putString("appid", (String) Tasks.await(((installations.InstallationsClient) ((installations.InstallationsApi) this.handler)).getId()));
        bundle.putString("cliv", "fcm-24.1.2");
        heartbeat.BeatSource beatSource = (heartbeat.BeatSource) ((inject.ValueProvider) this.textures).get();
        agent.UserAgent userAgent = (agent.UserAgent) ((inject.ValueProvider) this.mapping).get();
        // Without a heartbeat source or a user agent, the heartbeat headers are left out.
        if (beatSource == null || userAgent == null) {
            return;
        }
        heartbeat.BeatTracker tracker = (heartbeat.BeatTracker) beatSource;
        // i starts at 1, meaning nothing to report, and becomes 3 only when storage says a
        // heartbeat is due now; in that case the formatted current date is saved and recorded
        // before the headers are added. Holding the tracker lock across the check and the write
        // keeps two requests from both deciding to send.
        int i = 1;
        synchronized (tracker) {
            long now = System.currentTimeMillis();
            heartbeat.BeatStorage storage = (heartbeat.BeatStorage) tracker.storage.get();
            boolean shouldSend;
            synchronized (storage) {
                shouldSend = storage.shouldSend(now);
            }
            if (shouldSend) {
                synchronized (storage) {
                    String date = storage.formatDate(System.currentTimeMillis());
                    storage.prefs.edit().putString("last-used-date", date).commit();
                    storage.recordDate(date);
                }
                i = 3;
            }
        }
        // The log type header carries LogTypes.code(i), and the user agent string is sent with it.
        if (i != 1) {
            bundle.putString("Firebase-Client-Log-Type", Integer.toString(LogTypes.code(i)));
            bundle.putString("Firebase-Client", userAgent.value());
        }
    }

    /**
     * Fills the bundle, then sends it by one of two routes chosen by the service version code.
     * Below 12000000, it goes through the client with a retry continuation, or fails with
     * MISSING_INSTANCEID_SERVICE when the status is 0; otherwise it goes through the shared
     * messenger connection. Errors from filling the bundle come back as a failed task rather than
     * being thrown.
     */
    public Task sendRequest(String sender, String scope, Bundle bundle) {
        try {
            populateRequestBundle(sender, scope, bundle);
            rpc.RpcClient client = (rpc.RpcClient) this.items;
            rpc.ServiceInfo serviceInfo = client.serviceInfo;
            int versionCode = serviceInfo.versionCode();
            rpc.ImmediateExecutor executor = rpc.ImmediateExecutor.INSTANCE;
            if (versionCode < 12000000) {
                if (serviceInfo.status() != 0) {
                    return client.send(bundle).continueWithTask(executor, new RetryContinuation(15, client, bundle, false));
                }
                return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
            }
            rpc.MessengerConnection connection = rpc.MessengerConnection.getInstance(client.context);
            int requestId;
            // Request ids come from a counter on the shared connection, incremented under its lock
            // so that concurrent sends get distinct ids.
            synchronized (connection) {
                requestId = connection.nextId++;
            }
            return connection.send(new rpc.BundleRequest(requestId, 1, bundle, 1)).continueWith(executor, rpc.ResultMappers.UNWRAP);
        } catch (InterruptedException | ExecutionException e) {
            return Tasks.forException(e);
        }
    }

    // Collects the current result for every tracked selection, falling back to stored results.
    public void computeSelection(Result result) {
        // With no tracked selections, the single selections in textures, handler and mapping are
        // appended in that order, skipping any selection equal to one already appended; for
        // example, if handler equals textures, only textures and mapping are looked up.
        MapBuilder builder = new MapBuilder(4, 7);
        if (((SelectionList) this.lock).isEmpty()) {
            appendEntry(builder, (Selection) this.textures, result);
            if (!Objects.equals((Selection) this.handler, (Selection) this.textures)) {
                appendEntry(builder, (Selection) this.handler, result);
            }
            if (!Objects.equals((Selection) this.mapping, (Selection) this.textures) && !Objects.equals((Selection) this.mapping, (Selection) this.handler)) {
                appendEntry(builder, (Selection) this.mapping, result);
            }
        } else {
            // With tracked selections, each list entry is appended, plus mapping when the list
            // does not already contain it, so mapping is not appended twice.
            for (int i = 0; i < ((SelectionList) this.lock).size(); i++) {
                appendEntry(builder, (Selection) ((SelectionList) this.lock).get(i), result);
            }
            if (!((SelectionList) this.lock).contains((Selection) this.mapping)) {
                appendEntry(builder, (Selection) this.mapping, result);
            }
        }
        // The built map replaces items, which appendEntry reads as its lookup of stored results,
        // so the next call can fall back to the results collected here.
        this.items = builder.build(true);
    }

    /**
     * Sets up a dependency description. The given set, or an empty set for null, is stored
     * unmodifiable in lock and copied again into items; primary and mapping take the two strings,
     * and textures takes the shared default access.
     */
    public ScanHandler(String str, String str2, Set set) {
        Set set2;
        access.DefaultAccess defaults = access.DefaultAccess.INSTANCE;
        if (set == null) {
            set2 = Collections.EMPTY_SET;
        } else {
            set2 = Collections.unmodifiableSet(set);
        }
        this.lock = set2;
        Map map = Collections.EMPTY_MAP;
        this.primary = str;
        this.mapping = str2;
        this.textures = defaults;
        HashSet hashSet = new HashSet(set2);
        Iterator it = map.values().iterator();
        if (!it.hasNext()) {
            this.items = Collections.unmodifiableSet(hashSet);
        } else {
            throw new IllegalArgumentException(String.valueOf(it.next()));
        }
    }
}
