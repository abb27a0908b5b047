/*
 * One class stands in for many callback interfaces, and classId chooses what a shared method does
 * while target holds the object it acts on, cast to whatever type that case needs. Callbacks that
 * take a result and a failure are paired: zzb(Object) handles the value and zza(Throwable) the
 * error for the same classId (2, 4, 6, 7, 9, 11). For classIds 13, 14 and 15, zzb stores an ad
 * object in a field of target under target's lock, and zza_5 later clears that same field under
 * the same lock. Other methods serve a single interface and ignore classId, so each instance must
 * be built with a target matching the interface its caller uses.
 */
package com.core.adstop;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat$WebMessageListener;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.work.impl.utils.WorkProgressUpdater$1;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbw;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.zzaau;
import com.google.android.gms.internal.ads.zzabb;
import com.google.android.gms.internal.ads.zzabe;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzblr;
import com.google.android.gms.internal.ads.zzbsj;
import com.google.android.gms.internal.ads.zzbxp;
import com.google.android.gms.internal.ads.zzcex;
import com.google.android.gms.internal.ads.zzcmw;
import com.google.android.gms.internal.ads.zzcog;
import com.google.android.gms.internal.ads.zzcoh;
import com.google.android.gms.internal.ads.zzcsd;
import com.google.android.gms.internal.ads.zzcvt;
import com.google.android.gms.internal.ads.zzdbj;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzdeq;
import com.google.android.gms.internal.ads.zzder;
import com.google.android.gms.internal.ads.zzdke;
import com.google.android.gms.internal.ads.zzdkg;
import com.google.android.gms.internal.ads.zzdoa;
import com.google.android.gms.internal.ads.zzdov;
import com.google.android.gms.internal.ads.zzdxe;
import com.google.android.gms.internal.ads.zzdye;
import com.google.android.gms.internal.ads.zzeag;
import com.google.android.gms.internal.ads.zzekv;
import com.google.android.gms.internal.ads.zzelc;
import com.google.android.gms.internal.ads.zzexu;
import com.google.android.gms.internal.ads.zzfbf;
import com.google.android.gms.internal.ads.zzfca;
import com.google.android.gms.internal.ads.zzfcv;
import com.google.android.gms.internal.ads.zzffr;
import com.google.android.gms.internal.ads.zzfgw;
import com.google.android.gms.internal.ads.zzfkm;
import com.google.android.gms.internal.ads.zzfkp;
import com.google.android.gms.internal.ads.zzfla;
import com.google.android.gms.internal.ads.zzfmh;
import com.google.android.gms.internal.ads.zzfni;
import com.google.android.gms.internal.ads.zzfol;
import com.google.android.gms.internal.ads.zzfty;
import com.google.android.gms.internal.ads.zzfut;
import com.google.android.gms.internal.ads.zzfvb;
import com.google.android.gms.internal.ads.zzfvc;
import com.google.android.gms.internal.ads.zzgcd;
import com.google.android.gms.internal.ads.zzzp;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzgq;
import com.google.android.gms.measurement.internal.zzhm;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzou;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton$Size;
import com.google.android.material.internal.ViewUtils$OnApplyWindowInsetsListener;
import com.google.android.material.internal.ViewUtils$RelativePadding;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A classId paired with a target of the wrong type fails with ClassCastException at the first cast
 * in whichever method runs.
 */
public final class AdBase$1 implements OnCompleteListener, zzfol, zzgcd, InitializationCompleteCallback, zzbsj, zzg, zzelc, WebViewCompat$WebMessageListener, zzfvb, zzabe, zzv, OnApplyWindowInsetsListener, ViewUtils$OnApplyWindowInsetsListener, ExtendedFloatingActionButton$Size {
    // Selects which of the merged callbacks an instance serves.
    public final int classId;
    /**
     * Its runtime type depends on classId; for example, onComplete expects AdBase for case 0 and
     * AdBase$2 for every other id.
     */
    public Object target;

