/*
 * Holds one of several unrelated kinds of state, chosen by classId, in the shared fields protocol,
 * message and code. Each method casts those fields for its own kind. Kind 0 is an HTTP status
 * line, built by parse from text such as "HTTP/1.1 200 OK" and printed back by toString. Kind 1 is
 * a complex color that createFromXml builds from a selector or gradient resource, with
 * onStateChanged keeping the current color in code. Kind 3 keeps lifecycle callbacks by tag and
 * records the last dispatched stage in code. Kind 7 keeps ordered spans with a lookup cursor, and
 * zza and findSyncPosition scan stream data for kind 4 and the other seeker kinds.
 */
package okhttp3.internal.http;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import androidx.collection.ArrayMap;
import androidx.core.R$styleable;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.TypedArrayUtils;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkerWrapper$1;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.zzab;
import com.google.android.gms.internal.ads.zzabw;
import com.google.android.gms.internal.ads.zzabx;
import com.google.android.gms.internal.ads.zzacc;
import com.google.android.gms.internal.ads.zzact;
import com.google.android.gms.internal.ads.zzacu;
import com.google.android.gms.internal.ads.zzacy;
import com.google.android.gms.internal.ads.zzanz;
import com.google.android.gms.internal.ads.zzcw;
import com.google.android.gms.internal.ads.zzdb;
import com.google.android.gms.internal.ads.zzdy;
import com.google.android.gms.internal.ads.zzef;
import com.google.android.gms.internal.ads.zzei;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzvu;
import com.google.android.gms.internal.common.zzh;
import com.google.android.gms.internal.consent_sdk.zzbp;
import com.google.android.ump.ConsentInformation$PrivacyOptionsRequirementStatus;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Protocol;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An HTTP response status line like "HTTP/1.1 200 OK" (variant 0). Other variants, chosen by
 * {@code classId}, hold a complex color, a seeker, span data or lifecycle callbacks.
 */
