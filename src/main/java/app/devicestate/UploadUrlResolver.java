/*
 * Chooses the upload endpoint for a package. The sgtm path applies only when the sgtm feature flag
 * is on, the package has a manifest record with sgtm upload enabled, and the config database holds
 * an sgtm config with a nonempty upload URL. In that case it returns that URL, and it attaches a
 * server-info header when server info is present. Every other path falls back to buildUrl, which
 * prefixes the authority of the default upload URL with a per-package host taken from the config
 * database.
 */
package app.devicestate;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.Ij;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s4_2;

import java.util.HashMap;

public final class UploadUrlResolver extends BaseComponent {

    public UploadUrlResolver(Session session) {
        super(session);
    }

    public final Ij resolveUploadUrl(String packageName) {
        Ij objectWrapper;
        ((s4_2) r4_2.b.a.a()).getClass();
        MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.runtime;
        AppConfig appConfig = measurementRuntime.config;
        ParamHolder paramHolder = ParamKey.sgtmFeatureFlag;
        if (appConfig.isEnabled(null, paramHolder)) {
            ServiceLogger serviceLogger = measurementRuntime.logger;
            MeasurementRuntime.requireActive(serviceLogger);
            serviceLogger.debug.log("sgtm feature flag enabled.");
            Session session = this.session;
            ManifestStore manifestStore = session.manifestStore;
            Session.requireComponent(manifestStore);
            AppRecord appRecord = manifestStore.getApp(packageName);
            // A package with no manifest record skips the remaining sgtm checks and gets the
            // default URL built by buildUrl.
            if (appRecord == null) {
                return new Ij(buildUrl(packageName));
            }
            if (appRecord.isSgtmUploadEnabled()) {
                MeasurementRuntime.requireActive(serviceLogger);
                serviceLogger.debug.log("sgtm upload enabled in manifest.");
                ConfigDatabase configDatabase = session.configDatabase;
                Session.requireComponent(configDatabase);
                com.google.android.gms.internal.measurement.x0_2 sgtmConfig = configDatabase.getSgtmConfig(appRecord.getAppId());
                if (sgtmConfig != null) {
                    String uploadUrl = sgtmConfig.y();
                    if (!TextUtils.isEmpty(uploadUrl)) {
                        String serverInfo = sgtmConfig.x();
                        MeasurementRuntime.requireActive(serviceLogger);
                        boolean isEmpty = TextUtils.isEmpty(serverInfo);
                        // The debug log shows Y when server info is empty and N when it is
                        // present.
                        String str = "N";
                        if (true == isEmpty) {
                            str = "Y";
                        }
                        serviceLogger.debug.logWithArgs(uploadUrl, str, "sgtm configured with upload_url, server_info");
                        // The header map is built only for nonempty server info, and it then holds
                        // exactly one entry, x-google-sgtm-server-info.
                        if (TextUtils.isEmpty(serverInfo)) {
                            objectWrapper = new Ij(uploadUrl);
                        } else {
                            HashMap hashMap = new HashMap();
                            hashMap.put("x-google-sgtm-server-info", serverInfo);
                            objectWrapper = new Ij(uploadUrl, hashMap);
                        }
                        if (objectWrapper != null) {
                            return objectWrapper;
                        }
                    }
                }
            }
        }
        // Reached when the flag is off, sgtm upload is disabled, no sgtm config is stored, or the
        // stored upload URL is empty.
        return new Ij(buildUrl(packageName));
    }

    public final String buildUrl(String packageName) {
        ConfigDatabase configDatabase = this.session.configDatabase;
        Session.requireComponent(configDatabase);
        // The config is loaded for this package before the hosts map is read, so that the lookup
        // below sees the package's host entry.
        configDatabase.checkInitialized();
        configDatabase.loadConfig(packageName);
        String str = (String) configDatabase.hosts.get(packageName);
        // A nonempty host is prepended to the default authority. For example, host "h" with
        // default authority "a.b" gives authority "h.a.b", while the scheme, path and query stay
        // unchanged.
        if (!TextUtils.isEmpty(str)) {
            Uri parse = Uri.parse((String) ParamKey.uploadUrl.get(null));
            Uri.Builder buildUpon = parse.buildUpon();
            buildUpon.authority(str + "." + parse.getAuthority());
            return buildUpon.build().toString();
        }
        // A missing or empty host returns the default upload URL as it is.
        return (String) ParamKey.uploadUrl.get(null);
    }
}