    /**
     * Both constructors store the same two fields and differ only in argument order.
     */
    public AdBase$1(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    /**
     * Same effect as the other constructor, with the arguments swapped.
     */
    public AdBase$1(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    private final void clearZza() {
        // Locks the same monitor that zzb case 14 holds while it assigns zza, so clearing can't
        // interleave with a replacement.
        synchronized (((zzexu) this.target)) {
            ((zzexu) this.target).zza = null;
        }
    }

    private final void clearZzi() {
        // Pairs with zzb case 15, which sets zzi under this same monitor.
        synchronized (((zzfbf) this.target)) {
            ((zzfbf) this.target).zzi = null;
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.classId) {
            // The task result is read only on success, because getResult on a failed Task throws.
            // The value itself is dropped, and applyRemoteConfigCounts runs in every case.
            case 0:
                if (task.isSuccessful()) {
                    ((Boolean) task.getResult()).booleanValue();
                }
                AdBase.applyRemoteConfigCounts((AdBase) this.target);
                return;
            default:
                // Every id other than 0 expects target to be an AdBase$2 and applies the counts to
                // its outer AdBase.
                AdBase.applyRemoteConfigCounts((AdBase) ((AdBase$2) this.target).outer);
                return;
        }
    }

    @Override
    public final void onInitializationFailed(String str) {
        // The RemoteException is logged and not rethrown, so an initialization callback never
        // fails because of the forwarding.
        try {
            ((zzblr) this.target).zze(str);
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    @Override
    public final void onInitializationSucceeded() {
        // Same forwarding as the failure path, with no argument.
        try {
            ((zzblr) this.target).zzf();
        } catch (RemoteException e) {
            zzo.zzh("", e);
        }
    }

    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean z, JavaScriptReplyProxyImpl javaScriptReplyProxyImpl) {
        // The data must be JSON like {"method":"finishSession","data":{"adSessionId":"s1"}}; a
        // missing key or bad JSON ends in the catch below and nothing changes.
        String data = webMessageCompat.getData();
        try {
            JSONObject json = new JSONObject(data);
            String method = json.getString("method");
            // The session id is read before the method is checked, so even an unknown method needs
            // data.adSessionId or it goes to the catch.
            String sessionId = json.getJSONObject("data").getString("adSessionId");
            if (method.equals("startSession")) {
                zzfla.zze((zzfla) this.target, sessionId);
            } else if (method.equals("finishSession")) {
                zzfla sessionService = (zzfla) this.target;
                zzfkp session = (zzfkp) sessionService.zzd.get(sessionId);
                // An unknown session id is ignored; for "s1" found in zzd, zzc runs and "s1" is
                // removed so a second finish does nothing.
                if (session != null) {
                    session.zzc();
                    sessionService.zzd.remove(sessionId);
                }
            } else {
                // Any other method only reads this flag and has no further effect.
                zzfkm.zza.booleanValue();
            }
        } catch (JSONException e) {
            zzfmh.zza("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }

    @Override
    public final void zza(View view) {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        boolean fitsSystemWindows = collapsingToolbarLayout.getFitsSystemWindows();
        // Insets are kept only when the layout fits system windows; otherwise null is stored.
        WindowInsetsCompat appliedInsets = null;
        if (fitsSystemWindows) {
            appliedInsets = windowInsetsCompat;
        }
        // requestLayout runs only when the stored insets change, so repeated equal insets cause no
        // extra layout pass.
        if (!Objects.equals(collapsingToolbarLayout.lastInsets, appliedInsets)) {
            collapsingToolbarLayout.lastInsets = appliedInsets;
            collapsingToolbarLayout.requestLayout();
        }
        // The returned insets have the system window part consumed, so views further down don't
        // receive it again.
        return windowInsetsCompat.mImpl.consumeSystemWindowInsets();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils$RelativePadding relativePadding) {
        int bottom = relativePadding.bottom;
        boolean isRtl = true;
        // relativePadding is changed in place, so each sum builds on whatever values it holds on
        // entry.
        relativePadding.bottom = windowInsetsCompat.getSystemWindowInsetBottom() + bottom;
        // In RTL, start takes the right inset and end takes the left inset.
        if (view.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
            isRtl = false;
        }
        int systemWindowInsetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        int systemWindowInsetRight = windowInsetsCompat.getSystemWindowInsetRight();
        int paddingStart = relativePadding.start;
        // Example: start 8, left inset 0, right inset 24; in LTR start stays 8 and end gains 24,
        // in RTL start becomes 32 and end gains 0.
        int startInset = isRtl ? systemWindowInsetRight : systemWindowInsetLeft;
        relativePadding.start = paddingStart + startInset;
        relativePadding.end += isRtl ? systemWindowInsetLeft : systemWindowInsetRight;
        // The first argument equals the new relativePadding.start.
        view.setPaddingRelative(paddingStart + startInset, relativePadding.top, relativePadding.end, relativePadding.bottom);
        return windowInsetsCompat;
    }

    @Override
    public final Iterator zza(zzfvc splitter, CharSequence charSequence) {
        // Each call returns a new iterator over the given text using target and a start of 0.
        return new zzfut(charSequence, (zzfty) this.target, 0);
    }

    @Override
    public final void zzb(Object obj) {
        // Success callback: obj's type depends on classId, and the matching failure handling is in
        // zza(Throwable).
        int i = this.classId;
        if (i == 2) {
            String str = (String) obj;
            com.google.android.gms.ads.internal.util.client.zzv clientInfo = null;
            // zzD may return null, in which case null client info is passed to zzbw.
            if (((zzcex) this.target).zzD() != null) {
                clientInfo = ((zzcex) this.target).zzD().zzax;
            }
            zzcex webView = (zzcex) this.target;
            new zzbw(webView.getContext(), webView.zzn().afmaVersion, str, null, clientInfo).zzb();
        } else if (i == 4) {
            // Failure case 4 removes the same future, so the entry leaves zzbxp.zzc on either
            // outcome.
            zzbxp.zzc.remove((ListenableFuture) this.target);
        } else if (i == 5) {
            zzcmw reporter = (zzcmw) this.target;
            String str2 = (String) obj;
            zzfcv pingQueue = reporter.zzh;
            ArrayList pings = reporter.zzg.zzd(reporter.zze, reporter.zzf, false, "", str2, reporter.zzf.zzc);
            // The queue gets 2 when zzA holds for reporter.zza, otherwise 1.
            pingQueue.zzc(com.google.android.gms.ads.internal.zzv.zzp().zzA(reporter.zza) ? 2 : 1, pings);
        } else if (i == 6) {
            ((zzcsd) this.target).zzf.zzl(true);
        } else if (i == 7) {
            // An empty list or a first element that isn't a zzcex lands in the catch; a null first
            // element is skipped.
            List list = (List) obj;
            try {
                zzcex webView = (zzcex) list.get(0);
                if (webView != null) {
                    zzdkg displayLoader = (zzdkg) this.target;
                    // The work runs on displayLoader's zzc executor, not on the calling thread.
                    displayLoader.zzc.execute(new zzdke(webView));
                }
            } catch (IndexOutOfBoundsException | ClassCastException e) {
                // The exception is reported only while flag zzfm is on; otherwise it is dropped.
                if (((Boolean) zzbe.zzc().zza(zzbcl.zzfm)).booleanValue()) {
                    com.google.android.gms.ads.internal.zzv.zzp().zzw("omid native display exp", e);
                }
            }
        } else if (i == 9) {
            zzfca response = (zzfca) obj;
            // Under flag zzgb, zzf from the response goes to zzi and zzg to state.zzc; with the
            // flag off nothing happens.
            if (((Boolean) zzbe.zzc().zza(zzbcl.zzgb)).booleanValue()) {
                ((zzdxe) this.target).zzf.zzi(response.zzb.zzb.zzf);
                zzeag state = ((zzdxe) this.target).zzf;
                long storedValue = response.zzb.zzb.zzg;
                // state.zzc is written under state.zzh, the lock other users of that field are
                // expected to hold.
                synchronized (state.zzh) {
                    state.zzc = storedValue;
                }
            }
        } else if (i == 10) {
            zzdye loader = (zzdye) this.target;
            zzfca response = (zzfca) obj;
            // Passes the response unchanged to loader.zzc.
            loader.zzc.zzdm(response);
        } else if (i == 11) {
            SQLiteDatabase database = (SQLiteDatabase) obj;
            try {
                ((zzffr) this.target).zza(database);
            } catch (Exception e) {
                // A null exception message is appended as "null" through String.valueOf.
                zzo.zzg("Error executing function on offline buffered ping database: ".concat(String.valueOf(e.getMessage())));
            }
        } else {
            switch (i) {
                case 13: {
                    zzekv adLoader = (zzekv) this.target;
                    zzdeq ad = (zzdeq) obj;
                    // The store and zzk run under adLoader's monitor, the same one zza_5 case 13
                    // locks to clear zzj.
                    synchronized (adLoader) {
                        ((zzekv) this.target).zzj = ad;
                        ((zzekv) this.target).zzj.zzk();
                    }
                    return;
                }
                case 14: {
                    zzexu adLoader = (zzexu) this.target;
                    zzcog ad = (zzcog) obj;
                    synchronized (adLoader) {
                        zzcog previous = ((zzexu) this.target).zza;
                        // The previous ad gets zzb before it is replaced, so at most one ad stays
                        // held in zza.
                        if (previous != null) {
                            previous.zzb();
                        }
                        ((zzexu) this.target).zza = ad;
                        zzcex webView = ad.zzc;
                        // The target is registered with the ad's web view only when the ad has
                        // one.
                        if (webView != null) {
                            webView.zzak((zzexu) this.target);
                        }
                        ((zzexu) this.target).zzg.zzk(new zzcoh(ad, (zzexu) this.target, adLoader.zzg, adLoader.zzi));
                        // zzk runs last, after the field, the web view and zzg have all been set
                        // up.
                        ad.zzk();
                    }
                    return;
                }
                case 15: {
                    zzdoa ad = (zzdoa) obj;
                    synchronized (((zzfbf) this.target)) {
                        ((zzfbf) this.target).zzi = ad;
                        // Under flag zzdF the new ad's zzl.zza receives target.zzd before zzk
                        // runs.
                        if (((Boolean) zzbe.zzc().zza(zzbcl.zzdF)).booleanValue()) {
                            ((zzfbf) this.target).zzi.zzl.zza = ((zzfbf) this.target).zzd;
                        }
                        ((zzfbf) this.target).zzi.zzk();
                    }
                    return;
                }
                // Each classId not handled above casts target to zzfgw and ignores obj.
                default:
                    ((zzfgw) this.target).zzi();
                    return;
            }
        }
    }

    @Override
    public final void zzc() {
        // Case 8 calls zzm.zza on a zzdov; every other id calls zzc().zza() on a zzder and then
        // notifies its listener set with a new zzddt while holding that set's lock.
        switch (this.classId) {
            case 8:
                ((zzdov) this.target).zzm.zza();
                return;
            default:
                ((zzder) this.target).zzc().zza();
                zzdbj listenerSet = ((zzder) this.target).zzf();
                synchronized (listenerSet) {
                    listenerSet.zzq(new zzddt());
                }
                return;
        }
    }

    @Override
    public final void zzb() {
        // Case 8 calls zza on each zzcvt listener; every other id forwards a click to zzder's
        // zzb().
        switch (this.classId) {
            case 8:
                zzdbj listenerSet = ((zzdov) this.target).zzc;
                listenerSet.zzq(listener -> ((zzcvt) listener).zza());
                return;
            default:
                ((zzder) this.target).zzb().onAdClicked();
                return;
        }
    }

    @Override
    public final void zzc$1() {
    }

    @Override
    public final void zza$2() {
        // Runs only when the renderer has a surface; the event is posted with the current elapsed
        // time only if the dispatcher has a handler.
        zzzp renderer = (zzzp) this.target;
        Surface surface = renderer.zzq;
        if (surface != null) {
            zzabb dispatcher = renderer.zzg;
            Handler handler = dispatcher.zza;
            if (handler != null) {
                handler.post(new zzaau(dispatcher, surface, SystemClock.elapsedRealtime()));
            }
            // zzt becomes true even when no handler was available to post the event.
            renderer.zzt = true;
        }
    }

    @Override
    public final void zza$3() {
        zzdbj listenerSet = ((zzdov) this.target).zzc;
        listenerSet.zzq(listener -> ((zzcvt) listener).zzc());
    }

    @Override
    public final void zzb$1() {
        zzzp renderer = (zzzp) this.target;
        // zzaR(0, 1) runs only when a surface is present.
        if (renderer.zzq != null) {
            renderer.zzaR(0, 1);
        }
    }

    @Override
    public final void zza(zzs level, String str, List list, boolean isPrimary, boolean isSecondary) {
        zzgq logger;
        // The level's ordinal is mapped through the switch table; any ordinal the table doesn't
        // map to 1 through 4 takes the default logger.
        switch (zzht.$SwitchMap$com$google$android$gms$internal$measurement$zzs[level.ordinal()]) {
            case 1:
                logger = ((zzhm) this.target).zzj().zzk;
                break;
            case 2:
                // For levels 2 and 3 isPrimary is checked first, so it wins when both flags are
                // true; isSecondary is used only when isPrimary is false.
                if (isPrimary) {
                    logger = ((zzhm) this.target).zzj().zze;
                } else if (!isSecondary) {
                    logger = ((zzhm) this.target).zzj().zzf;
                } else {
                    logger = ((zzhm) this.target).zzj().zzd;
                }
                break;
            case 3:
                if (isPrimary) {
                    logger = ((zzhm) this.target).zzj().zzh;
                } else if (!isSecondary) {
                    logger = ((zzhm) this.target).zzj().zzi;
                } else {
                    logger = ((zzhm) this.target).zzj().zzg;
                }
                break;
            case 4:
                logger = ((zzhm) this.target).zzj().zzl;
                break;
            default:
                logger = ((zzhm) this.target).zzj().zzj;
                break;
        }
        // Only 1 to 3 arguments are forwarded, each after str. With 0 or more than 3, only str is
        // logged.
        int size = list.size();
        if (size == 1) {
            logger.zza(str, list.get(0));
        } else if (size == 2) {
            logger.zza(str, list.get(0), list.get(1));
        } else if (size != 3) {
            logger.zza(str);
        } else {
            logger.zza(str, list.get(0), list.get(1), list.get(2));
        }
    }

    public final void zza(String str, Bundle bundle, String str2) {
        // Case 23 takes target as zzju; every other id takes it as zzou.
        switch (this.classId) {
            case 23:
                // A non-empty str throws IllegalStateException; only an empty one reaches the
                // event logging.
                if (!TextUtils.isEmpty(str)) {
                    ((zzic) ((zzju) this.target).zzu).getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                zzju eventLogger = (zzju) this.target;
                // The event is logged with origin "auto", name str2 and the clock's current time
                // in milliseconds.
                eventLogger.zza("auto", str2, bundle, true, true, ((DefaultClock) eventLogger.zzb()).currentTimeMillis());
                return;
            default:
                // With no app id only a warning is logged, and only if a client is set; otherwise
                // the event is handed to zzl().zzb wrapped in WorkProgressUpdater$1 with code 7.
                if (TextUtils.isEmpty(str)) {
                    zzic client = ((zzou) this.target).zzm_2;
                    if (client != null) {
                        zzgo logs = client.zzk;
                        zzic.zza$1(logs);
                        logs.zzd.zza("AppId not known when logging event", str2);
                    }
                } else {
                    ((zzou) this.target).zzl().zzb(new WorkProgressUpdater$1(this, str, str2, bundle, 7));
                }
                return;
        }
    }

    @Override
    public final void zza(Throwable th) {
        // Failure counterpart to zzb(Object) for the same classIds.
        switch (this.classId) {
            case 2:
                com.google.android.gms.ads.internal.zzv.zzp().zzw("DefaultGmsgHandlers.attributionReportingManager", th);
                return;
            case 4:
                zzbxp.zzc.remove((ListenableFuture) this.target);
                return;
            case 6:
                ((zzcsd) this.target).zzf.zzl(false);
                return;
            case 7:
                // As in the success path, the error is reported only while flag zzfm is on.
                if (((Boolean) zzbe.zzc().zza(zzbcl.zzfm)).booleanValue()) {
                    com.google.android.gms.ads.internal.zzv.zzp().zzw("omid native display exp", th);
                    return;
                }
                return;
            case 9:
                if (((Boolean) zzbe.zzc().zza(zzbcl.zzgb)).booleanValue()) {
                    // Under flag zzgb, the error message is matched against zzdxe.zza and group 1
                    // is parsed as an int for zzi; a message that doesn't match changes nothing.
                    Matcher matcher = zzdxe.zza.matcher(th.getMessage());
                    if (matcher.matches()) {
                        ((zzdxe) this.target).zzf.zzi(Integer.parseInt(matcher.group(1)));
                        return;
                    }
                    return;
                }
                return;
            case 11:
                zzo.zzg("Failed to get offline buffered ping database: ".concat(String.valueOf(th.getMessage())));
                return;
            // Every other classId, including 13 to 15, ignores the failure.
            default:
                return;
        }
    }

    @Override
    public final void zza_5() {
        // Clears the ad that zzb stored for the same classId; every id other than 13 and 14 is
        // taken as 15 and clears zzfbf.zzi.
        switch (this.classId) {
            case 13:
                synchronized (((zzekv) this.target)) {
                    ((zzekv) this.target).zzj = null;
                }
                return;
            case 14:
                clearZza();
                return;
            default:
                clearZzi();
                return;
        }
    }

    @Override
    public final void zza(int i, long j) {
        ((zzfni) this.target).zzd(i, System.currentTimeMillis() - j);
    }

    @Override
    public final void zzb(int i, long j, String str) {
        ((zzfni) this.target).zzh(i, System.currentTimeMillis() - j, null, null, str);
    }

    @Override
    public final int getPaddingStart() {
        // Start and end padding are both the collapsed padding, so the collapsed button is
        // symmetric.
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public final int getWidth() {
        // Width and height both use the collapsed size, so the collapsed button is square.
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // A new LayoutParams object is built on each call from the collapsed size.
        return new ViewGroup.LayoutParams(getWidth(), getHeight());
    }
}