public final class StatusLine
        implements zzabx {
    /**
     * Fixed at construction. Every method that casts protocol or message trusts it, so calling a
     * method meant for another kind fails with a ClassCastException.
     */
    public final int classId;
    public final Object protocol;
    /**
     * Holds different things by kind: the reason phrase, a ColorStateList, a Bundle from
     * dispatchCreate, a scan buffer, or the object that receives replaced spans.
     */
    public Object message;
    /**
     * Holds different things by kind: the HTTP status, the current color, the lifecycle stage (0
     * before create, then 1 create, 2 start, 3 resume, 4 stop, 5 destroy), the sync code matched
     * by findSyncPosition, or the span cursor.
     */
    public int code;

    public StatusLine(int code, int classId, Object protocol, Object message) {
        this.classId = classId;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
    }

    public StatusLine(Protocol protocol, int code, String message) {
        this.classId = 0;
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

    public StatusLine(int code, ConsentInformation$PrivacyOptionsRequirementStatus protocol, zzbp message) {
        this.classId = 8;
        this.code = code;
        this.protocol = protocol;
        this.message = message;
    }

    public StatusLine(zzab protocol, String message) {
        this.classId = 6;
        this.protocol = protocol;
        this.code = 0;
        this.message = message;
    }

    public StatusLine(zzacy protocol, int code) {
        this.classId = 4;
        this.protocol = protocol;
        this.code = code;
        this.message = new zzact();
    }

    public StatusLine(int code, zzef protocol) {
        this.classId = 5;
        this.code = code;
        this.protocol = protocol;
        this.message = new zzdy();
    }

    public StatusLine(zzvs message) {
        this.classId = 7;
        this.protocol = new SparseArray<>();
        this.message = message;
        // A value of -1 marks spans that have never been touched. appendSpan and get both reset it
        // to 0 on first use.
        this.code = -1;
    }

    public StatusLine(int classId) {
        this.classId = classId;
        // Every kind other than 3 gets 20 long slots filled with Long.MIN_VALUE and 20 float
        // slots. Kind 3 instead gets a synchronized ArrayMap for callbacks and leaves message
        // null.
        if (classId != 3) {
            long[] keys = new long[20];
            this.protocol = keys;
            this.message = new float[20];
            this.code = 0;
            Arrays.fill(keys, Long.MIN_VALUE);
            return;
        }
        this.protocol = Collections.synchronizedMap(new ArrayMap());
        this.code = 0;
    }

    public static StatusLine parse(String statusLine) {
        try {
            // H T T P / 1 . 1   2 0 0   T e m p o r a r y   R e d i r e c t
            // 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9
            Protocol protocol = Protocol.HTTP_1_0;
            // Index just after "HTTP/1.x " or "ICY ", where the three-digit code begins.
            int codeStart;
            if (statusLine.startsWith("HTTP/1.")) {
                codeStart = 9;
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                // For "HTTP/1.1 200 OK", the character at index 7 is '1', which selects HTTP_1_1.
                // A '0' keeps HTTP_1_0, and any other digit, as in "HTTP/1.2", is rejected.
                int httpMinorVersion = statusLine.charAt(7) - '0';
                if (httpMinorVersion != 0) {
                    if (httpMinorVersion != 1) {
                        throw new ProtocolException("Unexpected status line: " + statusLine);
                    }
                    protocol = Protocol.HTTP_1_1;
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                // Shoutcast uses ICY instead of "HTTP/1.0".
                codeStart = 4;
            }

            // Parse response code like "200". Always 3 digits.
            int codeEnd = codeStart + 3;
            // For "HTTP/1.1 200", codeEnd is 12 and the length is 12, so it passes. "HTTP/1.1 20"
            // has length 11 and throws.
            if (statusLine.length() < codeEnd) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            int responseCode;
            try {
                responseCode = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
            } catch (NumberFormatException nfe) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            // Parse an optional response message like "OK" or "Not Modified". If it
            // exists, it is separated from the response code by a space.
            String message = "";
            // The message is optional, so "HTTP/1.1 200" yields an empty message. "HTTP/1.1 2000"
            // throws, because index 12 holds '0' instead of a space.
            if (statusLine.length() > codeEnd) {
                if (statusLine.charAt(codeEnd) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                // codeStart + 4 equals codeEnd + 1, which skips the space. "HTTP/1.1 200 OK" gives
                // "OK" from index 13, and "ICY 200 OK" gives "OK" from index 8.
                message = statusLine.substring(codeStart + 4);
            }

            return new StatusLine(protocol, responseCode, message);
        } catch (Throwable thrown) {
            // Lets the checked ProtocolException escape even though parse declares no exceptions.
            throw rethrow(thrown);
        }
    }

    public final boolean isStateful() {
        // True only for the selector kind, which has no shader in protocol and has a
        // ColorStateList in message that varies by state. Gradients always return false.
        return protocol == null && message != null && ((ColorStateList) message).isStateful();
    }

    public final boolean onStateChanged(int[] stateSet) {
        boolean onStateChanged = false;
        if (isStateful()) {
            ColorStateList colors = (ColorStateList) message;
            final int color = colors.getColorForState(stateSet, colors.getDefaultColor());
            // Returns true only when the resolved color differs from the one stored in code.
            // Callers can therefore skip a redraw when the new state maps to the same color.
            if (color != this.code) {
                this.code = color;
                onStateChanged = true;
            }
        }
        return onStateChanged;
    }

    @Override
    public String toString() {
        switch (classId) {
            case 0:
                // Any protocol other than HTTP_1_0 prints as HTTP/1.1. For example, 200 with "OK"
                // prints "HTTP/1.1 200 OK", and a null message prints just "HTTP/1.1 200".
                return (protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1")
                        + ' ' + code + (message != null ? ' ' + (String) message : "");
            default:
                return super.toString();
        }
    }

    @Override
    public final zzabw zza(final zzacc zzacc, final long timeUs) throws IOException {
        switch (classId) {
            case 4: {
                final long position = zzacc.zzd;
                // The value found at the current position becomes the lower bound. After skipping
                // at least 6 bytes, or zzc bytes if larger, a second search gives the upper bound.
                long initialPosition = findSyncPosition(zzacc);
                final long initialTimeUs = zzacc.zze();

                // Skip ahead to the first possible sync position of the next frame.
                zzacc.zzl(Math.max(6, ((zzacy) protocol).zzc), false);

                long limit = findSyncPosition(zzacc);
                long timeUs2 = zzacc.zze();
                // A target between the two found values returns initialTimeUs. A target at or past
                // the upper bound gives kind -2 with that bound, and a target before the lower
                // bound gives kind -1 with the start position.
                return initialPosition <= timeUs && limit > timeUs ? zzabw.zze(initialTimeUs)
                        : limit <= timeUs ? new zzabw(-2, limit, timeUs2) : new zzabw(-1, initialPosition, position);
            }
            default: {
                final long position2 = zzacc.zzd;
                // Reads at most 112800 bytes, which is 600 × 188. The window therefore holds at
                // most 600 complete packets, or less when fewer bytes remain before zzc.
                final int limitInt = (int) Math.min(112800L, zzacc.zzc - position2);
                ((zzdy) this.message).zzI(limitInt);
                zzacc.zzm(((zzdy) message).zzd, 0, limitInt, false);

                final zzdy zzdy = (zzdy) message;
                final int bufferLimit = zzdy.zzf;
                long lastPacketEnd = -1L;
                // The value -9223372036854775807 serves as the "none found yet" sentinel. It is
                // used here, as the result of zzanz.zzb, and in the final return.
                long timeUs3 = -9223372036854775807L;
                long lastPacketStart = -1L;
                while (true) {
                    int zze = zzdy.zze;
                    if (zzdy.zzf - zze >= 188) {
                        final byte[] zzd = zzdy.zzd;
                        // 71 (0x47) is the transport stream sync byte.
                        while (zze < bufferLimit && zzd[zze] != 71) {
                            zze++;
                        }
                        // A packet is used only when all 188 of its bytes fit before bufferLimit.
                        // Otherwise the scan ends and the last value found is reported.
                        final int n = zze + 188;
                        if (n <= bufferLimit) {
                            final long zzb = zzanz.zzb(zzdy, zze, this.code);
                            if (zzb != -9223372036854775807L) {
                                final long zzb2 = ((zzef) this.protocol).zzb(zzb);
                                // On the first value past the target, kind -1 is returned if no
                                // earlier value exists. Otherwise the result points at the start
                                // of the previous packet.
                                if (zzb2 > timeUs) {
                                    if (timeUs3 == -9223372036854775807L) {
                                        return new zzabw(-1, zzb2, position2);
                                    }
                                    return zzabw.zze(position2 + lastPacketStart);
                                }
                                lastPacketStart = zze;
                                // Any packet within 100000 of the target is accepted at once. For
                                // example, a target of 1,000,000 accepts a value of 950,000
                                // because 1,050,000 is greater than 1,000,000.
                                if (zzb2 + 100000L > timeUs) {
                                    return zzabw.zze(position2 + lastPacketStart);
                                }
                                timeUs3 = zzb2;
                            }
                            zzdy.zzL(n);
                            lastPacketEnd = n;
                            continue;
                        }
                    }
                    // When the window ends without passing the target, kind -2 carries the last
                    // value seen and the byte just after its packet. zzabw.zza is returned when no
                    // value was found at all.
                    return (timeUs3 != -9223372036854775807L)
                            ? new zzabw(-2, timeUs3, position2 + lastPacketEnd) : zzabw.zza;
                }
            }
        }
    }

    @Override
    public final void zzb() {
        switch (this.classId) {
            case 4:
                break;
            default:
                // Only the non-4 kinds own a zzdy buffer in message, so only they reset it here.
                final byte[] zzf = zzei.zzf;
                ((zzdy) this.message).zzJ(0, zzf);
                break;
        }
    }

    public final Object getEndValue() {
        SparseArray spans = (SparseArray) protocol;
        // Requires at least one span, because an empty array gives index -1.
        return spans.valueAt(spans.size() - 1);
    }

    public final long findSyncPosition(final zzacc zzacc) throws IOException {
        long n;
        Object protocol;
        while (true) {
            final long zze = zzacc.zze();
            n = zzacc.zzc;
            protocol = this.protocol;
            // The search stops when 6 or fewer bytes remain before zzc.
            if (zze >= n - 6L) {
                break;
            }
            final zzacy zzacy = (zzacy) protocol;
            final int syncCode = code;
            final zzact zzact = (zzact) message;
            final long zzd = zzacc.zze();
            final byte[] array = new byte[2];
            zzacc.zzm(array, 0, 2, false);
            // Two bytes are compared with code as a big-endian value, so the bytes 0xFF and 0xF8
            // match a code of 0xFFF8.
            if ((array[1] & 0xFF | (array[0] & 0xFF) << 8) == syncCode) {
                final zzdy zzdy = new zzdy(16);
                System.arraycopy(array, 0, zzdy.zzd, 0, 2);
                final byte[] array2 = zzdy.zzd;
                int i;
                int read;
                // Fills up to 14 more bytes after the two header bytes. It stops early on -1, and
                // i records how many bytes arrived for zzK.
                for (i = 0; i < 14; i += read) {
                    read = zzacc.zzb(array2, 2 + i, 14 - i);
                    if (read == -1) {
                        break;
                    }
                }
                zzdy.zzK(i);
                zzacc.zzf = 0;
                zzacc.zzl((int) (zzd - zzacc.zzd), false);
                if (zzacu.zzc(zzdy, zzacy, syncCode, zzact)) {
                    break;
                }
            } else {
                zzacc.zzf = 0;
                zzacc.zzl((int) (zzd - zzacc.zzd), false);
            }
            zzacc.zzl(1, false);
        }
        // When the end is reached, the rest up to zzc is skipped and protocol's zzj is returned
        // instead of the value zzacu.zzc left in zzact.
        if (zzacc.zze() >= -6L + n) {
            zzacc.zzl((int) (n - zzacc.zze()), false);
            return ((zzacy) protocol).zzj;
        }
        return ((zzact) message).zza;
    }

    public final void addCallback(final String s, final LifecycleCallback lifecycleCallback) {
        // Tags must be unique, and a second callback under the same tag throws. When create has
        // already been dispatched (code above 0), a task carrying the callback and tag is posted
        // to the main looper.
        if (!((Map) protocol).containsKey(s)) {
            ((Map) protocol).put(s, lifecycleCallback);
            if (code > 0) {
                new zzh(Looper.getMainLooper()).post(new WorkerWrapper$1(8, this, lifecycleCallback, s));
            }
            return;
        }
        throw new IllegalArgumentException("LifecycleCallback with tag " + s + " already added to this fragment.");
    }

    public final void dumpCallbacks(final String prefix, final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] args) {
        final Iterator<LifecycleCallback> iterator = ((Map) protocol).values().iterator();
        while (iterator.hasNext()) {
            iterator.next().dump(prefix, fileDescriptor, printWriter, args);
        }
    }

    public final void dispatchActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        final Iterator<LifecycleCallback> iterator = ((Map) protocol).values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onActivityResult(requestCode, resultCode, intent);
        }
    }

    public final void dispatchCreate(final Bundle message) {
        this.code = 1;
        this.message = message;
        // Each callback gets the sub-bundle stored under its own tag. When the whole bundle is
        // null, every callback gets null.
        for (final Map.Entry<String, LifecycleCallback> entry : ((Map<String, LifecycleCallback>) protocol).entrySet()) {
            Bundle bundle;
            if (message != null) {
                bundle = message.getBundle(entry.getKey());
            } else {
                bundle = null;
            }
            entry.getValue().onCreate(bundle);
        }
    }

    public final void dispatchDestroy() {
        code = 5;
        // Stage 5 is recorded before the callbacks run, as in the other dispatch methods.
        for (final LifecycleCallback lifecycleCallback : ((Map<String,LifecycleCallback>) protocol).values()) {
            lifecycleCallback.onDestroy();
        }
    }

    public final void dispatchResume() {
        code = 3;
        final Iterator<LifecycleCallback> iterator = ((Map) protocol).values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onResume();
        }
    }

    public final void dispatchSaveInstanceState(final Bundle bundle) {
        if (bundle != null) {
            // Writes each callback's state into a fresh bundle under its tag, which is the layout
            // dispatchCreate reads back. A null bundle skips all callbacks.
            for (Map.Entry<String, LifecycleCallback> entry : ((Map<String, LifecycleCallback>) protocol).entrySet()) {
                final Bundle bundle2 = new Bundle();
                entry.getValue().onSaveInstanceState(bundle2);
                bundle.putBundle(entry.getKey(), bundle2);
            }
        }
    }

    public final void dispatchStart() {
        code = 2;
        final Iterator<LifecycleCallback> iterator = ((Map) protocol).values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onStart();
        }
    }

    public final void dispatchStop() {
        code = 4;
        final Iterator<LifecycleCallback> iterator = ((Map) protocol).values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onStop();
        }
    }

    public final void appendSpan(int startKey, zzvu value) {
        Object protocol = this.protocol;
        if (this.code == -1) {
            // On first use, whether the array is empty is passed to zzcw.zzf.
            zzcw.zzf(((SparseArray) protocol).size() == 0);
            this.code = 0;
        }
        SparseArray spans = (SparseArray) protocol;
        if (spans.size() > 0) {
            int lastKey = spans.keyAt(spans.size() - 1);
            // Keys must arrive in non-decreasing order. An equal key hands the old value to
            // message's zza, and append then replaces it. For example, with keys 0 and 5,
            // appending at 5 again replaces the value stored at 5.
            zzcw.zzd(startKey >= lastKey);
            if (lastKey == startKey) {
                ((zzdb) message).zza(spans.valueAt(spans.size() - 1));
            }
        }
        spans.append(startKey, value);
    }

    public final Object get(int key) {
        if (this.code == -1) {
            this.code = 0;
        }
        SparseArray spans = (SparseArray) this.protocol;
        while (true) {
            int index = this.code;
            // code is a cursor that moves back while the key is below the current span's key, then
            // forward while the next key is at most the key. With keys 0, 10, 20 and the cursor at
            // 2, get(15) steps back to 1 and returns the value at 10. Keys below the first span
            // return the first value, and at least one span must exist.
            if (index <= 0 || key >= spans.keyAt(index)) {
                while (this.code < spans.size() - 1 && key >= spans.keyAt(this.code + 1)) {
                    this.code++;
                }
                return spans.valueAt(this.code);
            }
            this.code--;
        }
    }

    public static StatusLine createFromXml(Resources r, int id, final Resources.Theme theme)
            throws IOException, XmlPullParserException {
        final XmlResourceParser xml = r.getXml(id);
        final AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        int next;
        // Skip to the first START_TAG or END_DOCUMENT.
        do {
            next = xml.next();
        } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT);
        if (next != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        final String name = xml.getName();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
            final ColorStateList colorStateList = ColorStateListInflaterCompat.createFromXmlInner(r, xml, asAttributeSet, theme);
            // A selector becomes kind 1 with no shader. Its default color starts in code, so
            // isStateful and onStateChanged can track state changes.
            return new StatusLine(colorStateList.getDefaultColor(), 1, null, colorStateList);
        }
        final String gradientName = xml.getName();
        if (!gradientName.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + gradientName);
        }
        // The numeric arguments after each attribute name are indices into the GradientColor
        // styleable. Missing coordinates and radius default to 0, and missing colors default to 0.
        final TypedArray obtainAttributes = TypedArrayUtils.obtainAttributes(r, theme, asAttributeSet, R$styleable.GradientColor);
        final float startX = TypedArrayUtils.getNamedFloat(obtainAttributes, xml, "startX", 8, 0.0f);
        final float startY = TypedArrayUtils.getNamedFloat(obtainAttributes, xml, "startY", 9, 0.0f);
        final float endX = TypedArrayUtils.getNamedFloat(obtainAttributes, xml, "endX", 10, 0.0f);
        final float endY = TypedArrayUtils.getNamedFloat(obtainAttributes, xml, "endY", 11, 0.0f);
        final float centerX = TypedArrayUtils.getNamedFloat(obtainAttributes, xml, "centerX", 3, 0.0f);
        final float centerY = TypedArrayUtils.getNamedFloat(obtainAttributes, xml, "centerY", 4, 0.0f);
        final int type = TypedArrayUtils.getNamedInt(obtainAttributes, xml, "type", 2, 0);
        final int startColor = TypedArrayUtils.hasAttribute(xml, "startColor") ? obtainAttributes.getColor(0, 0) : 0;
        final boolean hasCenterColor = TypedArrayUtils.hasAttribute(xml, "centerColor");
        final int centerColor = TypedArrayUtils.hasAttribute(xml, "centerColor") ? obtainAttributes.getColor(7, 0) : 0;
        final int endColor = TypedArrayUtils.hasAttribute(xml, "endColor") ? obtainAttributes.getColor(1, 0) : 0;
        final int tileMode = TypedArrayUtils.getNamedInt(obtainAttributes, xml, "tileMode", 6, 0);
        final float gradientRadius = TypedArrayUtils.getNamedFloat(obtainAttributes, xml, "gradientRadius", 5, 0.0f);
        obtainAttributes.recycle();

        // Collect the <item> children: colors and their offsets.
        final int innerDepth = xml.getDepth() + 1;
        final ArrayList<Float> offsets = new ArrayList<Float>(20);
        final ArrayList<Integer> colors = new ArrayList<Integer>(20);
        while (true) {
            final int itemNext = xml.next();
            if (itemNext == XmlPullParser.END_DOCUMENT) {
                break;
            }
            final int depth = xml.getDepth();
            if (depth < innerDepth && itemNext == XmlPullParser.END_TAG) {
                break;
            }
            if (itemNext == XmlPullParser.START_TAG && depth <= innerDepth && xml.getName().equals("item")) {
                final TypedArray itemAttributes = TypedArrayUtils.obtainAttributes(r, theme, asAttributeSet, R$styleable.GradientColorItem);
                final boolean hasColor = itemAttributes.hasValue(0);
                final boolean hasOffset = itemAttributes.hasValue(1);
                // An item missing either attribute aborts the whole parse.
                if (!hasColor || !hasOffset) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                final int color = itemAttributes.getColor(0, 0);
                final float offset = itemAttributes.getFloat(1, 0.0f);
                itemAttributes.recycle();
                colors.add(Integer.valueOf(color));
                offsets.add(Float.valueOf(offset));
            }
        }
        OperationImpl gradientColors;
        // Item colors take precedence. Without items, the start, center and end colors give three
        // stops, or two stops when centerColor is absent.
        if (colors.size() > 0) {
            gradientColors = new OperationImpl(colors, offsets);
        } else {
            gradientColors = null;
        }
        if (gradientColors == null) {
            if (hasCenterColor) {
                gradientColors = new OperationImpl(startColor, centerColor, endColor);
            } else {
                gradientColors = new OperationImpl(startColor, endColor);
            }
        }
        final Shader shader;
        // A type of 1 makes a radial shader, 2 a sweep shader, and anything else a linear shader.
        // For tileMode, 1 means REPEAT, 2 means MIRROR, and any other value means CLAMP.
        if (type != 1) {
            if (type != 2) {
                shader = new LinearGradient(startX, startY, endX, endY, (int[]) gradientColors.mOperationState, (float[]) gradientColors.mOperationFuture, (tileMode != 1) ? ((tileMode != 2) ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR) : Shader.TileMode.REPEAT);
            } else {
                shader = new SweepGradient(centerX, centerY, (int[]) gradientColors.mOperationState, (float[]) gradientColors.mOperationFuture);
            }
        } else {
            // A radial gradient needs a positive radius. A missing radius reads as 0 and is
            // rejected.
            if (gradientRadius <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) gradientColors.mOperationState, (float[]) gradientColors.mOperationFuture, (tileMode != 1) ? ((tileMode != 2) ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR) : Shader.TileMode.REPEAT);
        }
        // A gradient is kind 1 with the shader in protocol and a null message, so isStateful is
        // false for it.
        return new StatusLine(0, 1, shader, null);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked and
        // erased. Any Throwable, checked ones included, is therefore thrown unchanged, and the
        // declared return type lets callers write throw.
        throw (T) thrown;
    }
}
