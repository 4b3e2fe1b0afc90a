/*
 * Remote settings for casting: a status string, a message, two version thresholds and a list of
 * blocked device models. Each check runs only against values already loaded. The two update checks
 * first require the cast app to be installed, then compare its version name with a threshold
 * through CoroutineUtils.compareVersion.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.os.Build;
import android.text.TextUtils;

import app.legacy.observer.CoroutineUtils;
import app.account.CastLauncher;

import java.util.List;

public class RemoteCastItem extends Item {
    private static final String STATUS_ENABLED = "enabled";
    private static final String STATUS_MAINTENANCE = "maintenance";
    private String message;
    private String releaseVersion;
    private List<String> restrictedDevice;
    private String status;
    private String updateVersion;

    public String getMessage() {
        return this.message;
    }

    public String getReleaseVersion() {
        return this.releaseVersion;
    }

    public List<String> getRestrictedDevice() {
        return this.restrictedDevice;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUpdateVersion() {
        return this.updateVersion;
    }

    /**
     * Returns false if the cast app is not installed or updateVersion is empty. Otherwise returns
     * true only when compareVersion returns exactly 1; any other result gives false.
     */
    public boolean isNeedForceUpdate() {
        if (!CastLauncher.isCastAppInstalled()) {
            return false;
        }
        if (!TextUtils.isEmpty(getUpdateVersion()) && CoroutineUtils.compareVersion(CastLauncher.getAppVersionName(), getUpdateVersion()) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Follows the same steps as isNeedForceUpdate but against releaseVersion. The two thresholds
     * are checked independently, so both can be true at once.
     */
    public boolean isNeedReleaseUpdate() {
        if (!CastLauncher.isCastAppInstalled()) {
            return false;
        }
        if (!TextUtils.isEmpty(getReleaseVersion()) && CoroutineUtils.compareVersion(CastLauncher.getAppVersionName(), getReleaseVersion()) == 1) {
            return true;
        }
        return false;
    }

    public boolean isRestrictedDevice() {
        // A missing list means no device is restricted.
        if (getRestrictedDevice() != null) {
            for (String model : getRestrictedDevice()) {
                // An exact, case-sensitive match of the device model against each listed entry.
                if (Build.MODEL.equals(model)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isStatusEnabled() {
        // The constant is the receiver, so a null status gives false instead of throwing.
        return STATUS_ENABLED.equals(getStatus());
    }

    public boolean isStatusMaintenance() {
        return STATUS_MAINTENANCE.equals(getStatus());
    }
}
